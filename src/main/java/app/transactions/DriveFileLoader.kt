/*
 * Loads Drive items into Paging one page per load. Each load wraps the key in a DriveTask with a
 * TaskCompletionSource and runs it on the helper's executor. It then suspends until the task
 * yields a pair of next-page key and items.
 */
package app.transactions

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.backup.DriveHelper
import app.backup.DriveTask
import com.google.android.gms.tasks.TaskCompletionSource
import kotlinx.coroutines.tasks.await

internal class DriveFileLoader(private val driveHelper: DriveHelper) :
    PagingSource<String, Any>() {
    override fun getRefreshKey(state: PagingState<String, Any>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Any> {
        return try {
            val page = params.key
            val completionSource = TaskCompletionSource<Pair<String?, List<Any>>>()
            driveHelper.executor.execute(DriveTask(completionSource, driveHelper, page, 0))
            val nextPage = completionSource.task.await()

            // Paging only moves forward: prevKey is always null, and a null first element ends the
            // list.
            LoadResult.Page(data = nextPage.second, prevKey = null, nextKey = nextPage.first)
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }
}
