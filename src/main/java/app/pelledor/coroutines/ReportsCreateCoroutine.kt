/*
 * Creates a new report from the reports screen, or offers Pro in its place when the limit applies.
 * The current report count is read first. With two or more reports and a non-Latin locale, a
 * confirmation dialog is shown. Otherwise an untitled report is inserted in a transaction and the
 * screen navigates to it. ReportsCreateCoroutine starts this function as a launched block.
 */
package app.pelledor.coroutines

import android.os.Bundle
import android.os.CancellationSignal
import androidx.room.withTransaction
import android.text.SpannedString
import androidx.navigation.fragment.findNavController
import app.dialog2.ConfirmationDialog
import app.pelledor.ui.fragments.ReportsFragment
import app.model.Report
import app.query.InsertTask
import app.query.QueryTask
import app.query.TransactionReportDao
import pro.pelledor.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

internal suspend fun reportsCreateCoroutine(fragment: ReportsFragment) {
    val viewModel = fragment.viewModel
    val countDao = viewModel.transactionReportDao as TransactionReportDao
    val countQuery = da.e_2.c(0, "SELECT COUNT(*) FROM reports")
    val signal = CancellationSignal()
    // The count query runs through j8.n0_2.P with a new CancellationSignal, and its result is cast
    // to Number, so it must come back numeric.
    val reportCount = (j8.n0_2.P(countDao.db, signal, QueryTask(countDao, countQuery, 28)) as Number)
        .toInt()
    // Example: with two saved reports and isLatinLocale() false, the dialog shows and nothing is
    // inserted. With one report, or with any count while isLatinLocale() is true, a report is
    // created.
    if (reportCount >= 2 && !fragment.viewModel.isLatinLocale()) {
        val context = fragment.requireContext()
        val title = fragment.getString(R.string.reports_limit)
        val message = fragment.getString(R.string.reports_limit_buy_pro)
        val spanned = SpannedString.valueOf(message)
        val positiveText = fragment.getString(R.string.get_pro)
        val negativeText = fragment.getString(R.string.not_now)
        val action = ReportsFragmentAction(fragment, 0)
        ConfirmationDialog(context, title, spanned, positiveText, negativeText, false, null, action, 0).show()
    } else {
        val newReport = Report(
            -1,
            fragment.getString(R.string.untitled),
            3,
            0,
            0L,
            0L,
            0L,
            0L,
            false,
            ""
        )
        val insertDao = fragment.viewModel.transactionReportDao as TransactionReportDao
        // The transaction's result is read as the new report's id, and only a positive value leads
        // to navigation.
        val intValue = (insertDao.db.withTransaction(InsertTask(2, insertDao, newReport)) as Number).toInt()
        if (intValue > 0) {
            val navController = fragment.findNavController()
            // Navigating only while the reports screen is current keeps a late result from firing
            // this screen's action from another destination.
            if (navController.currentDestination?.id == R.id.reportsFragment) {
                val args = Bundle()
                args.putInt("reportId", intValue)
                navController.navigate(R.id.action_reportsFragment_to_reportFragment, args)
            }
        }
    }
}

/** The block that ActionClickListener's case 6 launches, under R8's name: runs reportsCreateCoroutine. */
class ReportsCreateCoroutine(
    private val fragment: ReportsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { reportsCreateCoroutine(fragment) }.startCoroutineUninterceptedOrReturn(continuation)
}
