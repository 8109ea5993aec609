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

