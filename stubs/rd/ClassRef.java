// Stand-in for the R8 name of Kotlin's KClass as ContextFolder's ids 10 and 11 take it (Java can't
// alias the stdlib type); nothing in the build runs those ids.
package rd;

import kotlin.reflect.KClass;

public interface ClassRef extends KClass<Object> {
}
