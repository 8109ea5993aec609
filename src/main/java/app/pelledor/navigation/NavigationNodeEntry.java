package app.pelledor.navigation;

/** An entry handed to CallbackLambda's case 3, which wraps it in a scoped entry. */
public final class NavigationNodeEntry {
}
