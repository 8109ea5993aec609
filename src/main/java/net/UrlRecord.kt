package net

import io.ktor.http.URLProtocol
import io.ktor.http.Url

/** Ktor's Url under the name the helpers use; username and scheme are its user and protocol. */
typealias UrlRecord = Url

val Url.username: String?
    get() = user

val Url.scheme: URLProtocol
    get() = protocol
