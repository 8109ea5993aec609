package component

import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** Hilt's component manager types under the names AppHelpers uses; unwrap() is the holder's manager. */
typealias ComponentHolder = GeneratedComponentManager<*>

typealias NestedComponentHolder = GeneratedComponentManagerHolder

fun GeneratedComponentManagerHolder.unwrap(): Any = componentManager()
