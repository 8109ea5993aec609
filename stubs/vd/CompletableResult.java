// Stand-in for the R8 name of kotlinx-coroutines' CompletableDeferred as DataStore's update message
// holds it (Java can't alias the library type).
package vd;

import kotlinx.coroutines.CompletableDeferred;

public interface CompletableResult extends CompletableDeferred<Object> {
}
