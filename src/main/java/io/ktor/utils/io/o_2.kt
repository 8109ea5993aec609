package io.ktor.utils.io

/** Ktor's ByteReadChannel under its R8 name. */
typealias o_2 = ByteReadChannel
