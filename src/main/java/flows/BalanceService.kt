package flows

import kotlinx.coroutines.flow.Flow

/** Flow's collect, under the name its callers use. */
object BalanceService {
    suspend fun <T> collect(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }
}
