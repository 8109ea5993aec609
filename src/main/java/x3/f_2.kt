package x3

/** R8's short name of okio's FileSystem, for the Kotlin lines that name it, with its minified members. */
typealias f_2 = okio.FileSystem

/** list(dir). */
fun okio.FileSystem.g(dir: okio.Path): List<okio.Path> = list(dir)

/** metadata(path). */
fun okio.FileSystem.h(path: okio.Path): okio.FileMetadata = metadata(path)

/** delete(path). */
fun okio.FileSystem.d(path: okio.Path) = delete(path)

/** isDirectory. */
val okio.FileMetadata.d: Boolean get() = isDirectory
