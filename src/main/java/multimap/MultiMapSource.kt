package multimap

import io.ktor.http.HeadersBuilder
import io.ktor.util.StringValues
import io.ktor.util.StringValuesBuilder

/** Ktor's string multimaps under the names SharedUtils uses. */
typealias MultiMapSource = StringValues

typealias EntrySource = StringValues

typealias StringListWriter = StringValuesBuilder

typealias MultiMapBuilder = HeadersBuilder
