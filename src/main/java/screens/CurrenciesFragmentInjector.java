package screens;

/** Hilt entry point of CurrenciesFragment, implemented by the fragment component. */
public interface CurrenciesFragmentInjector {
}
