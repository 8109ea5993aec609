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
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.query.QueryTask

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

/** The assets for the asset popup, each with its currency and with their count, again whenever they change. */
fun ViewFlowLauncher(sheet: TransactionBottomSheet): suspend CoroutineScope.() -> Unit = {
    sheet.viewModel.assetsFlow.collectLatest {
        TransactionBottomSheetCollector(sheet, null).invoke(it, null)
    }
}

/** The edited transaction, loaded from the database. */
fun TransactionLoadJob(sheet: TransactionBottomSheet): suspend CoroutineScope.() -> Unit =
    { transactionLoadLauncher(sheet) }

/** The labels suggested while typing notes, most used first, again whenever the labels change. */
fun LabelFlowLauncher(sheet: TransactionBottomSheet): suspend CoroutineScope.() -> Unit = {
    val source = sheet.viewModel.database
    val query = RoomSQLiteQuery.acquire("SELECT label_id AS id, is_person, name, color, icon FROM labels ORDER BY usages DESC, name ASC", 0)
    CoroutinesRoom.createFlow(source.database, false, arrayOf("labels"), QueryTask(source, query, 24)).collectLatest {
        sheet.labelSuggestions = it as List<LabelItem>
    }
}

/** The sheet's asset, again whenever the assets change. */
fun AssetFlowLauncher(sheet: TransactionBottomSheet): suspend CoroutineScope.() -> Unit = {
    sheet.viewModel.observeAsset(sheet.args.assetId).collectLatest {
        AssetStateCollector(sheet, null).invoke(it as Asset?, null)
    }
}
