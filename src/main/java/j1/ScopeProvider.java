package j1;

/** What CallbackLambda's case 3 scopes its entries to. */
public interface ScopeProvider {
}
