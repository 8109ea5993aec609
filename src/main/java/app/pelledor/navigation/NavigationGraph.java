package app.pelledor.navigation;

import java.util.ArrayList;

import kotlin.Lazy;

/** A deep link as CallbackLambda's case 2 reads it: its argument names, by path, query and fragment. */
public final class NavigationGraph {
    public final ArrayList<String> argumentNames = new ArrayList<>();
    public final Lazy argumentGroups;
    public final Lazy extraArgumentNames;

    public NavigationGraph(Lazy argumentGroups, Lazy extraArgumentNames) {
        this.argumentGroups = argumentGroups;
        this.extraArgumentNames = extraArgumentNames;
    }
}
