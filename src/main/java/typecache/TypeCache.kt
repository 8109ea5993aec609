package typecache

import entry.TypeEntry

// kind selects which value is computed for a class
class TypeCache(val kind: Int) : ClassValue<Any?>() {
    @Suppress("UNCHECKED_CAST")
    override fun computeValue(type: Class<*>): Any? = when (kind) {
        // Unchecked cast: kind 0 must only be used for Throwable subclasses, as nothing here
        // verifies it.
        0 -> ThrowableConstructors.create(type as Class<out Throwable>)
        else -> TypeEntry()
    }
}
