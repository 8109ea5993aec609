package callbacks;

/** Hilt's injector of ThemeFragment, which needs no fields injected. */
public interface ThemeFragmentInjector {
}
