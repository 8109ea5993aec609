package app.pelledor.coroutines

import app.pelledor.ui.fragments.HomeFragment
import app.query.QueryCallable
import kotlinx.coroutines.flow.collectLatest

internal suspend fun homeLoadLauncherCoroutine(fragment: HomeFragment) {
    rd.l_2.w0(fragment) { homeLoadCoroutine(fragment) }
}

internal suspend fun homeLoadCoroutine(fragment: HomeFragment) {
    val dao = fragment.viewModel.assetCurrencyDao
    val query = da.e_2.c(0, "SELECT * FROM assets ORDER BY pos")
    // The query reads only "assets", and rows come ordered by pos.
    val tables = arrayOf("assets")
    val assetsFlow = j8.n0_2.N(dao.db, tables, QueryCallable(dao, query, 1))
    // A newer asset list cancels a still-running homeAssetsCollectCoroutine.
    assetsFlow.collectLatest { assets -> homeAssetsCollectCoroutine(fragment, assets) }
}
