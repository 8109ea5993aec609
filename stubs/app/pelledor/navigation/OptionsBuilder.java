package app.pelledor.navigation;

/** Stand-in for NavOptions.Builder's animation fields (private in the served library); see NavOptionsBuilder. */
public final class OptionsBuilder {
    public int enterAnim = -1;
    public int exitAnim = -1;
    public int popEnterAnim = -1;
    public int popExitAnim = -1;
}
