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
