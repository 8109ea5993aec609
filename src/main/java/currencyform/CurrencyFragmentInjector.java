package currencyform;

/** Hilt entry point of CurrencyFragment, implemented by the fragment component. */
public interface CurrencyFragmentInjector {
}
