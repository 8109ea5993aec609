/*
 * Keeps the home screen supplied with the asset list. While the fragment's view is at least
 * STARTED, a Room flow over the assets table, ordered by pos, is collected. Each emission goes to
 * HomeAssetsCoroutine. Leaving STARTED cancels the collection, and coming back restarts it.
 */
package app.pelledor.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.room.CoroutinesRoom
import app.pelledor.ui.fragments.HomeFragment
import app.query.QueryCallable
import kotlinx.coroutines.flow.collectLatest

internal suspend fun homeLoadLauncherCoroutine(fragment: HomeFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { homeLoadCoroutine(fragment) }
}

internal suspend fun homeLoadCoroutine(fragment: HomeFragment) {
    val dao = fragment.viewModel.dao
    val query = da.e_2.c(0, "SELECT * FROM assets ORDER BY pos")
    val tables = arrayOf("assets")
    // The flow runs the query again whenever the assets table changes.
    val assetsFlow = CoroutinesRoom.createFlow(dao.database, false, tables, QueryCallable(dao, query, 1))
    @Suppress("UNCHECKED_CAST")
    assetsFlow.collectLatest(HomeAssetsCoroutine(fragment, null) as suspend (Any?) -> Unit)
}
