// Stand-in for kotlinx-coroutines' internal thread-context element marker (ThreadContextElement),
// which ContextFolder's ids 7 to 9 count and collect.
package vd;

import kotlin.coroutines.CoroutineContext;

public interface ContextMarker extends CoroutineContext.Element {
}
