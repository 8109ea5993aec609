package app.pelledor.coroutines

import app.pelledor.ui.fragments.LabelFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation
import app.query.QueryCallable
import da.e_2
import app.util.n0_2

/**
 * Invoked as a suspend function; the view model, label id and DAO are read inside the block passed
 * to repeatOnLifecycle, not at construction.
 */
class LabelListStarter(private val fragment: LabelFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val viewModel = fragment.viewModel.value
            val labelId = fragment.tagViewModel.labelId
            val labelDao = viewModel.dao
            // Looks up the label by id and observes the labels table
            val statement = e_2.c(1, "SELECT * FROM labels WHERE label_id = ?")
            // The label id is widened to Long before binding.
            statement.bindLong(1, labelId.toLong())
            val labels = n0_2.N(
                labelDao.database,
                arrayOf("labels"),
                QueryCallable(labelDao, statement, 13)
            )
            @Suppress("UNCHECKED_CAST")
            labels.collectLatest(LabelStateCollector(fragment, null) as suspend (Any?) -> Unit)
        }
    }
}
