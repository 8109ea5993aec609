package ye

/** R8's short name of okio's Path, for the Kotlin lines that name it. */
typealias v_2 = okio.Path
