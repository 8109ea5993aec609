@file:JvmName("UpdateTransactionJob")

package app.jobs

import app.model.Transaction
import app.pelledor.viewmodels.MainViewModel
import kotlinx.coroutines.CoroutineScope
import tasks.refreshCount

/**
 * The sheet's save of an edited transaction: refreshCount moves the stored version's amounts back
 * and applies the new ones, reloads the lists of the old and the new asset and redraws the widgets.
 */
@Suppress("FunctionName")
fun UpdateTransactionJob(transaction: Transaction, viewModel: MainViewModel): suspend CoroutineScope.() -> Unit = {
    refreshCount(viewModel, transaction)
}
