package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import app.model.LabelItem
import app.model.Transaction
import app.query.IdPairQueryCallable
import app.query.IntQueryCallable
import app.query.LongQueryTask
import app.query.TransactionInsert
import app.query.TransactionReportDao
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

  val id = CoroutineDatabaseHelper.execute(
    dao.database,
    TransactionInsert(
      dao = dao,
      assetId = transaction.assetId,
      time = transaction.timeStamp,
      income = transaction.income,
      expence = transaction.expense,
      notes = transaction.notes
    )
  ).toLong()

  // Missing income or expense counts as 0, e.g. income 500 and expense 200 give 300.
  val trxAmount = (transaction.income ?: 0L) - (transaction.expense ?: 0L)
  dao.deleteTransactionsForAsset(transaction.assetId, trxAmount)
  dao.deleteTransactionsInRange(
    assetId = transaction.assetId, timeStamp = transaction.timeStamp,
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
      labelId = CoroutineDatabaseHelper.execute(
        dao.database,
        LongQueryTask(
          dao,
          it.selected,
          it.value,
          null,
          it.colorStart,
          it.colorEnd,
          1
        )
      ).toInt()
    }
    if (labelId > 0) {
      val linked = CoroutineDatabaseHelper.execute(
        dao.database,
        IdPairQueryCallable(
          dao = dao,
          transactionId = id.toInt(),
          labelId = labelId,
          0
        )
      ).toLong()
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
    val (time, duration) = it.rangeFor(period)

    // Only reports whose range contains the transaction are updated.
    if (time.toLong() <= transaction.timeStamp && transaction.timeStamp <= duration.toLong()) {
      dao.queryByTimeRange(
        timeStamp = it.id,
        income = transaction.income ?: 0L,
        expense = transaction.expense ?: 0L
      )
      dao.fetchTransactionsBefore(
        it.id,
        transaction.assetId,
        transaction.expense ?: 0L
      )
      labels.forEach { labelId ->
        dao.updateLabelTotal(it.id, labelId, transaction.expense ?: 0L)
      }
    }
  }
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
    sa.a_2.d().a("No perf logcat meta data found " + e.message)
    false
  } catch (e: NullPointerException) {
    sa.a_2.d().a("No perf logcat meta data found " + e.message)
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
    x8.g_2.d()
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
  val messageType = if (d9.b_2.f(data)) "display" else "data"
  // The message type is attached only to "_nr" and "_nf" events.
  if ("_nr" == event || "_nf" == event) {
    params.putString("_nmc", messageType)
  }
  if (Log.isLoggable("FirebaseMessaging", 3)) {
    Log.d("FirebaseMessaging", "Logging to scion event=$event scionPayload=$params")
  }
  val connector = x8.g_2.d().b(b9.b_2::class.java)
  if (connector != null) {
    (connector as b9.c_2).a(params, "fcm", event)
  } else {
    Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing")
  }
}
