// Stand-ins for kotlinx-serialization's internal Json members that SharedUtils reads (its
// configuration flag and its descriptor schema cache, one per Json context here).
package jsoncfg

import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json

/** The Json instance a descriptor's names are built for (json.JsonContext). */
typealias JsonContext = json.JsonContext

class JsonConfig(@JvmField val alternativeNamesEnabled: Boolean)

class SchemaCache {
    /** Per descriptor, the values cached under each key. */
    @JvmField
    val a: MutableMap<Any?, Any?> = ConcurrentHashMap()

    fun a(descriptor: Any?, key: Any?): Any? = (a[descriptor] as Map<*, *>?)?.get(key)
}

private val defaultConfig = JsonConfig(Json.Default.configuration.useAlternativeNames)
private val caches = WeakHashMap<json.JsonContext, SchemaCache>()

val json.JsonContext.config: JsonConfig
    get() = defaultConfig

val json.JsonContext.schemaCache: SchemaCache
    get() = synchronized(caches) { caches.getOrPut(this) { SchemaCache() } }
