package vd;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** R8's short name of kotlinx.coroutines' Job: d is cancel. */
public interface b1_2 extends Job {
    default void d(CancellationException cause) {
        cancel(cause);
    }
}
