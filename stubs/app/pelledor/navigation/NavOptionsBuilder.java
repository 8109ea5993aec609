package app.pelledor.navigation;

/**
 * Stand-in for the navigation library's NavOptionsBuilder internals (its builder, pop-up target and
 * inclusive flag are private in the served library), as NavCallbackLambda's case 0 sets them.
 */
public final class NavOptionsBuilder {
    public final OptionsBuilder builder = new OptionsBuilder();
    public int popUpToId = -1;
    public boolean inclusive;
}
