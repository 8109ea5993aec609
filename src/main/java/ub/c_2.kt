package ub

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.HttpClientEngineBase
import kotlin.coroutines.CoroutineContext

/** Ktor's client engine types under their R8 names; b() is the engine's coroutineContext. */
typealias c_2 = HttpClientEngine

typealias d_2 = HttpClientEngineBase

fun HttpClientEngineBase.b(): CoroutineContext = coroutineContext
