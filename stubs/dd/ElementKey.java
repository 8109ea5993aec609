// Stand-in for the R8 name of Kotlin's ContinuationInterceptor as ContextFolder's id 2 reads it
// from a context (Java can't alias the stdlib type); nothing in the build runs that id.
package dd;

import kotlin.coroutines.ContinuationInterceptor;

public interface ElementKey extends ContinuationInterceptor {
}
