package screens;

/** Hilt entry point of LabelsFragment, implemented by the fragment component. */
public interface LabelsFragmentInjector {
}
