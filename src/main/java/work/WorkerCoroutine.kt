package work

import androidx.work.CoroutineWorker

import kotlinx.coroutines.CoroutineScope

class WorkerCoroutine(private val completer: WorkerCompleter, private val worker: CoroutineWorker) {

    /**
     * Sets the worker's foreground info on the completer's future.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val jobFuture = completer
        jobFuture.future.set(worker.getForegroundInfo())
    }
}
