package app.common

import androidx.paging.PagingData

/** The assets (app.model.Asset) the transaction sheet's asset popup lists. */
typealias AssetPage = PagingData<Any>
