package ac

import io.ktor.client.request.HttpRequestData
import kotlinx.coroutines.Job

/** Ktor's HttpRequestData under its R8 name; e is its executionContext. */
typealias d_2 = HttpRequestData

val HttpRequestData.e: Job
    get() = executionContext
