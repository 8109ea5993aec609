/*
 * Collects the account fragment's view-model event flow with an AccountCollector built with 2,
 * suspending while the collection runs.
 */
package app.pelledor.coroutines

import app.common.AccountCollector
import app.pelledor.ui.fragments.AccountFragment

class AccountLoadJob(
    private val fragment: AccountFragment
) {
    suspend operator fun invoke() {
        fragment.getViewModel().eventFlow.collect(AccountCollector(fragment, 2))
    }
}
