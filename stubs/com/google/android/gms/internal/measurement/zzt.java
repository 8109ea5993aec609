// Stand-in for Play services measurement internals (a holder of what it is built with): measurement
// is not served here.
package com.google.android.gms.internal.measurement;

public final class zzt {
    public final Object value;

    public zzt(Object value) {
        this.value = value;
    }
}
