package j1;

import app.pelledor.navigation.NavigationNodeEntry;

/** An entry with the scope it belongs to. */
public final class ScopedEntry {
    public final ScopeProvider scope;
    public final NavigationNodeEntry entry;

    public ScopedEntry(ScopeProvider scope, NavigationNodeEntry entry) {
        this.scope = scope;
        this.entry = entry;
    }
}
