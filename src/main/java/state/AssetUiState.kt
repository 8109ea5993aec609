package state

import androidx.paging.PagingData
import app.items.AdapterItem

/** The grouped currency list as the currency pickers page it. */
typealias AssetUiState = PagingData<AdapterItem>
