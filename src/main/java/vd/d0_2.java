package vd;

import kotlinx.coroutines.Deferred;

/** R8's short name of kotlinx.coroutines' Deferred: i is getCompleted. */
public interface d0_2 extends Deferred {
    default Object i() {
        return getCompleted();
    }
}
