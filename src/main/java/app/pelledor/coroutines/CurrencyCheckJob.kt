package app.pelledor.coroutines

import app.pelledor.ui.fragments.CurrencyFragment
import app.model.Account2
import app.util.loadCurrencyDefinition
import app.pelledor.utils.UiHelpers
import androidx.room.withTransaction
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import pro.pelledor.R

class CurrencyCheckJob(
    private val fragment: CurrencyFragment,
    private val request: Account2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val dao = fragment.getMainViewModel().dao
        // Only a false result gives feedback, a generic error snackbar; a true result stays
        // silent.
        // The reset runs the currency's def row back in, as SwitchFunction kind 0 does.
        val isUpdated = dao.database.withTransaction { loadCurrencyDefinition(dao, request.currencyId) }
        if (!isUpdated) {
            UiHelpers.showMessage(fragment.binding.root, fragment.getString(R.string.something_went_wrong), null)
        }
    }
}
