/*
 * Holds a process-wide timestamp and a helper that assembles a ViewModelFactory for an activity.
 * The helper looks up the activity's entry point and uses the retained component's app and module
 * to build a ViewEvent. It pairs that with a key naming the main view model and the caller's
 * delegate factory.
 */
package app.util

import android.graphics.Bitmap
import android.os.CancellationSignal
import androidx.fragment.app.b0_2
import androidx.lifecycle.d1_2
import collection.ViewModelKey
import date.DateRanges
import app.pelledor.billing.ActivityComponentImpl
import event.ViewEvent
import app.model.Asset
import app.model.BudgetItem
import app.model.Label
import app.model.Report
import net.UrlRecord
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

/**
 * Top-level mutable value shared across the process; it starts at zero.
 */
var backupTimestamp = 0L

// Builds the view model factory from the activity's entry point.
fun createViewModelFactory(activity: b0_2, delegateFactory: d1_2): ViewModelFactory {
	// The cast throws ClassCastException if the entry point is not an ActivityComponentImpl.
	val retained = (getEntryPoint(ViewModelEntryPoint::class.java, activity) as ActivityComponentImpl).retained
	val keys = ViewModelKey("app.pelledor.viewmodels.MainViewModel")
	val builder = ViewEvent(retained.app, retained.module)
	return ViewModelFactory(keys, delegateFactory, builder)
}
