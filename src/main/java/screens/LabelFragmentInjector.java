package screens;

/** Hilt entry point of LabelFragment, implemented by the fragment component. */
public interface LabelFragmentInjector {
}
