/*
 * Holds top-level helpers of several kinds. Most are suspending bookkeeping routines that run DAO
 * callables against the app's Room database for transactions, labels, reports, assets and
 * currencies; the rest are messaging, tracing, backup-scheduling, URL, header, string, buffer and
 * binary-patch utilities. The transaction routines share one path: they write or look up the row,
 * shift the asset amounts, link or unlink labels, then adjust every report whose date range for
 * the given start day contains the transaction time. dispatchWork runs that path once for each
 * side of a transfer. Ordering helpers keep positions as doubles and place an item at the midpoint
 * between neighbours, so other rows never need renumbering. applyPatch reads one control byte per
 * step and hands literal runs to copyFromStream and old-data runs to copyStreamSegment, each
 * bounded by the output still allowed.
 */
@file:JvmName("AppHelpersKt")
@file:OptIn(io.ktor.util.InternalAPI::class)

package app.util

import android.content.Context
import android.content.SharedPreferences
import kotlin.coroutines.CoroutineContext
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.backup.BackupConstraints
import app.pelledor.workers.BackupWorker
import java.util.concurrent.TimeUnit
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.model.AdjacentAssetEntry
import app.model.AdjacentReportEntry
import app.model.Report
import app.model.RangeOption
import androidx.room.util.createCancellationSignal
import app.model.BudgetItem
import app.model.Label
import app.query.BudgetUpdate
import app.query.InsertRecordCall
import app.query.QueryTask
import query.InsertOrReplacePreparedWrite
import query.InsertReportCall
import app.query.DateRangeQueryCallable
import app.query.EmitStep
import app.query.TimedEmitTask
import app.model.FilterItem
import app.query.FetchStep
import app.query.DatabaseQueryCallable
import app.query.QueryCallable
import app.query.UpdateRealCall
import app.model.Asset
import app.model.LabelItem
import app.model.Transaction
import app.query.AssetCurrencyDao
import app.query.CountCall
import app.model.ReportAlt
import app.model.TimeSlot
import app.query.IdPairQueryCallable
import app.query.InsertCallable
import app.query.IntQueryCallable
import app.query.LongQueryTask
import app.query.TransactionInsert
import app.query.TransactionReportDao
import queries.QueryFactory
import com.google.firebase.FirebaseApp
import app.pelledor.utils.AppUtils
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.messaging.NotificationParams
import com.google.firebase.perf.logging.AndroidLogger
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections
import android.graphics.Bitmap
import net.UrlRecord
import io.ktor.http.HeaderValue
import io.ktor.http.HeaderValueParam
import io.ktor.utils.io.core.Buffer
import java.io.EOFException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.random.Random
import android.content.Intent
import java.io.Closeable
import java.util.concurrent.CancellationException
import java.io.File
import net.scheme
import net.username
import ud.a
import app.pelledor.billing.DispatchLambda
import x3.d
import x3.g
import x3.h
import java.io.FileNotFoundException
import java.io.IOException
import app.util2.SharedUtils
import callback.Callback
import charset.CharsetConstants
import component.ComponentHolder
import component.NestedComponentHolder
import component.unwrap
import packet.ByteInput
import packet.ChunkedOutput
import pool.BufferPool
import source.Source
import java.nio.charset.CharsetEncoder
import app.auth.AuthInfo
import app.patch.PatchSubStream
import app.components.Component
import app.components.ComponentNode
import app.components.InterfaceKey
import com.google.android.gms.internal.firebase_auth_api.zzady
import com.google.android.gms.internal.firebase_auth_api.zzaet
import com.google.firebase.components.DependencyCycleException
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.InputStream
import kotlin.math.min
import androidx.work.impl.WorkDatabase
import app.actions.IndexedAction
import app.auth.PhoneSecondFactorInfo
import app.auth.SecondFactorInfo
import app.auth.TotpSecondFactorInfo
import app.common.Checks
import work.WorkerConfig
import app.scheduling.WorkSchedulers
import app.scheduling.WorkUpdateTask
import app.scheduling.WorkerListener
import app.scheduling.WorkerRegistry
import app.scheduling.onReplaced
import app.workspec.WorkSpec
import app.workspec.isPeriodic
import app.pelledor.core.DispatchLambda as CoreDispatchLambda
import com.google.android.play.core.internal.zzck
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import dc.a
import dc.b
import dc.d
import dc.e
import dc.f
import dc.g
import dc.h
import dc.i
import ub.b
import ac.e
import io.ktor.http.authority
import io.ktor.http.encodedPath

/**
 * Holds Trace.TRACE_TAG_APP as read by reflection in isTraceEnabled. It stays 0 until that
 * fallback path first runs, and it is reused on every later reflective call.
 */
@JvmField
var traceTagApp: Long = 0

/**
 * Caches the reflective handle to Trace.isTagEnabled. While it is null, isTraceEnabled tries the
 * public Trace.isEnabled first. Once it is set, every later call goes straight to the reflective
 * path.
 */
@JvmField
var isTagEnabledMethod: Method? = null

/**
 * Caches the manifest flag read by isPerfLogcatEnabled. Null means the flag has not been read yet
 * or the read failed, so the next call reads it again.
 */
@JvmField
var perfLogcatEnabled: Boolean? = null

@JvmField
val sharedDelegate = q4.m_2(2)

/**
 * Stores a new transaction and folds it into asset amounts, label links and report totals. The
 * order of steps matters: the row is inserted first because its id is needed to link labels, and
 * labels get real ids before the report updates use them. period is the start day that each
 * report's dateRange receives.
 */
suspend fun processEvents(dao: TransactionReportDao, transaction: Transaction, period: Int) {
  // An empty label list is replaced by the placeholder label with id 999999999, so an unlabelled
  // transaction still reaches label-based reports. A null list stays null, which makes the
  // function end right after the amount steps.
  if (transaction.labels?.isEmpty() == true) {
    transaction.labels = singletonList(LabelItem(999999999, false, "Without label", 1, 1))
  }

  // The Long result is the id used, after toInt, when each label is linked further down.
  val id = CoroutineDatabaseHelper.execute(
    dao.database,
    TransactionInsert(
      dao,
      transaction.assetId,
      transaction.time,
      transaction.income,
      transaction.expense,
      transaction.notes
    )
  ) as Long

  // This is the net effect on the asset, with a null income or expense read as 0. For example,
  // income 500 and expense 200 give 300, which is passed for the transaction's asset.
  val trxAmount = (transaction.income ?: 0L) - (transaction.expense ?: 0L)
  dao.deleteTransactionsForAsset(transaction.assetId, trxAmount)
  dao.deleteTransactionsInRange(
    assetId = transaction.assetId, timeStamp = transaction.time,
    income = transaction.income ?: 0L, expense = transaction.expense ?: 0L
  )

    // This is the kind-3 step on the asset. countMatches and resumeLabels use kind 4 in the
    // matching place for the asset they take the amount from.
    CoroutineDatabaseHelper.execute(
      dao.database,
      IntQueryCallable(
        dao,
        transaction.assetId,
        3
      )
    )

  transaction.labels?.forEach {
    var labelId = it.id
    // Labels without an id are stored first to obtain one.
    if (labelId <= 0) {
      labelId = (CoroutineDatabaseHelper.execute(
        dao.database,
        LongQueryTask(
          dao,
          it.isPerson,
          it.name,
          null,
          it.color,
          it.icon,
          1
        )
      ) as Number).toInt()
    }
    // A label whose id is still 0 or below after the insert is skipped: no link is made and its
    // LabelItem keeps the old id.
    if (labelId > 0) {
      val linked = CoroutineDatabaseHelper.execute(
        dao.database,
        IdPairQueryCallable(
          dao,
          id.toInt(),
          labelId,
          0
        )
      ) as Long
      // The kind-1 label step runs only when the link call returns a positive count. A result of 0
      // leaves the label's step out.
      if (linked > 0L) {
        CoroutineDatabaseHelper.execute(
          dao.database,
          IntQueryCallable(
            dao,
            labelId,
            1
          )
        )
      }
      // The id is written back into the caller's LabelItem, so the id list built next holds stored
      // ids rather than 0 for labels that were just created.
      it.id = labelId
    }
  }

  val labels = transaction.labels?.map { label -> label.id } ?: listOf()
  // Nothing more to update when the transaction has no labels.
  if (labels.isEmpty()) {
    return
  }

  // Fetches the reports tied to this asset and these label ids. Each row carries a reportId and
  // computes its own dateRange.
  val assets = dao.listReportAssetsByLabels(
    assetId = transaction.assetId,
    labels = labels
  )

  assets.forEach {
    // Both bounds are compared inclusively with the transaction time. For a range 100..200, times
    // 100 and 200 both count, while 201 is skipped.
    val (time, duration) = it.dateRange(period)

    // Only reports whose range contains the transaction are updated.
    if ((time as Number).toLong() <= transaction.time && transaction.time <= (duration as Number).toLong()) {
      // Each matching report receives three updates: its totals with income and expense, the
      // asset's share with the expense, and then each label's share with that same expense.
      dao.queryByTimeRange(
        timeStamp = it.reportId,
        income = transaction.income ?: 0L,
        expense = transaction.expense ?: 0L
      )
      dao.fetchTransactionsBefore(
        it.reportId,
        transaction.assetId,
        transaction.expense ?: 0L
      )
      labels.forEach { labelId ->
        dao.fetchTransactionsAfter(it.reportId, labelId, transaction.expense ?: 0L)
      }
    }
  }
}

/**
 * Backs a stored transaction out of asset amounts, label links and report totals. It mirrors
 * processEvents, with the stored amounts negated. It returns the owner id, or null when no row
 * exists for the transaction id, in which case nothing is changed. offset is the start day passed
 * to each report's dateRange.
 */
suspend fun countMatches(
    dao: TransactionReportDao,
    transaction: Transaction,
    offset: Int,
): Int? {
    val timeSlot = dao.findTransactionById(transaction.transactionId) ?: return null
    val labels = dao.listLabelsForTransaction(transaction.transactionId).toMutableList()
    if (dao.hasTransactionLabel(transaction.transactionId)) {
        // Placeholder entry for transactions without a label
        labels += LabelItem(999999999, false, "Without label", 1, 1)
    }
    // Runs the kind-0 step on the stored row. Every amount used afterwards comes from the timeSlot
    // already loaded, so this step cannot change them.
    CoroutineDatabaseHelper.execute(dao.database, IntQueryCallable(dao, timeSlot.id, 0))
    val offsetTimestamp = timeSlot.currentValue ?: 0L
    // Despite its name, this is an amount: currentValue minus previousValue. Those are the stored
    // values in the slots where processEvents passes expense and income, so the sign is reversed.
    // For example, stored 500 and 200 give -300, which undoes the +300 applied on insert.
    val previousTimestamp = offsetTimestamp - (timeSlot.previousValue ?: 0L)
    dao.deleteTransactionsForAsset(timeSlot.ownerId, previousTimestamp)
    val currentTimestamp = timeSlot.timestamp
    val negatedPrevious = -(timeSlot.previousValue ?: 0L)
    val negatedCurrent = -(timeSlot.currentValue ?: 0L)
    // Both stored amounts are negated here, so the range update subtracts exactly what
    // processEvents added.
    dao.deleteTransactionsInRange(timeSlot.ownerId, currentTimestamp, negatedPrevious, negatedCurrent)
    // The kind-4 step on the owner asset stands where processEvents runs kind 3 for the asset it
    // adds to.
    CoroutineDatabaseHelper.execute(dao.database, IntQueryCallable(dao, timeSlot.ownerId, 4))
    for (label in labels) {
        // This is the same kind-1 pair call that resumeLabels uses for removed labels. Only a
        // positive count runs the label's kind-2 step.
        val updatedCount = CoroutineDatabaseHelper.execute(
            dao.database,
            IdPairQueryCallable(dao, timeSlot.id, label.id, 1),
        ) as Number
        if (updatedCount.toInt() > 0) {
            CoroutineDatabaseHelper.execute(dao.database, IntQueryCallable(dao, label.id, 2))
        }
    }
    // The ids are gathered after the unlink loop, so the placeholder id 999999999 is included when
    // it was added, and reports keyed by it are corrected too.
    val labelIds = ArrayList<Int>(labels.size)
    for (label in labels) {
        labelIds.add(label.id)
    }
    // This happens only for a transaction with no stored labels and no placeholder; then no report
    // query runs.
    if (labelIds.isEmpty()) {
        return timeSlot.ownerId
    }
    val assets = dao.listReportAssetsByLabels(timeSlot.ownerId, labelIds)
    for (asset in assets) {
        val range = asset.dateRange(offset)
        val min = (range.first as Number).toLong()
        val max = (range.second as Number).toLong()
        val timestamp = timeSlot.timestamp
        // The range check is inclusive on both ends and uses the stored timestamp, the same test
        // processEvents applies to the new time.
        if (min <= timestamp && timestamp <= max) {
            val assetId = asset.reportId
            val previousValue = timeSlot.previousValue ?: 0L
            val currentValue = timeSlot.currentValue ?: 0L
            // These are the same three updates as in processEvents, with negated amounts. A stored
            // expense of 200, for example, removes 200 from the report's totals, from the asset
            // share and from each label share.
            dao.queryByTimeRange(assetId, -previousValue, -currentValue)
            dao.fetchTransactionsBefore(assetId, timeSlot.ownerId, -(timeSlot.currentValue ?: 0L))
            for (labelId in labelIds) {
                dao.fetchTransactionsAfter(assetId, labelId, -(timeSlot.currentValue ?: 0L))
            }
        }
    }
    return timeSlot.ownerId
}

/**
 * Returns the state of an asset based on the existing assets:
 * - 1: normal
 * - -2: at most one asset exists
 * - -1: nothing is counted for the asset
 */
suspend fun resolveState(dao: AssetCurrencyDao, asset: Asset): Int = when {
    // Checks run in this order, so -2 is returned even when the asset has counted rows, and the
    // CountCall is never issued with one asset or none. A count above 0 yields 1; otherwise the
    // result is -1.
    dao.countAssets() <= 1 -> -2 // at most one asset exists
    (CoroutineDatabaseHelper.execute(dao.database, CountCall(dao, asset.assetId, 3)) as Int) > 0 -> 1 - 0 // normal
    else -> 1 - 2 // nothing counted
}

// Moves [asset] halfway between [target] and the neighbour of [target] on the chosen side.
suspend fun computeAssetPosition(dao: AssetCurrencyDao, asset: Asset, target: Asset, isNext: Boolean) {
    // Reads the target's pos. When the target row is missing, the query yields null and the
    // function returns without writing anything.
    val targetQuery = RoomSQLiteQuery.acquire("SELECT pos FROM assets WHERE asset_id = ?", 1)
    targetQuery.bindLong(1, target.assetId.toLong())
    val cursor = CoroutinesRoom.execute(dao.database, false, CancellationSignal(), QueryCallable(dao, targetQuery, 6)) as Double? ?: return

    // Finds the nearest neighbour on the chosen side: the highest pos below the target for placing
    // before it, or the lowest pos above it for placing after. With no neighbour, SQLite still
    // returns one aggregate row whose columns are null.
    val adjacent = if (! isNext) {
        val query = RoomSQLiteQuery.acquire("SELECT asset_id, MAX(pos) AS pos FROM assets WHERE pos < ?", 1)
        query.bindDouble(1, cursor)
        CoroutinesRoom.execute(dao.database, false, CancellationSignal(), QueryCallable(dao, query, 8)) as AdjacentAssetEntry
    } else {
        val query = RoomSQLiteQuery.acquire("SELECT asset_id, MIN(pos) AS pos FROM assets WHERE pos > ?", 1)
        query.bindDouble(1, cursor)
        CoroutinesRoom.execute(dao.database, false, CancellationSignal(), QueryCallable(dao, query, 7)) as AdjacentAssetEntry
    }

    val id = adjacent.assetId

    // If the nearest neighbour is the asset being moved, it already sits on that side of the
    // target, so the write is skipped.
    if (id != null && asset.assetId == id.toInt()) return

    // Worked examples with target 4.0: after it with neighbour 5.0 gives 4.5, and with no
    // neighbour gives 5.0; before it with neighbour 3.0 gives 3.5, and with no neighbour gives
    // 2.0, half the target. The result is always strictly between the target and the neighbour.
    val newPos = if (isNext) {
        if (adjacent.position == null) {
            cursor + 1.0
        } else cursor + (adjacent.position!! - cursor) / 2.0
    } else {
        if (adjacent.position == null) {
            cursor / 2.0
        } else adjacent.position!! + (cursor - adjacent.position!!) / 2.0
    }

    // The new pos is written in a write transaction. Kind 0 of UpdateRealCall takes an asset id,
    // while computeReportPosition passes kind 1 with a report id.
    CoroutinesRoom.execute(dao.database, true, UpdateRealCall(dao, newPos, asset.assetId, 0))
}


// Moves [report] halfway between [target] and the neighbour of [target] on the chosen side.
suspend fun computeReportPosition(dao: TransactionReportDao, report: Report, target: Report, isNext: Boolean) {
    val targetQuery = RoomSQLiteQuery.acquire("SELECT pos FROM reports WHERE report_id = ?", 1)
    targetQuery.bindLong(1, target.reportId.toLong())
    // Reads the target report's pos. A missing row returns early, leaving every position
    // unchanged.
    val cursor = CoroutinesRoom.execute(dao.database, false, CancellationSignal(), DatabaseQueryCallable(dao, targetQuery, 4)) as Double? ?: return

    val adjacent = if (! isNext) {
        val query = RoomSQLiteQuery.acquire("SELECT report_id, MAX(pos) AS pos FROM reports WHERE pos < ?", 1)
        query.bindDouble(1, cursor)
        CoroutinesRoom.execute(dao.database, false, CancellationSignal(), DatabaseQueryCallable(dao, query, 6)) as AdjacentReportEntry
    } else {
        val query = RoomSQLiteQuery.acquire("SELECT report_id, MIN(pos) AS pos FROM reports WHERE pos > ?", 1)
        query.bindDouble(1, cursor)
        CoroutinesRoom.execute(dao.database, false, CancellationSignal(), DatabaseQueryCallable(dao, query, 5)) as AdjacentReportEntry
    }

    val repId = report.reportId
    val id = adjacent.reportId

    // The report is already the target's neighbour on that side, so its position is kept.
    if (id != null && repId == id) return

    // The midpoint rule is the same as for assets: a target at 2.0 with next 3.0 gives 2.5, and
    // with no previous report gives 1.0.
    val newPos = if (isNext) {
        if (adjacent.position == null) {
            cursor + 1.0
        } else cursor + (adjacent.position!! - cursor) / 2.0
    } else {
        if (adjacent.position == null) {
            cursor / 2.0
        } else adjacent.position!! + (cursor - adjacent.position!!) / 2.0
    }

    CoroutinesRoom.execute(dao.database, true, UpdateRealCall(dao, newPos, repId, 1))
}

/**
 * Loads a currency's def text, parses five comma-separated fields and stores them through
 * BudgetUpdate. It returns true only when that update reports at least one changed row. For
 * example, "Euro,0,1,1,2" gives name Euro, usingPrefix false, changeSymbol true, includeSpaces 1
 * and maxDecimals 2.
 */
suspend fun loadCurrencyDefinition(dao: AssetCurrencyDao, id: Int): Boolean {
    val query = RoomSQLiteQuery.acquire("SELECT def FROM currencies WHERE currency_id = ?", 1)
    query.bindLong(1, id.toLong())
    val x = CoroutinesRoom.execute(dao.database, false, CancellationSignal(), QueryCallable(dao, query, 11)) as String?

    if (x == null || x.isBlank()) return false

    val params = x.split(",")

    // Any other field count rejects the definition, including a name that itself contains a comma,
    // since split does not respect quoting.
    if (params.size != 5) return false

    val name = params[0].trim()
    // Any integer is accepted, but only 1 means true, so "2" reads as false. Text that is not a
    // number returns false from the whole function.
    val usingPrefix = params[1].trim().toIntOrNull()?.let{ it == 1 } ?: return false
    val changeSymbol = params[2].trim().toIntOrNull()?.let{ it == 1 } ?: return false
    // includeSpaces is kept as an Int, unlike the two Boolean flags before it.
    val includeSpaces = params[3].trim().toIntOrNull() ?: return false
    val maxDecimals = params[4].trim().toIntOrNull() ?: return false

    return (CoroutinesRoom.execute(dao.database, true, BudgetUpdate(dao, name, usingPrefix, changeSymbol, includeSpaces, maxDecimals, id)) as Number).toInt() > 0
}

// Applies an edited transaction: moves balances and totals from the stored version to the new one,
// relinks the labels and corrects the sums of the matching reports.
// Returns the previous account id when the account changed, otherwise null.
suspend fun resumeLabels(dao: TransactionReportDao, changedTransaction: Transaction, startDay: Int): Int? {
    // An unknown transaction id returns null before anything is written.
    val transaction: TimeSlot = dao.findTransactionById(changedTransaction.transactionId) ?: return null

    // The edited row is written first. When it reports no changed row, the function returns null
    // before touching amounts, links or reports, so the edit is not applied in part.
    val update = CoroutineDatabaseHelper.execute(
        dao.db,
        InsertCallable(
            dao,
            changedTransaction.assetId,
            changedTransaction.time,
            changedTransaction.income,
            changedTransaction.expense,
            changedTransaction.notes,
            changedTransaction.transactionId
        )
    ) as Number

    if (update.toInt() <= 0) {
        return null
    }

    // The stored amount is backed out with the reverse sign, and the new one is applied as income
    // minus expense. Both calls run even when the asset is unchanged, so the net shift is the
    // difference. For example, stored 500/200 and new 500/350 give -300 then +150.
    var endTs = transaction.currentValue ?: 0L
    dao.deleteTransactionsForAsset(transaction.ownerId, endTs - (transaction.previousValue ?: 0L))

    endTs = changedTransaction.income ?: 0L
    dao.deleteTransactionsForAsset(changedTransaction.assetId, endTs - (changedTransaction.expense ?: 0L))

    // The stored amounts go in negated and the new ones as they are, mirroring processEvents and
    // countMatches.
    dao.deleteTransactionsInRange(transaction.ownerId, transaction.timestamp, -(transaction.previousValue ?: 0L), -(transaction.currentValue ?: 0L))

    dao.deleteTransactionsInRange(changedTransaction.assetId, changedTransaction.time, changedTransaction.income ?: 0L, changedTransaction.expense ?: 0L)

    // Kind 4 is used for the asset that gives up the old amount, and kind 3 for the asset that
    // receives the new one.
    CoroutineDatabaseHelper.execute(dao.db, IntQueryCallable(dao, transaction.ownerId, 4))
    CoroutineDatabaseHelper.execute(dao.db, IntQueryCallable(dao, changedTransaction.assetId, 3))

    val labels = changedTransaction.labels

    // A null label list leaves links and reports untouched. An empty list, by contrast, is turned
    // into the placeholder label.
    if (labels == null) {
        return if (transaction.ownerId == changedTransaction.assetId) null else transaction.ownerId
    }

    val newLabels = labels.toMutableList()

    if (newLabels.isEmpty()) {
        newLabels.add(LabelItem(999999999, false, "Without label", 1, 1))
    }

    // These are the links stored before the edit. The placeholder is added for them under the same
    // condition countMatches uses, so both versions are compared in the same terms.
    val prevLabels = dao.listLabelsForTransaction(changedTransaction.transactionId)
    val prevLabelsCopy = prevLabels.toMutableList()

    if (dao.hasTransactionLabel(changedTransaction.transactionId)) {
        prevLabelsCopy.add(LabelItem(999999999, false, "Without label", 1, 1))
    }

    // The comparison uses sets, so order and duplicates do not matter. When the sets are equal,
    // linking is skipped, but the report adjustments below still run.
    val newLabelSet = newLabels.toSet()
    val prevLabelSet = prevLabelsCopy.toSet()

    if (newLabelSet != prevLabelSet) {
        // Link the labels that were added, creating those that have no id yet
        for (label in newLabels.subtract(prevLabelSet)) {
            var labelId = label.id

            // A label without an id is stored first to obtain one, using the same kind-1
            // LongQueryTask that processEvents uses, with null notes.
            if (labelId <= 0) {
                labelId = (CoroutineDatabaseHelper.execute(
                    dao.db,
                    LongQueryTask(dao, label.isPerson, label.name, null, label.color, label.icon, 1)
                ) as Number).toLong().toInt()
            }

            if (labelId > 0) {
                // Links are keyed by the edited transaction's id, which the edit does not change.
                val linked = CoroutineDatabaseHelper.execute(dao.db, IdPairQueryCallable(dao, changedTransaction.transactionId, labelId, 0)) as Number

                if (linked.toLong() > 0L) {
                    CoroutineDatabaseHelper.execute(dao.db, IntQueryCallable(dao, labelId, 1))
                }
            }
        }

        // Unlink the labels that were removed
        for (label in prevLabelsCopy.subtract(newLabelSet)) {
            val unlinked = CoroutineDatabaseHelper.execute(dao.db, IdPairQueryCallable(dao, changedTransaction.transactionId, label.id, 1)) as Number

            if (unlinked.toInt() > 0) {
                CoroutineDatabaseHelper.execute(dao.db, IntQueryCallable(dao, label.id, 2))
            }
        }
    }

    // The previous ids come from the stored links, plus the placeholder when it was added, even
    // when the label sets were equal.
    val prevLabelIds = prevLabelSet.map { it.id }
    // An empty id list skips the query entirely, giving no reports.
    val prevReports: Set<ReportAlt> = if (prevLabelIds.isEmpty()) {
        emptySet()
    } else {
        dao.listReportAssetsByLabels(transaction.ownerId, prevLabelIds).toSet()
    }

    // Reports are split by set difference and intersection into added-only, removed-only and
    // shared groups, so each report receives exactly one of the three adjustments below.
    val newLabelIds = newLabelSet.map { it.id }
    val newReports: Set<ReportAlt> = if (newLabelIds.isEmpty()) {
        emptySet()
    } else {
        dao.listReportAssetsByLabels(changedTransaction.assetId, newLabelIds).toSet()
    }

    // Reports that only match the edited transaction
    for (report in newReports.subtract(prevReports)) {
        // A report newly matched is checked against the edited time and receives the new amounts,
        // as in processEvents.
        val range = report.dateRange(startDay)

        if ((range.first as Number).toLong() <= changedTransaction.time && changedTransaction.time <= (range.second as Number).toLong()) {
            dao.queryByTimeRange(report.reportId, changedTransaction.income ?: 0L, changedTransaction.expense ?: 0L)
            dao.fetchTransactionsBefore(report.reportId, changedTransaction.assetId, changedTransaction.expense ?: 0L)

            for (labelId in newLabelIds) {
                dao.fetchTransactionsAfter(report.reportId, labelId, changedTransaction.expense ?: 0L)
            }
        }
    }

    // Reports that only matched the stored transaction
    for (report in prevReports.subtract(newReports)) {
        // A report matched only before is checked against the stored time and has the stored
        // amounts removed, as in countMatches.
        val range = report.dateRange(startDay)

        if ((range.first as Number).toLong() <= transaction.timestamp && transaction.timestamp <= (range.second as Number).toLong()) {
            dao.queryByTimeRange(report.reportId, -(transaction.previousValue ?: 0L), -(transaction.currentValue ?: 0L))
            dao.fetchTransactionsBefore(report.reportId, transaction.ownerId, -(transaction.currentValue ?: 0L))

            for (labelId in prevLabelIds) {
                dao.fetchTransactionsAfter(report.reportId, labelId, -(transaction.currentValue ?: 0L))
            }
        }
    }

    // Reports that match both versions get the difference in their totals
    for (report in prevReports.intersect(newReports)) {
        // A report matched by both versions is checked against the edited time only, and its
        // totals move by the difference between the versions.
        val range = report.dateRange(startDay)

        if ((range.first as Number).toLong() <= changedTransaction.time && changedTransaction.time <= (range.second as Number).toLong()) {
            // Worked example: stored income 500 and expense 200 edited to 500 and 350 change the
            // report totals by 0 and +150. The asset and label shares get -200 and then +350,
            // which also handles a change of asset or labels.
            dao.queryByTimeRange(
                report.reportId,
                (changedTransaction.income ?: 0L) - (transaction.previousValue ?: 0L),
                (changedTransaction.expense ?: 0L) - (transaction.currentValue ?: 0L)
            )
            // The stored expense leaves the old account and labels, the new one enters the new.
            dao.fetchTransactionsBefore(report.reportId, transaction.ownerId, -(transaction.currentValue ?: 0L))
            dao.fetchTransactionsBefore(report.reportId, changedTransaction.assetId, changedTransaction.expense ?: 0L)

            for (labelId in prevLabelIds) {
                dao.fetchTransactionsAfter(report.reportId, labelId, -(transaction.currentValue ?: 0L))
            }
            for (labelId in newLabelIds) {
                dao.fetchTransactionsAfter(report.reportId, labelId, changedTransaction.expense ?: 0L)
            }
        }
    }

    // Returns the previous owner asset only when the edit moved the transaction to another asset,
    // so the caller can refresh both assets.
    return if (transaction.ownerId == changedTransaction.assetId) null else transaction.ownerId
}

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

    // Income and expense are summed over the computed dates. A null result or a null column counts
    // as 0 in the values stored next.
    val sums = dao.sumIncomeAndExpense(
        assetId = targetId,
        startDatestamp = dates.first,
        endDatestamp = dates.second,
        includeAssetRelated = includeTransfers,
    )
    val inc = sums?.income ?: 0L
    val exp = sums?.expense ?: 0L
    // The kind values written as 1 - 0, 1 + 4, 1 + 1 and 1 + 2 are 1, 5, 2 and 3.
    // collectSuspending uses 5, 2 and 3 in the same places.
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
    // Writes one EmitStep per asset row, carrying that asset's expense sum for targetId.
    exps.forEach {
        CoroutineDatabaseHelper.execute(
            dao.database,
            EmitStep(dao, it.expense, targetId, it.assetId, 1 + 1),
        )
    }

    // label queries
    val labels = dao.sumExpenseByLabel(targetId, dates.first, dates.second, includeTransfers)
    // Writes one EmitStep per label row, keyed by the label id, with kind 3 in place of kind 2.
    labels.forEach {
        CoroutineDatabaseHelper.execute(
            dao.database,
            EmitStep(dao, it.value, targetId, it.id, 1 + 2),
        )
    }
}

/**
 * Rebuilds a report's filter rows and stored sums. Each enabled filter group first runs its
 * reset-style IntQueryCallable step (kinds 8, 9 and 10), then adds one pair row per FilterItem
 * (kinds 2, 3 and 4). The sums then follow the same sequence as fetchRanges, but over the explicit
 * start..end instead of a computed range.
 */
internal suspend fun collectSuspending(
    dao: TransactionReportDao,
    accountId: Int,
    start: Long,
    end: Long,
    isTransfer: Boolean,
    catFilters: Set<FilterItem>,
    filterCategories: Boolean,
    labelFilters: Set<FilterItem>,
    filterLabels: Boolean,
    assetFilters: Set<FilterItem>,
    filterWallets: Boolean,
) {
    if (filterCategories) {
        CoroutineDatabaseHelper.execute(dao.database, IntQueryCallable(dao, accountId, 8))
        catFilters.forEach { filter: FilterItem ->
            CoroutineDatabaseHelper.execute(dao.database, IdPairQueryCallable(dao, accountId, filter.id, 2))
        }
    }

    if (filterLabels) {
        CoroutineDatabaseHelper.execute(dao.database, IntQueryCallable(dao, accountId, 9))
        // When isTransfer is true, the label filter rows are not added, although the kind-9 step
        // has still run.
        if (!isTransfer) labelFilters.forEach { filter: FilterItem ->
            CoroutineDatabaseHelper.execute(dao.database, IdPairQueryCallable(dao, accountId, filter.id, 3))
        }
    }

    if (filterWallets) {
        CoroutineDatabaseHelper.execute(dao.database, IntQueryCallable(dao, accountId, 10))
        assetFilters.forEach { filter: FilterItem ->
            CoroutineDatabaseHelper.execute(dao.database, IdPairQueryCallable(dao, accountId, filter.id, 4))
        }
    }

    // The same flag picks both whether transfers are summed and which variant TimedEmitTask
    // receives.
    val totals = dao.sumIncomeAndExpense(accountId, start, end, isTransfer)
    CoroutineDatabaseHelper.execute(
        dao.database,
        TimedEmitTask(dao, isTransfer, totals?.income ?: 0L, totals?.expense ?: 0L, accountId)
    )

    CoroutineDatabaseHelper.execute(dao.database, IntQueryCallable(dao, accountId, 5))

    dao.sumExpenseByAsset(accountId, start, end, isTransfer).forEach {
        CoroutineDatabaseHelper.execute(dao.database, EmitStep(dao, it.expense, accountId, it.assetId, 2))
    }

    dao.sumExpenseByLabel(accountId, start, end, isTransfer).forEach {
        CoroutineDatabaseHelper.execute(dao.database, EmitStep(dao, it.value, accountId, it.id, 3))
    }
}

/**
 * Kinds 8, 9 and 10 here are the same steps that collectSuspending runs before it rebuilds each
 * filter group.
 */
suspend fun TransactionReportDao.runSequentialSteps(tranId: Int) {
    // The five queries run one after another in this order for the same report id (report, budgets, assets, included and excluded labels).
    CoroutineDatabaseHelper.execute(database, IntQueryCallable(this, tranId, 6))
    CoroutineDatabaseHelper.execute(database, IntQueryCallable(this, tranId, 7))
    CoroutineDatabaseHelper.execute(database, IntQueryCallable(this, tranId, 8))
    CoroutineDatabaseHelper.execute(database, IntQueryCallable(this, tranId, 9))
    CoroutineDatabaseHelper.execute(database, IntQueryCallable(this, tranId, 10))
}

// Non-blocking database callables

// Inserts the asset after the current last position.
suspend fun insertAssetAtEnd(db: AssetCurrencyDao, asset: Asset) {
	val currencyId = asset.currencyId
	val statement = QueryFactory.create(0, "SELECT MAX(pos) FROM assets")
	// An empty table gives a null MAX, so the first asset gets pos 1.0. Otherwise it gets max + 1,
	// so 4.5 becomes 5.5, which leaves room for the midpoints of computeAssetPosition.
	val maxPos = DatabaseCalls.query(db.database, CancellationSignal(), QueryCallable(db, statement, 5)) as Double?
	val pos = if (maxPos != null) maxPos + 1 else 1.0
	// The insert runs inside a database transaction; the stored pos is the only ordering value set
	// here.
	DatabaseCalls.inTransaction(db.database, InsertRecordCall(db, currencyId, pos, asset.name, asset.notes, asset.color, asset.initBalance))
}

// Sums the report's expenses for the budget item's asset or label and stores the result.
suspend fun getReportExpenseSum(db: TransactionReportDao, report: Report, item: BudgetItem, offset: Int) {
	// The date range comes from the report's own range option, with offset as the start day.
	val range = AppUtils.computeDateRange(report.toRangeOption(), offset)
	val assetId = item.assetId
	val labelId = item.labelId
	// An item with -1 for both ids has neither an asset nor a label. Its sum is stored as 0
	// without running a query.
	val res = if(assetId == -1 && labelId == -1) {
		0L
	} else {
		val reportId = report.reportId.toLong()
		val start = (range.first as Number).toLong()
		val end = (range.second as Number).toLong()
		// An asset id takes precedence, so the label query runs only when assetId is -1.
		val sum = if(assetId != -1){
			// The inner query groups by transaction_id because the label join yields one row per
			// label, so each transaction's expense is counted once. With allLabels, any
			// transaction on the asset counts unless it has an excluded label; otherwise it needs
			// an included label and no excluded one.
			val statement = QueryFactory.create(8, "\n            SELECT SUM(expense) expense FROM\n            (SELECT t.expense\n            FROM transactions t INNER JOIN transaction_labels l ON t.transaction_id = l.transaction_id\n            WHERE t.time BETWEEN ? AND ? AND\n            t.asset_id = ? AND\n            (\n                (\n                    ? = 1 AND\n                    NOT EXISTS (\n                        SELECT 1 FROM transaction_labels ll WHERE ll.transaction_id = l.transaction_id AND\n                        ll.label_id IN (SELECT label_id FROM report_labels_excl WHERE report_id = ?)\n                    )\n                )\n                OR\n                (\n                    ? = 0 AND\n                    (\n                        l.label_id IN (SELECT label_id FROM report_labels_incl WHERE report_id = ?) AND\n                        NOT EXISTS (\n                            SELECT 1 FROM transaction_labels ll WHERE ll.transaction_id = l.transaction_id AND\n                            ll.label_id IN (SELECT label_id FROM report_labels_excl WHERE report_id = ?)\n                        )\n                    )\n                )\n            )\n            GROUP BY t.transaction_id)\n        ")
			statement.bindLong(1, start)
			statement.bindLong(2, end)
			statement.bindLong(3, assetId.toLong())
			// The flag is bound twice because each OR branch tests it separately.
			val allLabelsFlag = if(report.allLabels) 1L else 0L
			statement.bindLong(4, allLabelsFlag)
			statement.bindLong(5, reportId)
			statement.bindLong(6, allLabelsFlag)
			statement.bindLong(7, reportId)
			// The last placeholder is bound with reportId by the helper, which also returns the
			// signal given to the query.
			val signal = CancellationHelper.bindAndCreateSignal(statement, 8, reportId)
			DatabaseCalls.query(db.database, signal, QueryTask(db, statement, 9))
		} else {
			// In the label branch, the transaction must be on any of the report's assets, carry
			// this label and have no excluded label; grouping again counts each transaction once.
			val statement = QueryFactory.create(5, "\n            SELECT SUM(expense) expense FROM\n            (SELECT t.expense\n            FROM transactions t INNER JOIN transaction_labels l ON t.transaction_id = l.transaction_id\n            WHERE t.time BETWEEN ? AND ? AND\n            t.asset_id IN (SELECT asset_id FROM report_assets WHERE report_id = ?) AND\n            l.label_id = ? AND\n            NOT EXISTS (\n                SELECT 1 FROM transaction_labels ll WHERE ll.transaction_id = l.transaction_id AND\n                ll.label_id IN (SELECT label_id FROM report_labels_excl WHERE report_id = ?)\n            )\n            GROUP BY t.transaction_id)\n        ")
			statement.bindLong(1, start)
			statement.bindLong(2, end)
			statement.bindLong(3, reportId)
			statement.bindLong(4, labelId.toLong())
			val signal = CancellationHelper.bindAndCreateSignal(statement, 5, reportId)
			DatabaseCalls.query(db.database, signal, QueryTask(db, statement, 10))
		}
		(sum as Long?) ?: 0L
	}
	val category = item.reportId
	val limit = item.budget()
	// Stores the item's report, asset and label ids together with its budget limit and the
	// computed sum, inside a transaction.
	DatabaseCalls.inTransaction(db.database, InsertOrReplacePreparedWrite(db, category, item.assetId, item.labelId, limit, res))
}

// Returns false without inserting when a label with the same name already exists.
suspend fun saveLabel(db: AssetCurrencyDao, label: Label): Boolean {
	val name = label.name
	val statement = QueryFactory.create(1, "SELECT EXISTS(SELECT * FROM labels WHERE name = ?)")
	// A null name binds SQL NULL. In SQL, name = NULL is never true, so the check reports false
	// and a label with a null name is always inserted.
	if(name == null) {
		statement.bindNull(1)
	} else {
		statement.bindString(1, name)
	}
	val exists = DatabaseCalls.query(db.database, CancellationSignal(), QueryCallable(db, statement, 16)) as Boolean
	if (exists) return false
	// Kind 0 of LongQueryTask stores the notes, whereas processEvents and resumeLabels create
	// labels with kind 1 and null notes.
	CoroutinesRoom.execute(db.database, true, LongQueryTask(db, label.isPerson, label.name, label.notes, label.color, label.icon, 0))
	return true
}

// Inserts the report after the current last position and returns its new id.
suspend fun insertReport(db: TransactionReportDao, report: Report): Int {
	val statement = QueryFactory.create(0, "SELECT MAX(pos) FROM reports")
	// This is the same rule as for assets: an empty table starts at 1.0, otherwise the new report
	// goes one past the largest pos.
	val maxPos = DatabaseCalls.query(db.database, CancellationSignal(), DatabaseQueryCallable(db, statement, 3)) as Double?
	val pos = if (maxPos != null) maxPos + 1 else 1.0
	val id = DatabaseCalls.inTransaction(db.database, InsertReportCall(db, pos, report.name, report.rangeType, report.rangeOffset,
		report.rangeStart, report.rangeEnd, report.income, report.expense,
		report.allLabels, report.filtersHash))
	// The inserted id arrives as a Number and is narrowed to Int through Long.
	return (id as Number).toLong().toInt()
}

/**
 * Stores a transfer between two assets: the sender's expense and the receiver's income, each as a
 * transaction of its own (TransferAdjustAction builds both).
 */
suspend fun dispatchWork(dao: TransactionReportDao, expense: Transaction, income: Transaction, weekStart: Int) {
  // The expense side is stored before the income side. Each call runs the full processEvents path
  // for its own asset and reports, with weekStart as the start day.
  processEvents(dao, expense, weekStart)
  processEvents(dao, income, weekStart)
}

/**
 * Reads the firebase_performance_logcat_enabled flag from the app's manifest metadata. 128 is
 * PackageManager.GET_META_DATA, needed for metaData to be filled. A missing package, or no
 * metadata bundle at all (the NullPointerException case), returns false without caching, so later
 * calls read it again.
 */
fun isPerfLogcatEnabled(context: Context): Boolean {
  val cached = perfLogcatEnabled
  if (cached != null) {
    return cached
  }
  return try {
    val enabled = context.packageManager
      .getApplicationInfo(context.packageName, 128).metaData
      .getBoolean("firebase_performance_logcat_enabled", false)
    perfLogcatEnabled = enabled
    enabled
  } catch (e: PackageManager.NameNotFoundException) {
    AndroidLogger.getInstance().debug("No perf logcat meta data found " + e.message)
    false
  } catch (e: NullPointerException) {
    AndroidLogger.getInstance().debug("No perf logcat meta data found " + e.message)
    false
  }
}

/**
 * While no reflective method is cached, the public Trace.isEnabled is used. Where that method or
 * class is missing, the error is caught and the reflective path runs instead. After that,
 * isTagEnabledMethod is set, so every later call uses reflection directly.
 */
fun isTraceEnabled(): Boolean {
  try {
    if (isTagEnabledMethod == null) {
      return Trace.isEnabled()
    }
  } catch (e: NoSuchMethodError) {
  } catch (e: NoClassDefFoundError) {
  }
  var enabled = false
  // Falls back to Trace.isTagEnabled through reflection when Trace.isEnabled is unavailable.
  try {
    if (isTagEnabledMethod == null) {
      traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
      isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
    }
    // invoke receives null as the receiver because isTagEnabled is static, and traceTagApp is
    // passed as its only argument.
    enabled = isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
  } catch (e: Exception) {
    // A failure thrown inside isTagEnabled itself is rethrown: as-is when it is a
    // RuntimeException, otherwise wrapped in one. Other reflection failures are only logged, and
    // the result stays false.
    if (e is InvocationTargetException) {
      val cause = e.cause
      if (cause is RuntimeException) {
        throw cause
      }
      throw RuntimeException(cause)
    }
    Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
  }
  return enabled
}

/**
 * Returns an immutable one-element list; set, add and remove throw UnsupportedOperationException.
 */
fun <T> singletonList(element: T): List<T> {
  return Collections.singletonList(element)
}

/**
 * asList wraps the vararg array without copying, so the list has fixed size. Empty input returns
 * the shared empty list.
 */
fun <T> listOfElements(vararg elements: T): List<T> {
  return if (elements.size > 0) elements.asList() else emptyList()
}

/**
 * Builds the analytics parameters for a messaging event and logs them under origin "fcm". Without
 * a default FirebaseApp it logs an error and returns, so nothing is sent.
 */
fun logToScion(bundle: Bundle?, event: String?) {
  try {
    FirebaseApp.getInstance()
  } catch (e: IllegalStateException) {
    Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.")
    return
  }
  // A null bundle is treated as empty, so only the message type, and only for "_nr" or "_nf"
  // events, can end up in the parameters.
  val data = bundle ?: Bundle()
  val params = Bundle()
  val composerId = data.getString("google.c.a.c_id")
  if (composerId != null) {
    params.putString("_nmid", composerId)
  }
  val composerLabel = data.getString("google.c.a.c_l")
  if (composerLabel != null) {
    params.putString("_nmn", composerLabel)
  }
  val messageLabel = data.getString("google.c.a.m_l")
  // Here TextUtils.isEmpty also drops an empty label, whereas the composer id and name above are
  // kept even when empty.
  if (!TextUtils.isEmpty(messageLabel)) {
    params.putString("label", messageLabel)
  }
  val messageChannel = data.getString("google.c.a.m_c")
  if (!TextUtils.isEmpty(messageChannel)) {
    params.putString("message_channel", messageChannel)
  }
  var topic = data.getString("from")
  var deviceTime: String? = null
  // Only a sender that starts with /topics/ is logged as _nt; any other "from" value is dropped.
  if (topic == null || !topic.startsWith("/topics/")) {
    topic = null
  }
  if (topic != null) {
    params.putString("_nt", topic)
  }
  val timestamp = data.getString("google.c.a.ts")
  if (timestamp != null) {
    try {
      // Only an integer string is accepted. A non-number is logged and skipped, and the rest of
      // the event is still sent.
      params.putInt("_nmt", Integer.parseInt(timestamp))
    } catch (e: NumberFormatException) {
      Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e)
    }
  }
  if (data.containsKey("google.c.a.udt")) {
    deviceTime = data.getString("google.c.a.udt")
  }
  if (deviceTime != null) {
    try {
      params.putInt("_ndt", Integer.parseInt(deviceTime))
    } catch (e: NumberFormatException) {
      Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e)
    }
  }
  val messageType = if (NotificationParams.isNotification(data)) "display" else "data"
  // The display-or-data type is added only for these two events; other events carry no _nmc.
  if ("_nr" == event || "_nf" == event) {
    params.putString("_nmc", messageType)
  }
  if (Log.isLoggable("FirebaseMessaging", 3)) {
    Log.d("FirebaseMessaging", "Logging to scion event=$event scionPayload=$params")
  }
  // When no analytics connector is registered, a warning is logged and no event is sent.
  val connector = FirebaseApp.getInstance().get(AnalyticsConnector::class.java)
  if (connector != null) {
    connector.logEvent("fcm", event, params)
  } else {
    Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing")
  }
}

/**
 * Deletes this label.
 * -2 if at most one label of the same kind (person or not) exists in database: it is kept.
 * -1 if a transaction uses the label: it is kept.
 * 1 once it is deleted.
 */
suspend fun AssetCurrencyDao.removeLabel(label: Label): Int {
    // is_person is stored as 1 or 0, so the count covers only labels of the same kind as this one.
    val isPersonArg = if (label.isPerson) 1 else 0
    val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM labels WHERE is_person = ?", 1)
    query.bindLong(1, isPersonArg.toLong())
    val signal = CancellationSignal()
    val sameKindCount: Int =
        CoroutinesRoom.execute(database, false, signal, QueryCallable(this, query, 15)) as Int
    // Zero or one label of the same kind returns -2 without deleting.
    if (sameKindCount <= 1) {
        return -2
    }
    // Deletes the label unless a transaction uses it (CountCall kind 1), giving the rows deleted.
    val numAssets: Int = CoroutinesRoom.execute(database, true, CountCall(this, label.id, 1)) as Int
    return if (numAssets <= 0) {
        -1
    } else {
        1
    }
}

fun scheduleBackup(
    context: Context,
    policy: ExistingPeriodicWorkPolicy = ExistingPeriodicWorkPolicy.KEEP,
    prefs: SharedPreferences? = null
) {
    // Falls back to the "data" preferences file when no prefs are passed.
    val preferences = prefs ?: context.getSharedPreferences("data", Context.MODE_PRIVATE)
    val frequency = preferences.getInt("auto_backup", 2)
    // auto_backup 1 means daily and 2, the default, means weekly. Any other value cancels the
    // unique "backup_worker" work and schedules nothing.
    val interval = when (frequency) {
        1 -> 1L
        2 -> 7L
        else -> -1L
    }
    val wm = WorkManager.getInstance(context)
    if (interval == -1L) {
        wm.cancelUniqueWork("backup_worker")
        return
    }
    // The first run waits one hour, then runs every interval days.
    val requestBuilder = PeriodicWorkRequestBuilder<BackupWorker>(interval, java.util.concurrent.TimeUnit.DAYS)
        .setInitialDelay(1, TimeUnit.HOURS)
    
    val onlyWifi = preferences.getBoolean("auto_backup_wifi", false)
    // auto_backup_wifi defaults to false, which allows any network.
    requestBuilder.setConstraints(if (onlyWifi) BackupConstraints.WIFI_ONLY else BackupConstraints.ANY_NETWORK)
    
    // With the default KEEP policy, an already enqueued backup_worker keeps its old interval and
    // constraints. A different policy must be passed for new settings to take effect.
    wm.enqueueUniquePeriodicWork("backup_worker", policy, requestBuilder.build())
}

/** The call as compiled Java makes it: bit 2 of mask leaves policy to its default. */
fun scheduleBackup(context: Context, policy: Int, prefs: SharedPreferences?, mask: Int) =
    scheduleBackup(context, if (mask and 2 != 0) ExistingPeriodicWorkPolicy.KEEP else ExistingPeriodicWorkPolicy.entries[policy], prefs)

/** The coroutine context holding both. */
fun combineContext(context: CoroutineContext, element: CoroutineContext): CoroutineContext = context + element

/** An empty CompletableDeferred for a billing call's listener to complete. */
fun createEmptyBuffer(): coroutines.BufferPacket = coroutines.BufferPacket(kotlinx.coroutines.CompletableDeferred())


/**
 * These zero-length arrays have no elements to change, so one instance of each serves every
 * caller.
 */
val EMPTY_INTS = IntArray(0)
val EMPTY_ARRAY = arrayOfNulls<Any>(0)

fun getBitmapSize(bitmap: Bitmap): Int {
	// A recycled bitmap throws IllegalStateException. The message includes its size and config.
	check(!bitmap.isRecycled) {
		"Cannot obtain size for recycled bitmap: $bitmap " + "[${bitmap.width} x ${bitmap.height}] + ${bitmap.config}"
	}
	// Falls back to an estimate from the pixel format when the allocation size cannot be read.
	return try {
		bitmap.allocationByteCount
	} catch (exception: Exception) {
		// The estimate is bytes per pixel times width times height. For example, RGB_565 at 100 x
		// 50 gives 2 * 5000 = 10000 bytes. Formats not listed count as 4 bytes.
		when (bitmap.config) {
			Bitmap.Config.ALPHA_8 -> 1
			Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
			Bitmap.Config.RGBA_F16 -> 8
			else -> 4
		} * bitmap.width * bitmap.height
	}
}

/**
 * Builds userinfo@host with an optional :port. For example, user u, password p, host h and port
 * 8080 under a scheme whose default is 80 give u:p@h:8080. An empty but non-null username still
 * writes "@", and port 0 writes no port.
 */
val UrlRecord.authority: String
	get() = buildString {
		append(buildString {
			username?.let { username ->
				append(username)
				if (password != null) append(':').append(password)
				append('@')
			}
		})
		append(host)
		// The port is only written when it differs from the scheme's default.
		if (port != 0 && port != scheme.defaultPort) {
			append(":")
			append(port.toString())
		}
	}

val UrlRecord.encodedPath: String
	get() {
		val pathSegments = pathSegments
		// No segments give an empty string. A single segment is returned as is, except that an
		// empty one becomes "/". Several segments are joined with "/", so ["", "a", "b"] gives
		// /a/b, with a leading slash from the empty first segment.
		return if (pathSegments.isEmpty()) "" else if (pathSegments.size == 1) pathSegments.first()
			.ifEmpty { "/" }
		else pathSegments.joinToString("/")
	}

/**
 * Returns -1 for an empty list.
 */
fun lastIndex(list: List<*>) = list.size - 1

/**
 * Adds the TRuntime. prefix that logDebugFormatted and logError use for their log tags.
 */
fun withRuntimePrefix(name: String): String{
	return "TRuntime.".plus(name)
}

/**
 * Always returns a new mutable ArrayList holding a copy of the values.
 */
inline fun <T> arrayListOf2(vararg values: T): ArrayList<T> {
    if (values.isEmpty()) return arrayListOf<T>()
    return ArrayList<T>(values.asList())
}

/**
 * Draws uniformly from an inclusive range. When last is Int.MAX_VALUE, end + 1 would overflow, so
 * the draw is shifted down by one and 1 is added afterwards. For example, 5..Int.MAX_VALUE draws
 * from [4, MAX) and adds 1. A range covering every Int falls back to plain nextInt().
 */
fun Random.nextInt(range: IntRange): Int {
    if (range.isEmpty()) throw IllegalArgumentException("Cannot get random in empty range: $range")

    val start = range.first
    val end = range.last

    if (end < Int.MAX_VALUE) {
        return nextInt(start, end + 1)
    }
    else if (start > Int.MIN_VALUE) {
        return nextInt(start - 1, end) + 1
    }
    else {
        return nextInt()
    }
}

/**
 * A single element is copied into an immutable singleton. Longer lists are returned as the same
 * instance, so later changes to a mutable source show through.
 */
inline fun <T> List<T>.normalizeList(): List<T> {
    return when (size) {
        0 -> emptyList()
        1 -> singletonList2(this[0])
        else -> this
    }
}

/**
 * Splits a header value into comma-separated items, each with its ';' parameters. For example, "a;
 * q=1, b" gives a with [q=1] and b with none. Null input gives an empty list. The lists are
 * created lazily, so input without items or parameters allocates none.
 */
fun parseMimeParameters(source: String?): List<HeaderValue> {
    if (source == null) {
        return emptyList()
    }

    val list = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<HeaderValue>() }

    var pos = 0

    while (pos <= source.lastIndex){
        val params = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<HeaderValueParam>() }

        var endPos: Int? = null
        var i = pos

        // A comma ends the current item. The loop resumes at the index each parameter parse
        // returns, so a comma inside a quoted value does not split the item.
        loop@ while (i <= source.lastIndex) {
            when (source[i]) {
                ',' -> break@loop
                ';' -> {
                    // The first ';' marks where the item's own text ends; later parameters do not
                    // move that end.
                    if (endPos == null) endPos = i

                    val nameStart = i + 1
                    var nameEnd = nameStart
                    var next = -1
                    while (nameEnd <= source.lastIndex) {
                        val c = source[nameEnd]
                        if (c == '=') {
                            val valueStart = nameEnd + 1
                            // An '=' at the very end of the input gives an empty value.
                            val parsed: Pair<Int, String> = if (source.length == valueStart) {
                                Pair(valueStart, "")
                            } else if (source[valueStart] != '"') {
                                var valueEnd = valueStart
                                // An unquoted value runs to the next ';' or ',' and is then
                                // trimmed.
                                while (valueEnd <= source.lastIndex && source[valueEnd] != ';' && source[valueEnd] != ',') {
                                    valueEnd++
                                }
                                Pair(valueEnd, substringTrimmed(valueStart, valueEnd, source))
                            } else run {
                                // Quoted value: a backslash takes the following character literally.
                                var k = valueStart + 1
                                val builder = StringBuilder()
                                while (k <= source.lastIndex) {
                                    val ch = source[k]
                                    // A closing quote counts only when it is followed by optional
                                    // spaces and then ';' or the end of input. A quote followed by
                                    // anything else, including ',', is kept as text.
                                    if (ch == '"') {
                                        var after = k + 1
                                        while (after < source.length && source[after] == ' ') {
                                            after++
                                        }
                                        if (after == source.length || source[after] == ';') {
                                            return@run Pair(k + 1, builder.toString())
                                        }
                                    }
                                    // A backslash escapes the next character only while k is below
                                    // lastIndex - 2. Nearer the end it is copied as an ordinary
                                    // character.
                                    if (ch == '\\' && k < source.lastIndex - 2) {
                                        builder.append(source[k + 1])
                                        k += 2
                                        continue
                                    }
                                    builder.append(ch)
                                    k++
                                }
                                // An unterminated quote keeps the opening quote in the value, so
                                // ;a="x gives the value "x, and parsing continues from the end of
                                // input.
                                Pair(k, "\"" + builder.toString())
                            }
                            source.addNonEmptyParam(params, nameStart, nameEnd, parsed.second)
                            next = parsed.first
                            break
                        }
                        if (c == ';' || c == ',') break
                        nameEnd++
                    }
                    // A name with no '=' gets an empty value, and scanning resumes at the ';' or
                    // ',' that ended the name.
                    if (next < 0) {
                        source.addNonEmptyParam(params, nameStart, nameEnd, "")
                        next = nameEnd
                    }
                    i = next
                }
                else -> {
                    ++i
                }
            }
        }

        // The item's text runs from pos to its first ';', or to the comma or end of input when it
        // has no parameters, and is trimmed.
        list.value.add(HeaderValue(substringTrimmed(pos, endPos ?: i, source), if (params.isInitialized()) params.value else emptyList()))
        // Skips past the comma that ended the item.
        pos = i + 1
    }

    return if (list.isInitialized()) list.value else emptyList()
}

/**
 * Blank names are dropped, so ";;" or "; =x" adds no parameter.
 */
fun String.addNonEmptyParam(list: Lazy<ArrayList<HeaderValueParam>>, startIndex: Int, endExclusive: Int, value: String) {
    val s = substringTrimmed(startIndex, endExclusive, this)

    if (s.isEmpty()) return
    list.value.add(HeaderValueParam(s, value))
}

/**
 * Folds each element of context into this one, replacing any element with the same key, so context
 * wins on conflicts. When removing the key leaves nothing, the element stands alone rather than
 * being combined with the empty context.
 */
fun CoroutineContext.addContext(context: CoroutineContext): CoroutineContext {
    if (context === EmptyCoroutineContext) {
        return this
    }

    return context.fold(this) { acc, element ->
        val rest = acc.minusKey(element.key)
        if (rest === EmptyCoroutineContext) element else rest + element
    }
}

/**
 * Copies length bytes from readPosition into array at offset, then advances the buffer with
 * discardExact. When fewer than length bytes are readable, it throws EOFException before copying
 * anything.
 */
public fun Buffer.readBytes(array: ByteArray, offset: Int, length: Int) {
    val pos = readPosition
    if (writePosition - pos < length) throw EOFException("Not enough bytes to read a byte array of size $length.")

    memory.buffer.let {
        // Writable heap buffers are copied straight from their backing array, with arrayOffset
        // added to the position. Read-only or direct buffers are read through a duplicate, so the
        // original buffer's position is left unchanged.
        if (it.hasArray() && !it.isReadOnly) {
            System.arraycopy(it.array(), it.arrayOffset() + pos, array, offset, length)
        } else {
            val copy = it.duplicate()
            copy.position(pos)
            copy.get(array, offset, length)
        }
    }

    discardExact(length)
}

/**
 * Clears the elements from fromIndex up to, but not including, toIndex.
 */
fun <E> Array<E?>.resetRange(fromIndex: Int, toIndex: Int) {
    for (index in fromIndex until toIndex) {
        this[index] = null
    }
}

/**
 * Clamps a Long into the Int range: 3000000000 gives Int.MAX_VALUE, -3000000000 gives
 * Int.MIN_VALUE, and values in range are kept.
 */
fun Long.compressToDouble(): Int {
    if (this > 2147483647L) return Int.MAX_VALUE
    if (this < -2147483648L) return Int.MIN_VALUE
    return this.toInt()
}

/**
 * A transform, when given, takes precedence. null goes through the CharSequence overload and
 * appends "null", a Char is appended as a character, and any other value uses toString.
 */
fun <T> StringBuilder.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> append(transform(element))
        element == null || element is CharSequence -> append(element as CharSequence?)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

/**
 * A negative capacity throws IllegalArgumentException. Capacity 0 gives an empty array.
 */
fun arrayOfUninitializedElements(capacity: Int): Array<Any?> {
    require(capacity >= 0) { "capacity must be non-negative." }
    return arrayOfNulls(capacity)
}

// Returns the index of value, or the inverted insertion point when it is absent
fun binarySearchInt(size: Int, value: Int, array: IntArray): Int {
    var low = 0
    var high = size - 1
    while (low <= high) {
        // ushr 1 gives the right midpoint even when low + high exceeds Int.MAX_VALUE. Only the
        // first size elements are searched, and they must be in ascending order.
        val middle = (low + high) ushr 1
        val middleValue = array[middle]
        if (middleValue < value) {
            low = middle + 1
        } else if (middleValue > value) {
            high = middle - 1
        } else {
            return middle
        }
    }
    // low.inv() equals -(low + 1). For example, searching for 5 in [1, 3, 7] ends with low 2 and
    // returns -3, so the insertion point is recovered as -result - 1.
    return low.inv()
}

fun Intent?.hasMessageFlag(): Boolean {
    // Returns false for a null intent or the direct-boot receive action. Otherwise it is true only
    // when the google.c.a.e extra is exactly "1".
    if (this == null || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" == action) return false
    val check = "1" == this.extras?.getString("google.c.a.e")
    return check
}

// Returns the index of value, or the inverted insertion point when it is absent
fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
    var low = 0
    var high = size - 1
    while (low <= high) {
        // Same search as binarySearchInt over Long values, with the array taken first. For
        // example, 4 in [2, 4] returns 1.
        val middle = (low + high) ushr 1
        val middleValue = array[middle]
        if (middleValue < value) {
            low = middle + 1
        } else if (middleValue > value) {
            high = middle - 1
        } else {
            return middle
        }
    }
    return low.inv()
}

/**
 * endIndex is exclusive, and indices outside the string throw StringIndexOutOfBoundsException
 * before trimming.
 */
fun trimmedSubstring(startIndex: Int, endIndex: Int, text: String): String {
    return text.substring(startIndex, endIndex).trim()
}

fun throwIndexOverflow(): Nothing {
    throw ArithmeticException("Index overflow has happened.")
}

// Lower-cases ASCII letters only; returns the same instance when there is nothing to change
fun toLowerCaseAscii(text: String): String {
    val length = text.length
    for (index in 0 until length) {
        if (text[index] in 'A'..'Z') {
            // The char array is copied only once an upper-case letter is found, and conversion
            // starts from that index because the characters before it need no change.
            val chars = text.toCharArray()
            for (position in index until length) {
                val ch = chars[position]
                if (ch in 'A'..'Z') {
                    // xor 0x20 flips bit 5, which turns an ASCII upper-case letter into
                    // lower-case; 'A' (65) becomes 'a' (97). Non-ASCII letters are left as they
                    // are.
                    chars[position] = (ch.code xor 0x20).toChar()
                }
            }
            return String(chars)
        }
    }
    return text
}

/**
 * Without a cause, a failure from close propagates. With a cause, a close failure is added to it
 * as suppressed and swallowed, so the original error stays the one thrown.
 */
fun Closeable?.closeFinally(cause: Throwable?) {
    when {
        this == null -> {}
        cause == null -> close()
        else -> try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
    }
}

fun String.removeCommonIndent(): String {
    val lines = lines()
    // The common indent is the smallest indent over non-blank lines. For example, "    a" and "
    // b" give 2, so the lines become "  a" and "b". Blank lines shorter than that become empty.
    val minCommonIndent = lines
        .filter { !it.isBlank() }
        .map { line ->
            val firstNonWhitespace = line.indexOfFirst { !it.isWhitespace() }
            if (firstNonWhitespace == -1) line.length else firstNonWhitespace
        }
        .minOrNull() ?: 0
    val indentFunction: (String) -> String? = { line -> line }
    val lastIndex = lines.lastIndex
    // Blank first and last lines are dropped
    val result = lines.mapIndexedNotNull { index, value ->
        if ((index == 0 || index == lastIndex) && value.isBlank()) {
            null
        } else {
            indentFunction(value.drop(minCommonIndent)) ?: value
        }
    }
    // The builder is sized to the input length, since the result is never longer.
    return result.joinTo(StringBuilder(length), "\n").toString()
}

/**
 * Formats only when DEBUG logging is enabled for the prefixed tag. receiver is the single format
 * argument, so message may consume at most one.
 */
fun logDebugFormatted(receiver: Any?, tag: String, message: String) {
    val composite = withRuntimePrefix(tag)
    if (Log.isLoggable(composite, Log.DEBUG)) Log.d(
        composite, String.format(message, receiver)
    )
}

// Follows the causes of cancellation exceptions to the first other throwable;
// a cancellation exception that is its own cause yields the original throwable.
internal fun unwrapCancellation(t: Throwable): Throwable {
    var current: Throwable? = t
    while (current is CancellationException) {
        val cause = current.cause
        // A cancellation exception that is its own cause would loop forever, so the original
        // throwable is returned instead.
        if (current == cause) return t
        current = current.cause
    }
    // A chain that ends in a cancellation exception with a null cause gives back t.
    return current ?: t
}

// Deletes every file below a directory; the directories themselves are left in place.
fun File.deleteRecursively(): Boolean {
    if (isDirectory) {
        // A directory that cannot be listed returns false, and nothing inside it is touched.
        val files = listFiles() ?: return false
        // The recursive call comes before "and r", and "and" does not short-circuit, so every
        // child is still visited after one of them fails.
        return files.fold(true) { r, f -> f.deleteRecursively() and r }
    }
    // A plain file reports true whatever delete returns.
    delete()
    return true
}

fun logError(
    tag: String,
    message: String,
    error: Exception,
) {
    val prefixedTag = withRuntimePrefix(tag)
    // 6 is Log.ERROR, so the error is written only when error logging is enabled for the prefixed
    // tag.
    if (Log.isLoggable(prefixedTag, 6)) {
        Log.e(prefixedTag, message, error)
    }
}

/** The same as singletonList, under the name normalizeList and DriveTask call. */
fun <T> singletonList2(element: T): List<T> = singletonList(element)

/** The same as trimmedSubstring, under the name the header parser calls. */
fun substringTrimmed(startIndex: Int, endIndex: Int, text: String): String = trimmedSubstring(startIndex, endIndex, text)

/** A Hilt fragment's view model factory, built around the framework's default one. */
fun createViewModel(
    fragment: androidx.fragment.app.Fragment,
    delegateFactory: androidx.lifecycle.ViewModelProvider.Factory,
): androidx.lifecycle.ViewModelProvider.Factory =
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory)

fun convertDurationUnit(value: Double, sourceUnit: ud.c_2, targetUnit: ud.c_2): Double {
    val targetTimeUnit = targetUnit.a
    val sourceTimeUnit = sourceUnit.a
    val factor = targetTimeUnit.convert(1L, sourceTimeUnit)
    if (factor > 0L) {
        return value * factor
    }
    return value / sourceTimeUnit.convert(1L, targetTimeUnit)
}

fun convertDurationUnitLong(value: Long, sourceUnit: ud.c_2, targetUnit: ud.c_2): Long {
    return targetUnit.a.convert(value, sourceUnit.a)
}

val defaultPool: BufferPool = BufferPool(2)

fun String.trimMargin(): String {
    val marginPrefix = "|"
    require(marginPrefix.isNotBlank()) { "marginPrefix must be non-blank string." }
    val lines = lines()
    val sb = StringBuilder(this.length + lines.size * 0)
    val tf = DispatchLambda.MARGIN_TRANSFORM
    lines.mapIndexedNotNull { i, line ->
        if ((i == 0 || i == lines.lastIndex) && line.isBlank()) return@mapIndexedNotNull null
        val firstNonWhitespaceIndex = line.indexOfFirst { !it.isWhitespace() }
        if (firstNonWhitespaceIndex == -1) line
        else if (line.startsWith(
                marginPrefix, firstNonWhitespaceIndex, false
            )
        ) tf(line.substring(firstNonWhitespaceIndex + marginPrefix.length)) ?: line
        else line
    }.joinTo(sb, "\n")
    return sb.toString()
}

// This file holds part of the app's helper functions: suspending routines that resolve an
// asset's state and fetch report ranges, plus a recursive delete of a directory's contents.

/** Recursively delete the contents of [path]. */
fun deleteRecursively(fileSystem: x3.f_2, path: ye.v_2) {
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
                deleteRecursively(fileSystem, child)
            }
            fileSystem.d(child)
        } catch (e: IOException) {
            if (firstException == null) {
                firstException = e
            }
        }
    }
    // Throw the first deletion error if necessary.
    if (firstException != null) throw firstException
}

@JvmField
var cachedLongValue: Long = 0L

@JvmField
var cachedMethod: Method? = null

@JvmField
var cachedFlag: Boolean? = null

@JvmField
val sharedInstance = q4.m_2(2)

fun appendUrlTo(urlBuilder: dc.a0_2, builder: StringBuilder) {
    builder.append(urlBuilder.a.a)
    val protocolName = urlBuilder.a.a
    if (protocolName == "file") {
        val host = urlBuilder.b
        val path = urlBuilder.encodedPath
        builder.append("://")
        builder.append(host)
        // A path without a leading slash gets one, so host and path never run together.
        if (!path.startsWith('/')) {
            builder.append('/')
        }
        builder.append(path)
    } else if (protocolName == "mailto") {
        val userInfo = buildString {
            val user = urlBuilder.e
            val password = urlBuilder.f
            if (user != null) {
                append(user)
                if (password != null) {
                    append(':')
                    append(password)
                }
                append("@")
            }
        }
        val host = urlBuilder.b
        builder.append(":")
        builder.append(userInfo)
        builder.append(host)
    } else {
        builder.append("://")
        builder.append(urlBuilder.authority)
        val path = urlBuilder.encodedPath
        val parameters = urlBuilder.i
        val trailingQuery = urlBuilder.d
        // A blank path gets no slash, so a URL without a path ends right after the authority or at
        // "?".
        if (!path.isBlank() && !path.startsWith("/")) {
            builder.append('/')
        }
        builder.append(path)
        // "?" is written when there are parameters or when trailingQuery is set, so a URL with no
        // parameters can still end in "?".
        if (!parameters.isEmpty() || trailingQuery) {
            builder.append("?")
        }
        // One key=value pair per value; a key without values is written alone
        val pairs = ArrayList<Pair<String, String?>>()
        // Each key expands to one pair per value. For example, a=[1, 2] and b=[] give a=1&a=2&b.
        for (entry in parameters.a()) {
            val key = entry.key
            val values = entry.value
            val entryPairs: List<Pair<String, String?>> =
                if (values.isEmpty()) listOf(key to null) else values.map { key to it }
            pairs.addAll(entryPairs)
        }
        pairs.joinTo(builder, "&") { (key, value) -> if (value == null) key else "$key=$value" }
        // A fragment is appended only when it is non-empty.
        if (urlBuilder.g.isNotEmpty()) {
            builder.append('#')
            builder.append(urlBuilder.g)
        }
    }
}

@OptIn(InternalCoroutinesApi::class)
suspend fun executeWithinCallContext(engine: ub.c_2, requestData: ac.d_2): Any? {
    // A fresh Job per call is added to the engine's context, so cancelling one call does not reach
    // the engine's other calls.
    val callJob = Job(requestData.e)
    val callContext = (engine as ub.d_2).b() + callJob + ub.g_2.a
    // Cancel the call when the caller's job is cancelled, and drop that link once the call ends
    val parentJob = coroutineContext[Job]
    if (parentJob != null) {
        val onParentCancelling = parentJob.invokeOnCompletion(onCancelling = true) { cause ->
            if (cause != null) callJob.cancel(CancellationException(cause.message))
        }
        callJob.invokeOnCompletion { onParentCancelling.dispose() }
    }
    // The request runs in a new coroutine with callContext, and await rethrows its failure in the
    // caller.
    return engine.async(callContext + ub.h_2(callContext)) { engine.execute(requestData) }.await()
}

fun dc.a0_2.updateEncodedPath(value: String) {
    h = when {
        // Anything other than blank or "/" is split at every "/", so "a/b" gives [a, b] and "/a"
        // gives ["", "a"].
        value.isBlank() -> emptyList()
        value == "/" -> dc.b0_2.a
        else -> value.split('/').toMutableList()
    }
}

fun build(builder: bd.b_2): bd.b_2 {
    if (builder.e != null) {
        throw IllegalStateException()
    }
    builder.u()
    builder.d = true
    return if (builder.c <= 0) bd.b_2.p else builder
}

/**
 * Null or empty input gives a new empty list. Enrollments that convert to null are dropped, so the
 * result can be shorter than the input.
 */
fun mapToComponents(list: List<zzady>?): ArrayList<AuthInfo> {
    if (list.isNullOrEmpty()) {
        return ArrayList()
    }
    val resultList = ArrayList<AuthInfo>()
    for (item in list) {
        val authInfo = toAuthInfo(item)
        if (authInfo != null) {
            resultList.add(authInfo)
        }
    }
    return resultList
}

/**
 * Groups nodes by interface key, links each node with the providers of its kind-0 dependencies,
 * then repeatedly removes nodes whose dependency set is empty. This is Kahn's topological order.
 * When fewer nodes are removed than there are components, a cycle remains and
 * DependencyCycleException is thrown.
 */
fun validateDependencyGraph(components: ArrayList<Component>) {
    val registry = HashMap<InterfaceKey, HashSet<ComponentNode>>(components.size)
    for (component in components) {
        val componentNode = ComponentNode(component)
        for (iface in component.interfaces) {
            // Components with a kind other than 0 share the key flagged true and may be many. A
            // second kind-0 provider of the same interface throws IllegalArgumentException.
            val interfaceKey = InterfaceKey(iface, component.kind != 0)
            if (!registry.containsKey(interfaceKey)) {
                registry[interfaceKey] = HashSet()
            }
            val providers = registry[interfaceKey]!!
            if (!providers.isEmpty() && component.kind == 0) {
                throw IllegalArgumentException(String.format("Multiple components provide %s.", iface))
            }
            providers.add(componentNode)
        }
    }
    for (nodes in registry.values) {
        for (componentNode in nodes) {
            for (dependency in componentNode.component.dependencies) {
                // Only kind-0 dependencies create links, and type 2 selects the flagged key. A
                // dependency that no component provides is skipped, not reported.
                if (dependency.kind != 0) {
                    continue
                }
                val dependencyKey = InterfaceKey(dependency.iface, dependency.type == 2)
                val targets = registry[dependencyKey] ?: continue
                for (target in targets) {
                    componentNode.dependents.add(target)
                    target.dependencies.add(componentNode)
                }
            }
        }
    }
    val allNodes = HashSet<ComponentNode>()
    for (valueSet in registry.values) {
        allNodes.addAll(valueSet)
    }
    // Repeatedly remove nodes with no remaining links; whatever is left over forms a cycle
    val roots = HashSet<ComponentNode>()
    var num = 0
    for (node in allNodes) {
        if (node.dependencies.isEmpty()) {
            roots += node
        }
    }
    while (!roots.isEmpty()) {
        // Takes any node from the set; the order does not matter, because only the final count is
        // checked.
        val queue = roots.iterator().next()
        roots.remove(queue)
        num += 1
        for (dependent in queue.dependents) {
            dependent.dependencies.remove(queue)
            if (dependent.dependencies.isEmpty()) {
                roots += dependent
            }
        }
    }
    if (num != components.size) {
        val list = ArrayList<Component>()
        for (node in allNodes) {
            // Only nodes with links remaining on both sides are reported as the cycle's members.
            if (!node.dependencies.isEmpty() && !node.dependents.isEmpty()) {
                list.add(node.component)
            }
        }
        throw DependencyCycleException(list)
    }
}

/**
 * Copies copyLength bytes of old data, starting at inputOffset, to the sink in chunks of at most
 * 16384 bytes through buffer, which must hold that many. The length is checked against
 * outputLength first, so no step can write past the declared new size.
 */
@Throws(IOException::class)
fun copyStreamSegment(
    buffer: ByteArray,
    source: PatchSource,
    sink: PatchSink,
    inputOffset: Long,
    copyLength: Int,
    outputLength: Long,
) {
    if (copyLength < 0) {
        throw IOException("copyLength negative")
    }
    if (inputOffset < 0) {
        throw IOException("inputOffset negative")
    }
    if (copyLength > outputLength) {
        throw IOException("Output length overrun")
    }
    try {
        val patchSubStream = PatchSubStream(source, inputOffset, copyLength.toLong())
        // The slice is taken while holding the sub-stream's lock and covers the whole copy range.
        val bufferedInputStream = synchronized(patchSubStream) {
            patchSubStream.slice(0L, patchSubStream.end - patchSubStream.start)
        }
        var remaining = copyLength
        while (remaining > 0) {
            try {
                val chunkSize = min(remaining, 16384)
                var position = 0
                // read may return fewer bytes than requested, so this loop runs until the chunk is
                // full. A -1 before then means the old data is shorter than the patch requires.
                while (position < chunkSize) {
                    val len = bufferedInputStream.read(buffer, position, chunkSize - position)
                    if (len == -1) {
                        throw IOException("truncated input stream")
                    }
                    position += len
                }
                sink.write(buffer, 0, chunkSize)
                remaining -= chunkSize
            } catch (error: Throwable) {
                // On any failure the stream is closed and close errors are ignored, so the
                // original error is the one that surfaces.
                try {
                    bufferedInputStream.close()
                } catch (closeThrowable: Throwable) {
                }
                throw error
            }
        }
        bufferedInputStream.close()
    } catch (e: EOFException) {
        // An early end of the old data is reported as a "patch underrun" IOException carrying the
        // EOFException as cause.
        throw IOException("patch underrun", e)
    }
}

/**
 * Copies copyLength literal bytes from the patch stream to the sink, in chunks of at most 16384
 * bytes. readFully throws EOFException when the patch ends early, which becomes "patch underrun".
 */
@Throws(IOException::class)
fun copyFromStream(
    buffer: ByteArray,
    stream: DataInputStream,
    sink: PatchSink,
    copyLength: Int,
    outputLength: Long,
) {
    if (copyLength < 0) {
        throw IOException("copyLength negative")
    }
    if (copyLength > outputLength) {
        throw IOException("Output length overrun")
    }
    var remaining = copyLength
    while (remaining > 0) {
        try {
            val bytesToRead = min(remaining, 16384)
            stream.readFully(buffer, 0, bytesToRead)
            sink.write(buffer, 0, bytesToRead)
            remaining -= bytesToRead
        } catch (e: EOFException) {
            throw IOException("patch underrun")
        }
    }
}

@JvmField
val sharedIndexedAction: IndexedAction = IndexedAction(2)

/**
 * Replaces the stored WorkSpec under the same id. A missing id throws, finished work returns
 * without change, and switching between periodic and one-time work throws
 * UnsupportedOperationException.
 */
fun replaceWork(
    workerSchedulerRegistry: WorkerRegistry,
    workManagerDatabase: WorkDatabase,
    configuration: WorkerConfig,
    schedulers: List<WorkerListener>,
    workSpec: WorkSpec,
    tags: Set<String>,
) {
    val id = workSpec.id
    val workSpecDao = workManagerDatabase.workSpecDao()
    val oldWorkSpec = workSpecDao.getWorkSpec(id)
        ?: throw IllegalArgumentException("Worker with $id doesn't exist")

    if (CancellationHelper.isFinished(oldWorkSpec.state)) return
    if ((oldWorkSpec.isPeriodic() xor workSpec.isPeriodic())) {
        val printOldWorkerType = CoreDispatchLambda.describe
        throw UnsupportedOperationException(
            "Can\'t update ${printOldWorkerType(oldWorkSpec)} Worker to " +
                "${printOldWorkerType(workSpec)} Worker. Update operation must preserve " +
                "worker\'s type."
        )
    }
    // Only when the registry does not report the id as enqueued are the schedulers told of the
    // replacement before the update and asked to schedule again after it.
    val needsReschedule = workerSchedulerRegistry.isEnqueued(id)
    if (!needsReschedule) {
        for (scheduler in schedulers) {
            scheduler.onReplaced(id)
        }
    }
    val updateTask = WorkUpdateTask(
        workManagerDatabase, workSpec, oldWorkSpec, schedulers, id, tags, needsReschedule
    )
    // The update runs in one database transaction. If run throws, setTransactionSuccessful is
    // never reached and endTransaction rolls back, leaving the old spec in place.
    workManagerDatabase.beginTransaction()
    try {
        updateTask.run()
        workManagerDatabase.setTransactionSuccessful()
    } finally {
        workManagerDatabase.endTransaction()
    }
    // Work that was not enqueued is handed to the schedulers again after the update.
    if (!needsReschedule) {
        WorkSchedulers.scheduleWork(configuration, workManagerDatabase, schedulers)
    }
}

/**
 * Converts an enrollment into a second factor info; null if it holds neither kind of factor.
 */
fun toSecondFactorInfo(enrollment: zzady?): SecondFactorInfo? {
    var totpFactorInfo: TotpSecondFactorInfo? = null
    if (enrollment == null) {
        return null
    }
    // The phone form is chosen whenever zzf() is non-empty; the TOTP form is tried only otherwise.
    // The two constructors take the same values in different orders.
    if (!TextUtils.isEmpty(enrollment.zzf())) {
        val primaryText = enrollment.zze()
        val secondaryText = enrollment.zzd()
        val timestamp = enrollment.zza()
        val phoneNumber = enrollment.zzf()
        Checks.notEmpty(phoneNumber)
        return PhoneSecondFactorInfo(timestamp, primaryText, secondaryText, phoneNumber)
    }
    if (enrollment.zzc() != null) {
        val primaryText = enrollment.zze()
        val secondaryText = enrollment.zzd()
        val timestamp = enrollment.zza()
        val totpInfo: zzaet? = enrollment.zzc()
        Checks.notNull(totpInfo, "totpInfo cannot be null.")
        totpFactorInfo = TotpSecondFactorInfo(primaryText, secondaryText, timestamp, totpInfo)
    }
    // This is null when the enrollment carries neither form.
    return totpFactorInfo
}

/**
 * Checks a 4-byte magic and a version byte of 4, then runs control bytes until a 0. Values 1 to
 * 246 copy that many literal bytes from the patch. 247 and 248 copy literals with a 2- or 4-byte
 * length. 249 to 255 copy from the old data, with offset and length fields of growing width.
 */
fun applyPatch(oldData: PatchSource, patch: InputStream, newData: PatchSink, newSize: Long) {
    val scratch = ByteArray(16 shl 10)
    // Buffering the patch keeps the many one- and two-byte field reads from going to the raw
    // stream one at a time.
    val patchByteStream = BufferedInputStream(patch, 4 shl 10)
    val patchIn = DataInputStream(patchByteStream)
    val magic = patchIn.readInt()
    // 0xD1FFD1FF
    if (magic != -771763713) {
        throw zzck("Unexpected magic=${java.lang.String.format("%x", magic)}")
    }
    val version: Int = patchIn.read()
    if (version != 4) {
        throw zzck("Unexpected version=${version}")
    }
    var outputSize: Long = 0
    // The output is flushed both at the end marker and when reading the patch fails.
    try {
        while (true) {
            val patchLimit = newSize - outputSize
            val ctrl: Int = patchIn.read()
            // An end of stream before the 0 marker means the patch is cut short.
            if (ctrl == -1) {
                throw IOException("Patch file overrun")
            }
            // Returning here still runs the finally block, so newData is flushed.
            if (ctrl == 0) {
                return
            }
            val procRead: Int
            when (ctrl) {
                0x0f7 -> {
                    val n: Int = patchIn.readUnsignedShort()
                    copyFromStream(scratch, patchIn, newData, n, patchLimit)
                    procRead = n
                }
                0x0f8 -> {
                    // readInt can give a negative length, which copyFromStream rejects as
                    // "copyLength negative".
                    val n: Int = patchIn.readInt()
                    copyFromStream(scratch, patchIn, newData, n, patchLimit)
                    procRead = n
                }
                // For example, the bytes F9 00 10 05 copy 5 bytes from old offset 16.
                0x0f9 -> {
                    val oldPos: Long = patchIn.readUnsignedShort().toLong()
                    val n: Int = patchIn.read()
                    if (n == -1) {
                        throw IOException("Unexpected end of patch")
                    }
                    copyStreamSegment(scratch, oldData, newData, oldPos, n, patchLimit)
                    procRead = n
                }
                0x0fa -> {
                    val oldPos: Long = patchIn.readUnsignedShort().toLong()
                    val n: Int = patchIn.readUnsignedShort()
                    copyStreamSegment(scratch, oldData, newData, oldPos, n, patchLimit)
                    procRead = n
                }
                0x0fb -> {
                    val oldPos: Long = patchIn.readUnsignedShort().toLong()
                    val n: Int = patchIn.readInt()
                    copyStreamSegment(scratch, oldData, newData, oldPos, n, patchLimit)
                    procRead = n
                }
                0x0fc -> {
                    val oldPos: Long = patchIn.readInt().toLong()
                    val n: Int = patchIn.read()
                    if (n == -1) {
                        throw IOException("Unexpected end of patch")
                    }
                    copyStreamSegment(scratch, oldData, newData, oldPos, n, patchLimit)
                    procRead = n
                }
                0x0fd -> {
                    val oldPos: Long = patchIn.readInt().toLong()
                    val n: Int = patchIn.readUnsignedShort()
                    copyStreamSegment(scratch, oldData, newData, oldPos, n, patchLimit)
                    procRead = n
                }
                0x0fe -> {
                    val oldPos: Long = patchIn.readInt().toLong()
                    val n: Int = patchIn.readInt()
                    copyStreamSegment(scratch, oldData, newData, oldPos, n, patchLimit)
                    procRead = n
                }
                0x0ff -> {
                    // Only this form reads an 8-byte offset. A negative one is rejected by
                    // copyStreamSegment.
                    val oldPos: Long = patchIn.readLong()
                    val n: Int = patchIn.readInt()
                    copyStreamSegment(scratch, oldData, newData, oldPos, n, patchLimit)
                    procRead = n
                }
                else -> {
                    val n = ctrl
                    copyFromStream(scratch, patchIn, newData, n, patchLimit)
                    procRead = n
                }
            }
            // The limit for each step is newSize minus the bytes written so far. For example,
            // newSize 100 after 90 bytes allows a step of at most 10.
            outputSize += procRead
        }
    } finally {
        newData.flush()
    }
}

/** An enrollment as the list helper takes it: the same conversion as toSecondFactorInfo. */
fun toAuthInfo(enrollment: zzady?): AuthInfo? = toSecondFactorInfo(enrollment)

// Encodes character sequences into bytes, compares two objects and unwraps nested
// component holders. Subclasses supply the dispatch and resolve entry points.
abstract class AppHelpers {
    // Implemented by subclasses. state and callback are passed through unchanged by this class.
    abstract fun dispatch(
        state: Int,
        value: Any?,
        callback: Callback,
    ): Any?

    abstract fun resolve(source: Source): Any?

    companion object {
        @JvmField
        val defaultPool: BufferPool = BufferPool(2)

        /** Encodes [input] from [from] until [to] into the chunks of a new output, then flushes the encoder. */
        @JvmStatic
        fun encode(
            encoder: CharsetEncoder,
            input: CharSequence,
            from: Int,
            to: Int,
        ): ByteInput =
            ChunkedOutput().let { out ->
                runCatching {
                    var index = from
                    // An empty range encodes nothing and skips the flush, so the result is an
                    // empty output.
                    if (index < to) {
                        var buf = SharedUtils.prepareChunk(out, 1, null)
                        try {
                            do {
                                val step = CharsetConstants.encodeChunk(encoder, input, index, to, buf)
                                // A negative step is treated as an encoder failure and raises
                                // IllegalStateException("Check failed.").
                                if (step < 0) error("Check failed.")
                                index += step
                                // 0 ends the loop; otherwise it is passed on when preparing the next chunk
                                val next =
                                    when {
                                        index >= to -> 0
                                        step == 0 -> 8
                                        else -> 1
                                    }
                                if (next > 0) {
                                    buf = SharedUtils.prepareChunk(out, next, buf)
                                }
                            } while (next > 0)
                        } finally {
                            // release runs even on failure. The onFailure handler then closes out
                            // and rethrows the error.
                            out.release()
                        }
                        var flushBuf = SharedUtils.prepareChunk(out, 1, null)
                        var counter = 0
                        try {
                            do {
                                // The loop ends only when flush returns true. Each false gets a
                                // fresh chunk and another attempt.
                                if (CharsetConstants.flush(encoder, flushBuf)) {
                                    counter = 0
                                } else {
                                    ++counter
                                }
                                if (counter > 0) {
                                    flushBuf = SharedUtils.prepareChunk(out, 1, flushBuf)
                                }
                            } while (counter > 0)
                        } finally {
                            out.release()
                        }
                    }
                    out.build()
                }.onFailure { out.close(); throw it }.getOrThrow()
            }

        // Identity is compared first, then equals on first. A null value equals only another null.
        @JvmStatic
        fun objectsEqual(
            first: Any?,
            second: Any?,
        ): Boolean = first === second || (first != null && first == second)

        // Follows nested holders until it reaches a ComponentHolder, then casts it. A holder of
        // the wrong type fails in cast with ClassCastException. Any other object throws
        // IllegalStateException naming both interfaces.
        @JvmStatic
        fun <T : Any> unwrapComponent(
            requiredType: Class<T>,
            componentHolder: Any,
        ): T {
            if (componentHolder is ComponentHolder) {
                return requiredType.cast(componentHolder)
            }
            if (componentHolder is NestedComponentHolder) {
                return unwrapComponent(requiredType, componentHolder.unwrap())
            }
            throw IllegalStateException(
                String.format(
                    "Given component holder %s does not implement %s or %s",
                    componentHolder.javaClass,
                    ComponentHolder::class.java,
                    NestedComponentHolder::class.java,
                ),
            )
        }
    }
}
