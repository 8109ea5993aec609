package app.pelledor.coroutines

import app.pelledor.ui.fragments.LabelFragment
import da.e_2
import app.query.QueryCallable
import app.util.n0_2
import rd.l_2
import v2.g_2

/**
 * Invoked as a suspend function; the view model, label id and DAO are read inside the block passed
 * to l_2.w0, not at construction.
 */
class LabelListStarter(private val fragment: LabelFragment) {

    suspend operator fun invoke() {
        l_2.w0(fragment) {
            val viewModel = fragment.viewModel.value
            val labelId = fragment.tagViewModel.labelId
            val labelDao = viewModel.labelDao
            // Looks up the label by id and observes the labels table
            val statement = e_2.c(1, "SELECT * FROM labels WHERE label_id = ?")
            // The label id is widened to Long before binding.
            statement.X(1, labelId.toLong())
            val labels = n0_2.N(
                labelDao.database,
                arrayOf("labels"),
                QueryCallable(labelDao, statement, 13)
            )
            g_2.o(labels, LabelStateCollector(fragment))
        }
    }
}
