/*
 * Runs a CoroutineWorker's doWork and passes the outcome to the worker's future. Catching
 * Throwable routes any failure, cancellation included, into the future's exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package work

import androidx.work.CoroutineWorker

import kotlinx.coroutines.CoroutineScope

class WorkerDoWorkCoroutine(private val worker: CoroutineWorker) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val result = worker.doWork()
            worker.future.set(result)
        } catch (e: Throwable) {
            worker.future.setException(e)
        }
    }
}
