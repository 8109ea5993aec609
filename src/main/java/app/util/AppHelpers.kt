package app.util

import android.graphics.Bitmap
import android.os.CancellationSignal
import androidx.fragment.app.b0_2
import androidx.lifecycle.d1_2
import collection.ViewModelKey
import date.DateRanges
import app.pelledor.billing.ActivityComponentImpl
import event.ViewEvent
import java.lang.reflect.Method
import app.model.Asset
import app.model.BudgetItem
import app.model.Label
import app.model.Report
import net.UrlRecord
import pool.BufferPool
import queries.QueryFactory
import app.query.AssetCurrencyDao
import app.query.DatabaseQueryCallable
import query.InsertOrReplacePreparedWrite
import app.query.InsertRecordCall
import query.InsertReportCall
import app.query.LongQueryTask
import app.query.QueryCallable
import app.query.QueryTask
import app.query.TransactionReportDao
import signals.CancellationHelper
import viewmodel.ViewModelEntryPoint
import viewmodel.ViewModelFactory

var backupTimestamp = 0L
var cachedMethod: Method? = null
var cachedFlag: Boolean? = null

val EMPTY_INTS = IntArray(0)
val EMPTY_ARRAY = arrayOfNulls<Any>(0)
val defaultPool = BufferPool(2)

fun getBitmapSize(bitmap: Bitmap): Int {
	// A recycled bitmap throws IllegalStateException here.
	check(!bitmap.isRecycled) {
		"Cannot obtain size for recycled bitmap: $bitmap " + "[${bitmap.width} x ${bitmap.height}] + ${bitmap.config}"
	}
	// Falls back to an estimate from the pixel format when the allocation size cannot be read.
	return try {
		bitmap.allocationByteCount
	} catch (exception: Exception) {
		// For example, a 100 x 50 RGB_565 bitmap is estimated at 2 * 100 * 50 = 10000 bytes.
		when (bitmap.config) {
			Bitmap.Config.ALPHA_8 -> 1
			Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
			Bitmap.Config.RGBA_F16 -> 8
			else -> 4
		} * bitmap.width * bitmap.height
	}
}

val UrlRecord.authority: String
	get() = buildString {
		// The password is written only when a username is present, giving "user:pass@".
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
		// A single empty segment becomes "/", while several segments are joined with no leading
		// slash, e.g. ["a","b"] gives "a/b".
		return if (pathSegments.isEmpty()) "" else if (pathSegments.size == 1) pathSegments.first()
			.ifEmpty { "/" }
		else pathSegments.joinToString("/")
	}

// Builds the view model factory from the activity's entry point.
fun createViewModelFactory(activity: b0_2, delegateFactory: d1_2): ViewModelFactory {
	val retained = (getEntryPoint(ViewModelEntryPoint::class.java, activity) as ActivityComponentImpl).retained
	val keys = ViewModelKey("app.pelledor.viewmodels.MainViewModel")
	val builder = ViewEvent(retained.app, retained.module)
	return ViewModelFactory(keys, delegateFactory, builder)
}

/**
 * An empty list gives -1.
 */
fun lastIndex(list: List<*>) = list.size - 1

fun withRuntimePrefix(name: String): String{
	return "TRuntime.".plus(name)
}

// Non-blocking database callables

// Inserts the asset after the current last position.
suspend fun insertAssetAtEnd(db: AssetCurrencyDao, asset: Asset) {
	val currencyId = asset.currencyId
	val statement = QueryFactory.create(0, "SELECT MAX(pos) FROM assets")
	// MAX(pos) is null on an empty table, which gives position 1.0; with a maximum of 3.0 the new
	// position is 4.0.
	val maxPos = DatabaseCalls.query(db.database, CancellationSignal(), QueryCallable(db, statement, 5)) as Double?
	val pos = if (maxPos != null) maxPos + 1 else 1.0
	DatabaseCalls.inTransaction(db.database, InsertRecordCall(db, currencyId, pos, asset.name, asset.notes, asset.color, asset.initBalance))
}

// Sums the report's expenses for the budget item's asset or label and stores the result.
suspend fun executeTransactionReportRunnable(db: TransactionReportDao, report: Report, item: BudgetItem, offset: Int) {
	val range = DateRanges.computeDateRange(report.toRangeOption(), offset)
	val assetId = item.assetId
	val labelId = item.labelId
	// Both ids at -1 mean no asset and no label, so the stored result is 0 without a query.
	val res = if(assetId == -1 && labelId == -1) {
		0L
	} else {
		val reportId = report.reportId.toLong()
		val start = (range.first as Number).toLong()
		val end = (range.second as Number).toLong()
		// When both ids are set, the asset query wins and the label id is ignored.
		val sum = if(assetId != -1){
			// The join yields one row per label of a transaction, so the inner GROUP BY keeps a
			// single expense per transaction before the outer SUM. The placeholders take start,
			// end, asset id, the all-labels flag, the report id, the flag again, the report id,
			// and the report id.
			val statement = QueryFactory.create(8, "\n            SELECT SUM(expense) expense FROM\n            (SELECT t.expense\n            FROM transactions t INNER JOIN transaction_labels l ON t.transaction_id = l.transaction_id\n            WHERE t.time BETWEEN ? AND ? AND\n            t.asset_id = ? AND\n            (\n                (\n                    ? = 1 AND\n                    NOT EXISTS (\n                        SELECT 1 FROM transaction_labels ll WHERE ll.transaction_id = l.transaction_id AND\n                        ll.label_id IN (SELECT label_id FROM report_labels_excl WHERE report_id = ?)\n                    )\n                )\n                OR\n                (\n                    ? = 0 AND\n                    (\n                        l.label_id IN (SELECT label_id FROM report_labels_incl WHERE report_id = ?) AND\n                        NOT EXISTS (\n                            SELECT 1 FROM transaction_labels ll WHERE ll.transaction_id = l.transaction_id AND\n                            ll.label_id IN (SELECT label_id FROM report_labels_excl WHERE report_id = ?)\n                        )\n                    )\n                )\n            )\n            GROUP BY t.transaction_id)\n        ")
			statement.bindLong(1, start)
			statement.bindLong(2, end)
			statement.bindLong(3, assetId.toLong())
			// The flag is bound twice because the query tests it once for the all-labels branch
			// and once for the included-labels branch.
			val allLabelsFlag = if(report.allLabels) 1L else 0L
			statement.bindLong(4, allLabelsFlag)
			statement.bindLong(5, reportId)
			statement.bindLong(6, allLabelsFlag)
			statement.bindLong(7, reportId)
			// Index 8, the last placeholder, is passed here with the report id.
			val signal = CancellationHelper.bindAndCreateSignal(statement, 8, reportId)
			DatabaseCalls.query(db.database, signal, QueryTask(db, statement, 9))
		} else {
			val statement = QueryFactory.create(5, "\n            SELECT SUM(expense) expense FROM\n            (SELECT t.expense\n            FROM transactions t INNER JOIN transaction_labels l ON t.transaction_id = l.transaction_id\n            WHERE t.time BETWEEN ? AND ? AND\n            t.asset_id IN (SELECT asset_id FROM report_assets WHERE report_id = ?) AND\n            l.label_id = ? AND\n            NOT EXISTS (\n                SELECT 1 FROM transaction_labels ll WHERE ll.transaction_id = l.transaction_id AND\n                ll.label_id IN (SELECT label_id FROM report_labels_excl WHERE report_id = ?)\n            )\n            GROUP BY t.transaction_id)\n        ")
			statement.bindLong(1, start)
			statement.bindLong(2, end)
			statement.bindLong(3, reportId)
			statement.bindLong(4, labelId.toLong())
			// Index 5, the last placeholder, is passed here with the report id.
			val signal = CancellationHelper.bindAndCreateSignal(statement, 5, reportId)
			DatabaseCalls.query(db.database, signal, QueryTask(db, statement, 10))
		}
		(sum as Long?) ?: 0L
	}
	val category = item.category
	val limit = item.limit
	DatabaseCalls.inTransaction(db.database, InsertOrReplacePreparedWrite(db, category, item.assetId, item.labelId, limit, res))
}

// Returns false without inserting when a label with the same name already exists.
suspend fun executeInsertLabelRunnable(db: AssetCurrencyDao, label: Label): Boolean {
	val name = label.name
	val statement = QueryFactory.create(1, "SELECT EXISTS(SELECT * FROM labels WHERE name = ?)")
	// SQL `name = NULL` is never true, so a null name never counts as existing and is always
	// inserted.
	if(name == null) {
		statement.bindNull(1)
	} else {
		statement.bindString(1, name)
	}
	val exists = DatabaseCalls.query(db.database, CancellationSignal(), QueryCallable(db, statement, 16)) as Boolean
	if (exists) return false
	DatabaseCalls.inTransaction(db.database, LongQueryTask(db, label.active, label.name, label.notes, label.colorValue, label.iconId, 0))
	return true
}

// Inserts the report after the current last position and returns its new id.
suspend fun howReport(db: TransactionReportDao, report: Report): Int {
	val statement = QueryFactory.create(0, "SELECT MAX(pos) FROM reports")
	// Same rule as for assets: an empty table gives 1.0, otherwise the maximum plus one.
	val maxPos = DatabaseCalls.query(db.database, CancellationSignal(), DatabaseQueryCallable(db, statement, 3)) as Double?
	val pos = if (maxPos != null) maxPos + 1 else 1.0
	val id = DatabaseCalls.inTransaction(db.database, InsertReportCall(db, pos, report.name, report.rangeType, report.rangeOffset,
		report.rangeStart, report.rangeEnd, report.filterIncome, report.filterExpense,
		report.allLabels, report.filtersHash))
	// Converting Long to Int keeps only the low 32 bits, so ids above Int.MAX_VALUE would wrap.
	return (id as Number).toLong().toInt()
}
