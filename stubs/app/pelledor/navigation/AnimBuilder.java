package app.pelledor.navigation;

/** Stand-in for the navigation library's AnimBuilder fields (private there); see NavOptionsBuilder. */
public final class AnimBuilder {
    public int enter = -1;
    public int exit = -1;
}
