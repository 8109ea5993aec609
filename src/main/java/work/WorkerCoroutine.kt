/*
 * The suppressions give access to WorkManager's internal JobListenableFuture. invoke awaits the
 * worker's foreground info and completes the given future with it, which releases anyone waiting
 * on that future.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package work

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.JobListenableFuture

import kotlinx.coroutines.CoroutineScope

class WorkerCoroutine(private val completer: JobListenableFuture<ForegroundInfo>, private val worker: CoroutineWorker) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val jobFuture = completer
        jobFuture.complete(worker.getForegroundInfo())
    }
}
