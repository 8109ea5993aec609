package typecache

import entry.TypeEntry

// kind selects which value is computed for a class
class TypeCache(val kind: Int) : ClassValue<Any?>() {
    // The thread-context state that ContextFolder's id 9 fills: each element's previous state at
    // the same index.
    @JvmField
    var context: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext

    @JvmField
    var values: Array<Any?> = arrayOfNulls(0)

    @JvmField
    var elements: Array<StatefulElement?> = arrayOfNulls(0)

    @JvmField
    var index: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun computeValue(type: Class<*>): Any? = when (kind) {
        // Unchecked cast: kind 0 must only be used for Throwable subclasses, as nothing here
        // verifies it.
        0 -> ThrowableConstructors.create(type as Class<out Throwable>)
        else -> TypeEntry()
    }
}
