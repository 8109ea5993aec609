package app.pelledor.coroutines

import app.pelledor.ui.fragments.CurrencyFragment
import app.model.Account2
import app.query.IdCallable
import pro.pelledor.R

class CurrencyCheckJob(
    private val fragment: CurrencyFragment,
    private val request: Account2
) {
    suspend operator fun invoke() {
        val dao = fragment.getMainViewModel().dao
        // Only a false result gives feedback, a generic error snackbar; a true result stays
        // silent.
        val isUpdated = v2.g_2.W(dao.db, IdCallable(request.accountId, 0, dao)) as Boolean
        if (!isUpdated) {
            showSnackbar(fragment.binding.root, fragment.getString(R.string.something_went_wrong))
        }
    }
}
