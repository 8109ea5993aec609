// Stand-in for Firebase Performance's app start trace: no Firebase artifact is served.
package com.google.firebase.perf.metrics;

public final class AppStartTrace {
    public Sink b;

    public interface Sink {
        void d(ab.a0_2 metric, ab.h_2 processState);
    }
}
