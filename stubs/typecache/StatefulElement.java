// Stand-in for kotlinx-coroutines' ThreadContextElement as ContextFolder's id 9 updates it: sets
// its state for the context and gives the previous one.
package typecache;

import kotlin.coroutines.CoroutineContext;

import vd.ContextMarker;

public interface StatefulElement extends ContextMarker {
    Object updateState(CoroutineContext context);
}
