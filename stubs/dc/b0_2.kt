// Stand-in for Ktor's internal ROOT_PATH (io.ktor.http, URLBuilder.kt), which the served library
// keeps internal: the path segments of "/".
package dc

object b0_2 {
    @JvmField
    val a: List<String> = listOf("")
}
