package app.workspec

/** WorkManager's WorkSpec under the name the update helper uses; isPeriodic() reads its property. */
typealias WorkSpec = androidx.work.impl.model.WorkSpec

fun androidx.work.impl.model.WorkSpec.isPeriodic(): Boolean = isPeriodic
