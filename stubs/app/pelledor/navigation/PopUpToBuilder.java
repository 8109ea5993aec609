package app.pelledor.navigation;

/** Stand-in for the navigation library's PopUpToBuilder field (private there); see NavOptionsBuilder. */
public final class PopUpToBuilder {
    public boolean inclusive;
}
