package pagingsource

import android.database.Cursor
import androidx.paging.PagingSource

/** Paging's load types under the names SharedUtils' page query uses; key() is the params' key. */
typealias LoadParams = PagingSource.LoadParams<Int>

typealias LoadParamsAppend = PagingSource.LoadParams.Append<*>

typealias LoadParamsPrepend = PagingSource.LoadParams.Prepend<*>

typealias LoadParamsRefresh = PagingSource.LoadParams.Refresh<*>

typealias LoadResultPage = PagingSource.LoadResult.Page<Int, Any>

/** A page of rows (none null), its neighbour keys and the counts of items before and after it. */
@Suppress("UNCHECKED_CAST")
fun LoadResultPage(data: List<*>, prevKey: Int?, nextKey: Int?, itemsBefore: Int, itemsAfter: Int): LoadResultPage =
    PagingSource.LoadResult.Page(data as List<Any>, prevKey, nextKey, itemsBefore, itemsAfter)

/** room-paging's row conversion: the rows of a cursor as items. */
typealias RowConverter = (Cursor) -> List<Any?>

/** Ktor's StringValues.forEach callback. */
typealias EntryCallback = (String, List<String>) -> Unit

fun PagingSource.LoadParams<Int>.key(): Int? = key

/** A paging source factory with no source yet, as SharedUtils keeps one. */
class PagingSourceFactory
