package app.util

import android.os.CancellationSignal
import android.text.TextUtils
import androidx.work.impl.WorkDatabase
import app.actions.IndexedAction
import app.auth.PhoneSecondFactorInfo
import app.auth.SecondFactorInfo
import app.auth.TotpSecondFactorInfo
import app.common.Checks
import work.WorkerConfig
import app.database.QueryPool
import app.helpers.CancellationHelper
import app.query.AssetCurrencyDao
import app.query.CountCall
import app.query.IntQueryCallable
import app.query.QueryCallable
import app.query.TransactionReportDao
import app.model.Label
import app.scheduling.WorkSchedulers
import app.scheduling.WorkUpdateTask
import app.scheduling.WorkerListener
import app.scheduling.WorkerRegistry
import app.workspec.WorkSpec
import app.pelledor.core.DispatchLambda
import com.google.android.gms.internal.firebase_auth_api.zzady
import com.google.android.gms.internal.firebase_auth_api.zzaet
import com.google.android.play.core.internal.zzck
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream

@JvmField
val sharedIndexedAction: IndexedAction = IndexedAction(2)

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
    // An unknown id throws rather than creating new work.
    val oldWorkSpec = workSpecDao.getWorkSpec(id)
        ?: throw IllegalArgumentException("Worker with $id doesn't exist")

    // Work that has already finished is left unchanged, with no error.
    if (CancellationHelper.isFinished(oldWorkSpec.state)) return
    // Throws only when exactly one of the two specs is periodic.
    if ((oldWorkSpec.isPeriodic() xor workSpec.isPeriodic())) {
        val printOldWorkerType = DispatchLambda.describe
        throw UnsupportedOperationException(
            "Can\'t update ${printOldWorkerType(oldWorkSpec)} Worker to " +
                "${printOldWorkerType(workSpec)} Worker. Update operation must preserve " +
                "worker\'s type."
        )
    }
    val needsReschedule = workerSchedulerRegistry.isEnqueued(id)
    // Each scheduler gets onReplaced for this id before the update is written.
    if (!needsReschedule) {
        for (scheduler in schedulers) {
            scheduler.onReplaced(id)
        }
    }
    val updateTask = WorkUpdateTask(
        workManagerDatabase, workSpec, oldWorkSpec, schedulers, id, tags, needsReschedule
    )
    // If run() throws, setTransactionSuccessful is skipped and endTransaction rolls the update
    // back.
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
    // TextUtils.isEmpty is also true for null, so a phone number takes precedence over TOTP info.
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
    // Null when the enrollment has neither a phone number nor TOTP info.
    return totpFactorInfo
}

fun applyPatch(oldData: PatchSource, patch: InputStream, newData: PatchSink, newSize: Long) {
    // 16 shl 10 is a 16384-byte copy buffer; the patch stream is buffered in 4096-byte blocks.
    val scratch = ByteArray(16 shl 10)
    val patchByteStream = BufferedInputStream(patch, 4 shl 10)
    val patchIn = DataInputStream(patchByteStream)
    val magic = patchIn.readInt()
    // 0xD1FFD1FF
    if (magic != -771763713) {
        throw zzck("Unexpected magic=${java.lang.String.format("%x", magic)}")
    }
    // The version is a single byte, so an empty stream gives -1 and also fails this check.
    val version: Int = patchIn.read()
    if (version != 4) {
        throw zzck("Unexpected version=${version}")
    }
    var outputSize: Long = 0
    // The output is flushed both at the end marker and when reading the patch fails.
    try {
        while (true) {
            // Bytes still allowed in the output, e.g. newSize 1000 after 600 written gives 400.
            val patchLimit = newSize - outputSize
            val ctrl: Int = patchIn.read()
            // The stream must end with an explicit 0 marker; running out first is an error.
            if (ctrl == -1) {
                throw IOException("Patch file overrun")
            }
            if (ctrl == 0) {
                return
            }
            val procRead: Int
            when (ctrl) {
                // 0xF7 and 0xF8 copy literal bytes from the patch, with a 2-byte or 4-byte length.
                0x0f7 -> {
                    val n: Int = patchIn.readUnsignedShort()
                    copyFromStream(scratch, patchIn, newData, n, patchLimit)
                    procRead = n
                }
                0x0f8 -> {
                    val n: Int = patchIn.readInt()
                    copyFromStream(scratch, patchIn, newData, n, patchLimit)
                    procRead = n
                }
                0x0f9 -> {
                    // 0xF9 to 0xFF copy from the old data. The offset is 2 bytes for 0xF9 to 0xFB,
                    // 4 bytes for 0xFC to 0xFE and 8 bytes for 0xFF, followed by a 1, 2 or 4-byte
                    // length.
                    val oldPos: Long = patchIn.readUnsignedShort().toLong()
                    val n: Int = patchIn.read()
                    // read() signals end of stream with -1, while readUnsignedShort and readInt
                    // throw on their own.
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
                    val oldPos: Long = patchIn.readLong()
                    val n: Int = patchIn.readInt()
                    copyStreamSegment(scratch, oldData, newData, oldPos, n, patchLimit)
                    procRead = n
                }
                else -> {
                    // Control bytes 1 to 0xF6 are themselves the length of the literal bytes that
                    // follow.
                    val n = ctrl
                    copyFromStream(scratch, patchIn, newData, n, patchLimit)
                    procRead = n
                }
            }
            // The running total sets the next patchLimit.
            outputSize += procRead
        }
    } finally {
        newData.flush()
    }
}
