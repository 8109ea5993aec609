package app.actions

/** The helpers' shared action instance, told apart by its id. */
class IndexedAction(@JvmField val id: Int)
