/*
 * Deletes a label inside one Room transaction and reacts to the Int code that the transaction
 * returns. invoke lets the handler serve as a coroutine body by calling handle. The RepositoryTask
 * is built from the dao, the label and 2. withTransaction commits if the task returns and rolls
 * back if it throws; in that case the exception propagates and no branch of the when runs.
 */
package app.pelledor.coroutines

import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.pelledor.ui.fragments.LabelFragment
import app.pelledor.viewmodels.MainViewModel
import app.pelledor.utils.UiHelpers
import androidx.navigation.fragment.NavHostFragment
import androidx.room.withTransaction
import app.query.TransactionLambda as RepositoryTask
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.model.Label
import pro.pelledor.R

internal class LabelDeleteHandler(
    private val labelRepo: Label,
    private val frag: LabelFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = handle()

    suspend fun handle() {
        val viewModel: MainViewModel = frag.mainViewModel
        val repository = viewModel.dao
        // Runs RepositoryTask in a transaction of the database and waits for its Int result code.
        @Suppress("UNCHECKED_CAST")
        val result: Int = repository.database.withTransaction(
            RepositoryTask(repository, labelRepo, 2) as suspend () -> Int
        )
        // 1: go back, -1: cannot delete, -2: cannot delete the last one
        when (result) {
            // Any code other than 1, -1 or -2 leads to no navigation and no message.
            1 -> NavHostFragment.findNavController(frag).navigateUp()
            -1 -> {
                // Both error branches take their wording from tagViewModel.isPerson, so persons
                // and tags get distinct text.
                val root: CoordinatorLayout = frag.binding.coordinatorRoot
                val msg: String = frag.getString(
                    if (frag.tagViewModel.isPerson) R.string.can_not_delete_person
                    else R.string.can_not_delete_tag
                )
                UiHelpers.showMessage(root, msg, null)
            }
            -2 -> {
                // Same as the -1 branch, but with the wording for the last remaining person or
                // tag.
                val root: CoordinatorLayout = frag.binding.coordinatorRoot
                val msg: String = frag.getString(
                    if (frag.tagViewModel.isPerson) R.string.can_not_delete_last_person
                    else R.string.can_not_delete_last_tag
                )
                UiHelpers.showMessage(root, msg, null)
            }
        }
    }
}
