package app.common

import java.util.regex.Pattern

/** Lambdas the transaction sheet shares. */
object SheetLambdas {
    /** The labels in notes: '#' (tag) or '@' (person), then letters, digits and '_'. */
    @JvmField
    val labelPattern: () -> Pattern = { Pattern.compile("[#@][\\p{L}\\p{N}_]+") }

    /** The label guide's OK: the dialog just closes. */
    @JvmField
    val guideOk: () -> Unit = {}
}
