package checks

/** Hilt's checkState under the name SharedUtils calls (the same as StateChecks). */
object Conditions {
    @JvmStatic
    fun checkState(expression: Boolean, message: String) = StateChecks.checkState(expression, message)
}
