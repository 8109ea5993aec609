package app.pelledor.coroutines

import app.pelledor.ui.fragments.LabelFragment
import app.model.Label
import app.query.TransactionLambda
import com.google.android.material.textfield.TextInputLayout
import tasks.LoadSettingsCoroutine
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.room.withTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import pro.pelledor.R

/**
 * Saves labelModel from LabelFragment. A blank name returns with no message. For a new label
 * (isNew), the outcome waits on a database transaction. Otherwise LoadSettingsCoroutine is handed
 * off and navigation runs with no suspension point.
 */
class LabelSaver(
    @JvmField val labelModel: Label,
    @JvmField val fragment: LabelFragment,
    completion: Continuation<Any?>?
) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = fragment
        val result_ = run {
                val label = labelModel
                if(label.name.isBlank()) {
                    return Unit
                }
                // A blank description is stored as null, so blank and missing end up the same.
                label.notes?.let { d ->
                    if (d.isBlank()) {
                        label.notes = null
                    }
                }
                val exists = if(fragment.tagViewModel.isNew) {
                    val mainViewModel = fragment.mainViewModel
                    val dao = mainViewModel.dao
                    val transaction = TransactionLambda(dao, label, 1)
                    @Suppress("UNCHECKED_CAST")
                    dao.database.withTransaction(transaction as suspend () -> Any?)
                } else {
                    val mainViewModel = fragment.mainViewModel
                    mainViewModel.viewModelScope.launch(block = LoadSettingsCoroutine(mainViewModel, label, null))
                    NavHostFragment.findNavController(fragment).navigateUp()
                    return Unit
                }
                exists
        }

        // The result arrives either returned at once or delivered on resume, and is read as a
        // Boolean. True leaves the screen, and false keeps it open with the duplicate error on
        // sixthView.
        if(result_ as Boolean) {
            NavHostFragment.findNavController(fragment).navigateUp()
        } else {
            val buttonView = (fragment.binding.sixthView as TextInputLayout)
            buttonView.error = fragment.getString(R.string.error_label_duplicate)
        }

        return Unit
    }
}
