/*
 * Holds extras whose map starts as a copy of the entries of another DelayedWorkItem, by default
 * those of DefaultExtras.INSTANCE.
 */
package app.viewmodel;

import dc.d0_2;

public final class MutableExtras extends DelayedWorkItem {

    public MutableExtras(int ignored) {
        this(DefaultExtras.INSTANCE);
    }

    public MutableExtras(DelayedWorkItem initialExtras) {
        super();
        d0_2.k(initialExtras, "initialExtras");
        map.putAll(initialExtras.map);
    }
}
