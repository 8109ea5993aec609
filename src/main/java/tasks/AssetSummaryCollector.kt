/*
 * Builds a report's per-asset summary as a FlowCollector that wraps another one. On each emitted
 * list of known budget items, it loads the report's asset rows and label spending rows from the
 * database and copies known budgets and expenses onto them. It then sorts the rows, puts an
 * overall row first and passes the list to upstream. The incoming list only supplies values; every
 * row comes from the two queries or the overall entry.
 */
package tasks

import app.pelledor.viewmodels.MainViewModel
import app.model.BudgetItem
import app.model.BudgetItem2
import app.model.OverallBudget as Overall
import app.model.Report
import app.query.TransactionReportDao as AppDatabase2
import app.query.DatabaseQueryCallable
import app.query.ReportLabelsQuery
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.withTransaction
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import pro.pelledor.R
import java.util.Collections
import queries.QueryFactory

internal class AssetSummaryCollector(
    private val upstream: FlowCollector<Any?>,
    private val viewModel: MainViewModel,
    private val options: Report
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val items = value as List<BudgetItem>

        val roomDb = viewModel.database as AppDatabase2
        val reportId = options.reportId

        // Each report asset becomes a row with label id -1 and zero budget and expense, so an
        // asset with no label spending still appears.
        val sql = "\n" + "            SELECT a.asset_id, -1 AS label_id, 0 AS budget, 0 AS expense, a.name, a.color\n" + "            FROM report_assets ra INNER JOIN assets a ON a.asset_id = ra.asset_id\n" + "            WHERE ra.report_id = ?\n" + "        "
        val query = QueryFactory.create(1, sql)
        query.bindLong(1, reportId.toLong())
        val assets = CoroutinesRoom.execute<Any?>(
            roomDb.db, false,
            CancellationSignal(),
            DatabaseQueryCallable(
                roomDb,
                query,
                8
            )
        ) as Collection<BudgetItem2>

        val spending = roomDb.db.withTransaction<Any?> {
            suspendCoroutineUninterceptedOrReturn<Any?> { ReportLabelsQuery(roomDb, reportId, options.allLabels).invoke(it) }
        } as Collection<BudgetItem2>

        // Spending rows come before asset rows, and Collections.sort is stable, so rows equal on
        // all three sort keys keep this order.
        val result: List<BudgetItem2> = spending + assets

        // Carry over the budget and expense already known for the same asset and label
        for (spend in result) {
            // Only the first item with the same asset and label counts; a row with no match keeps
            // the values its query gave.
            val found =
                items.find { it.assetId == spend.assetId() && it.labelId == spend.labelId() }
            if (found != null) {
                spend.setBudget(found.budget)
                spend.setExpense(found.expense)
            }
        }

        val list: MutableList<BudgetItem2> = result.toMutableList()
        // Rows with a budget first, then by expense, largest first, then by name.
        val order = compareByDescending<BudgetItem2> { it.budget() != 0L }
            .thenByDescending { it.expense() }
            .thenBy { it.name() }
        // For example, rows with budget 0 and expense 50, budget 100 and expense 10, and budget 0
        // and expense 80 sort as the budgeted row, then 80, then 50.
        if (list.size > 1) Collections.sort(list, order)

        val overall = Overall(
            viewModel.context.getString(R.string.overall),
            options.expense
        )
        val found =
            items.find { it.assetId == overall.assetId && it.labelId == overall.labelId }
        // With no matching item, the overall row keeps the budget Overall was built with.
        if (found != null) overall.budget = found.budget

        // The overall entry always comes first
        list.add(0, overall)
        upstream.emit(list)
    }
}
