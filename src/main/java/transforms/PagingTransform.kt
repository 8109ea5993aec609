package transforms

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import app.items.AccountItem
import app.items.AdapterItem
import app.items.SeparatorItem
import app.model.Account2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Id-switch transform of a paged currency list: 3 wraps each currency as a row, 4 puts the header
 * of each currency type above its first row.
 */
@Suppress("UNCHECKED_CAST")
class PagingTransform(source: Flow<PagingData<*>>, kind: Int) : Flow<PagingData<AdapterItem>> by (
    when (kind) {
        3 -> source.map { data -> (data as PagingData<Account2>).map { AccountItem(it) as AdapterItem } }
        else -> source.map { data ->
            (data as PagingData<AdapterItem>).insertSeparators { before, after ->
                val next = (after as? AccountItem)?.account ?: return@insertSeparators null
                val previous = (before as? AccountItem)?.account
                if (previous == null || previous.type != next.type) SeparatorItem(next.type, previous == null) else null
            }
        }
    }
)
