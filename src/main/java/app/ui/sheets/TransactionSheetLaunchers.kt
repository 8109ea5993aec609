@file:JvmName("TransactionSheetLaunchers")
@file:Suppress("FunctionName", "UNCHECKED_CAST")

package app.ui.sheets

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.bindings.TransactionInputHolder
import app.model.Asset
import app.model.LabelItem
import app.pelledor.ui.bottomsheets.TransactionBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import state.AssetUiState

// The coroutine blocks the transaction sheet launches from onViewCreated.

/** The calculator's state (sign) drives the done/equals key. */
fun TransactionFlowLauncher(sheet: TransactionBottomSheet, binding: TransactionInputHolder): suspend CoroutineScope.() -> Unit =
    { transactionFlowLauncher(sheet, binding) }

/** The calculator's expression text. */
fun BindingFlowLauncher(sheet: TransactionBottomSheet, binding: TransactionInputHolder): suspend CoroutineScope.() -> Unit =
    { sheet.loadTransactionSummary(binding) }

/** The calculator's result becomes the amount. */
fun SheetFlowLauncher(sheet: TransactionBottomSheet): suspend CoroutineScope.() -> Unit =
    { sheet.launchTransactionFlow() }

/** The assets for the asset popup, with their count. */
fun ViewFlowLauncher(sheet: TransactionBottomSheet): suspend CoroutineScope.() -> Unit = {
    val (count, _) = sheet.viewModel.loadAssets()
    sheet.viewModel.observeDefaultAssets().collectLatest {
        TransactionBottomSheetCollector(sheet, null).invoke(Pair((count as Number).toInt(), it as AssetUiState), null)
    }
}

/** The edited transaction, loaded from the database. */
fun TransactionLoadJob(sheet: TransactionBottomSheet): suspend CoroutineScope.() -> Unit =
    { transactionLoadLauncher(sheet) }

/** The labels suggested while typing notes, most used first. */
fun LabelFlowLauncher(sheet: TransactionBottomSheet): suspend CoroutineScope.() -> Unit = {
    sheet.labelSuggestions = sheet.viewModel.loadLabels().second as List<LabelItem>
}

/** The sheet's asset, again whenever the assets change. */
fun AssetFlowLauncher(sheet: TransactionBottomSheet): suspend CoroutineScope.() -> Unit = {
    sheet.viewModel.observeAsset(sheet.args.assetId).collectLatest {
        AssetStateCollector(sheet, null).invoke(it as Asset?, null)
    }
}
