package work

/** WorkManager's Configuration under the name the update helper uses. */
typealias WorkerConfig = androidx.work.Configuration
