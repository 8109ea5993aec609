package app.pelledor.coroutines

import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.pelledor.ui.fragments.LabelFragment
import app.pelledor.viewmodels.MainViewModel
import extensions.showSnackbar
import flows.runInContext
import app.model.Label
import pro.pelledor.R
import repository.RepositoryTask

internal class LabelDeleteHandler(
    private val labelRepo: Label,
    private val frag: LabelFragment
) {
    suspend fun handle() {
        val viewModel: MainViewModel = frag.viewModel
        val repository = viewModel.repository
        // Runs RepositoryTask in repository.context and waits for its Int result code.
        val result: Int = runInContext(
            repository.context,
            RepositoryTask(repository, labelRepo, 2)
        )
        // 1: go back, -1: cannot delete, -2: cannot delete the last one
        when (result) {
            // Any other result code matches no branch and does nothing.
            1 -> NavigationHelper.of(frag).pop()
            -1 -> {
                // Both failure branches show a snackbar on the binding root, wording chosen by
                // isPerson.
                val root: CoordinatorLayout = frag.binding.root
                val msg: String = frag.getString(
                    if (frag.tagViewModel.isPerson) R.string.can_not_delete_person
                    else R.string.can_not_delete_tag
                )
                showSnackbar(root, msg, null, 6)
            }
            -2 -> {
                // Same as -1, but with the last-item message.
                val root: CoordinatorLayout = frag.binding.root
                val msg: String = frag.getString(
                    if (frag.tagViewModel.isPerson) R.string.can_not_delete_last_person
                    else R.string.can_not_delete_last_tag
                )
                showSnackbar(root, msg, null, 6)
            }
        }
    }
}
