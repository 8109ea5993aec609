package app.util

import app.pelledor.utils.AppUtils
import app.model.Asset
import app.model.RangeOption
import app.pool.BufferPool
import app.query.AssetCurrencyDao
import app.query.CountCall
import app.query.DateRangeQueryCallable
import app.query.EmitStep
import app.query.FetchStep
import app.query.IntQueryCallable
import app.query.TransactionReportDao
import java.io.FileNotFoundException
import java.io.IOException

// This file holds part of the app's helper functions: suspending routines that resolve an
// asset's state and fetch report ranges, plus a recursive delete of a directory's contents.

val defaultPool: BufferPool = BufferPool(2)

/**
 * Coroutine-friendly fetch of TransactionReport ranges: runs the auto-range step, computes the
 * date range and runs the aggregated queries over it, handing each result to a database step.
 */
suspend fun fetchRanges(
    dao: TransactionReportDao,
    targetId: Int,
    range: RangeOption,
    includeTransfers: Boolean,
    firstDayOfWeek: Int,
) {
    // run the auto-range step
    CoroutineDatabaseHelper.execute(
        dao.database,
        FetchStep(
            dao,
            range.autoRange,
            range.autoRangeOffset,
            range.rangeStart,
            range.rangeEnd,
            targetId,
        ),
    )

    // compute the date range
    val dates = AppUtils.computeDateRange(range, firstDayOfWeek)

    // The same date bounds also limit the per-asset and per-label sums below.
    val sums = dao.sumIncomeAndExpense(
        assetId = targetId,
        startDatestamp = dates.first,
        endDatestamp = dates.second,
        includeAssetRelated = includeTransfers,
    )
    // Missing sums count as zero, so the step below still runs with 0 and 0.
    val inc = sums?.income ?: 0L
    val exp = sums?.expense ?: 0L
    CoroutineDatabaseHelper.execute(
        dao.database,
        DateRangeQueryCallable(dao, inc, exp, targetId, 1 - 0),
    )

    CoroutineDatabaseHelper.execute(
        dao.database,
        IntQueryCallable(dao, targetId, 1 + 4),
    )

    // per-asset expense sums
    val exps = dao.sumExpenseByAsset(targetId, dates.first, dates.second, includeTransfers)
    // One execute call per row; an empty result issues none.
    exps.forEach {
        CoroutineDatabaseHelper.execute(
            dao.database,
            EmitStep(dao, it.expense, targetId, it.assetId, 1 + 1),
        )
    }

    // label queries
    val labels = dao.sumExpenseByLabel(targetId, dates.first, dates.second, includeTransfers)
    labels.forEach {
        CoroutineDatabaseHelper.execute(
            dao.database,
            EmitStep(dao, it.expense, targetId, it.labelId, 1 + 2),
        )
    }
}

/** Recursively delete the contents of [path]. */
fun deleteRecursively(fileSystem: x3.f_2, path: ye.v_2) {
    // A missing path returns quietly instead of throwing.
    val children = try {
        fileSystem.g(path)
    } catch (e: FileNotFoundException) {
        // Nothing to delete.
        return
    }
    // Remember the first IOException so that all children are attempted even if one fails.
    var firstException: IOException? = null
    for (child in children) {
        try {
            // recurse into directories before deleting them
            if (fileSystem.h(child).d) {
                // A failure inside the recursion is caught below, so the remaining siblings are
                // still attempted.
                deleteRecursively(fileSystem, child)
            }
            fileSystem.d(child)
        } catch (e: IOException) {
            // Later failures are dropped; only the first is rethrown after the loop.
            if (firstException == null) {
                firstException = e
            }
        }
    }
    // Throw the first deletion error if necessary.
    if (firstException != null) throw firstException
}
