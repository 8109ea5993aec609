package dc

import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

/** Ktor's URLBuilder under its R8 name, with its members under the short names the helpers call. */
typealias a0_2 = URLBuilder

val URLBuilder.a: URLProtocol
    get() = protocol

val URLProtocol.a: String
    get() = name

val URLBuilder.b: String
    get() = host

val URLBuilder.d: Boolean
    get() = trailingQuery

val URLBuilder.e: String?
    get() = encodedUser

val URLBuilder.f: String?
    get() = encodedPassword

val URLBuilder.g: String
    get() = encodedFragment

var URLBuilder.h: List<String>
    get() = encodedPathSegments
    set(value) {
        encodedPathSegments = value
    }

val URLBuilder.i: ParametersBuilder
    get() = encodedParameters

fun ParametersBuilder.a(): Set<Map.Entry<String, List<String>>> = entries()
