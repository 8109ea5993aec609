@file:JvmName("AppHelpersKt")

package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import app.model.Asset
import app.model.LabelItem
import app.model.Transaction
import app.query.AssetCurrencyDao
import app.query.CountCall
import app.query.IdPairQueryCallable
import app.query.IntQueryCallable
import app.query.LongQueryTask
import app.query.TransactionInsert
import app.query.TransactionReportDao
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.messaging.NotificationParams
import com.google.firebase.perf.logging.AndroidLogger
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections

@JvmField
var traceTagApp: Long = 0

@JvmField
var isTagEnabledMethod: Method? = null

@JvmField
var perfLogcatEnabled: Boolean? = null

@JvmField
val sharedDelegate = q4.m_2(2)

suspend fun processEvents(dao: TransactionReportDao, transaction: Transaction, period: Int) {
  // An empty list gets a placeholder label whose positive id is linked directly without being
  // stored; null labels stay null and the function returns early below.
  if (transaction.labels?.isEmpty() == true) {
    transaction.labels = singletonList(LabelItem(999999999, false, "Without label", 1, 1))
  }

  val id = (CoroutineDatabaseHelper.execute(
    dao.database,
    TransactionInsert(
      dao,
      transaction.assetId,
      transaction.time,
      transaction.income,
      transaction.expense,
      transaction.notes
    )
  ) as Number).toLong()

  // Missing income or expense counts as 0, e.g. income 500 and expense 200 give 300.
  val trxAmount = (transaction.income ?: 0L) - (transaction.expense ?: 0L)
  dao.deleteTransactionsForAsset(transaction.assetId, trxAmount)
  dao.deleteTransactionsInRange(
    assetId = transaction.assetId, timeStamp = transaction.time,
    income = transaction.income ?: 0L, expense = transaction.expense ?: 0L
  )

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
    if (labelId > 0) {
      val linked = (CoroutineDatabaseHelper.execute(
        dao.database,
        IdPairQueryCallable(
          dao,
          id.toInt(),
          labelId,
          0
        )
      ) as Number).toLong()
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
      // The stored id is written back so the id list built below holds database ids.
      it.id = labelId
    }
  }

  val labels = transaction.labels?.map { label -> label.id } ?: listOf()
  // Nothing more to update when the transaction has no labels.
  if (labels.isEmpty()) {
    return
  }

  val assets = dao.listReportAssetsByLabels(
    assetId = transaction.assetId,
    labels = labels
  )

  assets.forEach {
    val (time, duration) = it.dateRange(period)

    // Only reports whose range contains the transaction are updated.
    if ((time as Number).toLong() <= transaction.time && transaction.time <= (duration as Number).toLong()) {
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

suspend fun countMatches(
    dao: TransactionReportDao,
    transaction: Transaction,
    offset: Int,
): Int? {
    // Returns null when the transaction is not found; a missing previous or current value counts
    // as 0 below.
    val timeSlot = dao.findTransactionById(transaction.transactionId) ?: return null
    val labels = dao.listLabelsForTransaction(transaction.transactionId).toMutableList()
    if (dao.hasTransactionLabel(transaction.transactionId)) {
        // Placeholder entry for transactions without a label
        labels += LabelItem(999999999, false, "Without label", 1, 1)
    }
    CoroutineDatabaseHelper.execute(dao.database, IntQueryCallable(dao, timeSlot.id, 0))
    val offsetTimestamp = timeSlot.currentValue ?: 0L
    // With currentValue 500 and previousValue 200 this is 300.
    val previousTimestamp = offsetTimestamp - (timeSlot.previousValue ?: 0L)
    dao.deleteTransactionsForAsset(timeSlot.ownerId, previousTimestamp)
    val currentTimestamp = timeSlot.timestamp
    val negatedPrevious = -(timeSlot.previousValue ?: 0L)
    val negatedCurrent = -(timeSlot.currentValue ?: 0L)
    dao.deleteTransactionsInRange(timeSlot.ownerId, currentTimestamp, negatedPrevious, negatedCurrent)
    CoroutineDatabaseHelper.execute(dao.database, IntQueryCallable(dao, timeSlot.ownerId, 4))
    for (label in labels) {
        val updatedCount = CoroutineDatabaseHelper.execute(
            dao.database,
            IdPairQueryCallable(dao, timeSlot.id, label.id, 1),
        ) as Number
        // Only labels whose update touched at least one row get the follow-up query.
        if (updatedCount.toInt() > 0) {
            CoroutineDatabaseHelper.execute(dao.database, IntQueryCallable(dao, label.id, 2))
        }
    }
    val labelIds = ArrayList<Int>(labels.size)
    for (label in labels) {
        labelIds.add(label.id)
    }
    // With no labels there is nothing to match, so the asset scan is skipped.
    if (labelIds.isEmpty()) {
        return timeSlot.ownerId
    }
    val assets = dao.listReportAssetsByLabels(timeSlot.ownerId, labelIds)
    for (asset in assets) {
        val range = asset.dateRange(offset)
        val min = (range.first as Number).toLong()
        val max = (range.second as Number).toLong()
        val timestamp = timeSlot.timestamp
        // Both range ends are inclusive.
        if (min <= timestamp && timestamp <= max) {
            val assetId = asset.reportId
            val previousValue = timeSlot.previousValue ?: 0L
            val currentValue = timeSlot.currentValue ?: 0L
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
    // Checked first, so a lone asset yields -2 even when its count is positive.
    dao.countAssets() <= 1 -> -2 // at most one asset exists
    // Only a count above zero yields 1; zero or a negative count falls through to -1.
    (CoroutineDatabaseHelper.execute(dao.database, CountCall(dao, asset.assetId, 3)) as Int) > 0 -> 1 - 0 // normal
    else -> 1 - 2 // nothing counted
}

fun isPerfLogcatEnabled(context: Context): Boolean {
  // Only a successful read is cached, so a failed lookup is retried on the next call.
  val cached = perfLogcatEnabled
  if (cached != null) {
    return cached
  }
  return try {
    // 128 is PackageManager.GET_META_DATA; with no meta-data the bundle is null and the
    // NullPointerException below yields false.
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

fun isTraceEnabled(): Boolean {
  try {
    // Trace.isEnabled is tried only until the reflection path has been cached; once
    // isTagEnabledMethod is set, every call goes through reflection.
    if (isTagEnabledMethod == null) {
      return Trace.isEnabled()
    }
  } catch (e: NoSuchMethodError) {
  } catch (e: NoClassDefFoundError) {
  }
  var enabled = false
  // Falls back to Trace.isTagEnabled through reflection when Trace.isEnabled is unavailable.
  try {
    // The field and method are looked up once and then reused from the globals.
    if (isTagEnabledMethod == null) {
      traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
      isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
    }
    // Only failures thrown inside isTagEnabled are rethrown, with a RuntimeException cause passed
    // on unwrapped; lookup failures are logged and give false.
    enabled = isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
  } catch (e: Exception) {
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

fun <T> singletonList(element: T): List<T> {
  return Collections.singletonList(element)
}

fun <T> listOfElements(vararg elements: T): List<T> {
  // A non-empty result is backed by the vararg array.
  return if (elements.size > 0) elements.asList() else emptyList()
}

fun logToScion(bundle: Bundle?, event: String?) {
  try {
    FirebaseApp.getInstance()
  } catch (e: IllegalStateException) {
    Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.")
    return
  }
  val data = bundle ?: Bundle()
  val params = Bundle()
  val composerId = data.getString("google.c.a.c_id")
  // Composer id and label are kept even when empty, unlike label and channel below.
  if (composerId != null) {
    params.putString("_nmid", composerId)
  }
  val composerLabel = data.getString("google.c.a.c_l")
  if (composerLabel != null) {
    params.putString("_nmn", composerLabel)
  }
  val messageLabel = data.getString("google.c.a.m_l")
  if (!TextUtils.isEmpty(messageLabel)) {
    params.putString("label", messageLabel)
  }
  val messageChannel = data.getString("google.c.a.m_c")
  if (!TextUtils.isEmpty(messageChannel)) {
    params.putString("message_channel", messageChannel)
  }
  var topic = data.getString("from")
  var deviceTime: String? = null
  // Only senders of the form "/topics/..." are reported as a topic.
  if (topic == null || !topic.startsWith("/topics/")) {
    topic = null
  }
  if (topic != null) {
    params.putString("_nt", topic)
  }
  val timestamp = data.getString("google.c.a.ts")
  if (timestamp != null) {
    try {
      // A non-numeric value is logged and omitted; the other parameters are still sent.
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
  // The message type is attached only to "_nr" and "_nf" events.
  if ("_nr" == event || "_nf" == event) {
    params.putString("_nmc", messageType)
  }
  if (Log.isLoggable("FirebaseMessaging", 3)) {
    Log.d("FirebaseMessaging", "Logging to scion event=$event scionPayload=$params")
  }
  val connector = FirebaseApp.getInstance().get(AnalyticsConnector::class.java)
  if (connector != null) {
    connector.logEvent("fcm", event, params)
  } else {
    Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing")
  }
}
