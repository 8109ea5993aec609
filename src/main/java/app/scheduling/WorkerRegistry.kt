package app.scheduling

import androidx.work.impl.Processor
import androidx.work.impl.Scheduler

/** WorkManager's Processor and Scheduler under the names the update helper uses. */
typealias WorkerRegistry = Processor

typealias WorkerListener = Scheduler

/** A replaced work's id is cancelled in the scheduler before the update is written. */
fun Scheduler.onReplaced(id: String) = cancel(id)
