package ud

import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/** Kotlin's DurationUnit under its R8 name; a is the TimeUnit it stands for. */
typealias c_2 = DurationUnit

val DurationUnit.a: TimeUnit
    get() = toTimeUnit()
