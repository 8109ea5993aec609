package k;

import java.util.Iterator;

/** Stand-in for SafeIterableMap's iterator (internal to arch core), as DispatchRunnable's kind 6 walks it. */
public interface e_2 extends Iterator {
}
