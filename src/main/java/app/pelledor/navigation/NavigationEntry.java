package app.pelledor.navigation;

import java.util.ArrayList;
import java.util.List;

/** A deep link's query parameter: the argument names it holds. */
public final class NavigationEntry {
    public final List<String> names = new ArrayList<>();
}
