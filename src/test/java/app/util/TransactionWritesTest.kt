package app.util

import android.database.Cursor
import app.model.LabelItem
import app.model.Transaction
import app.pelledor.data.AppDatabase
import androidx.room.withTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The transaction sheet's save and delete paths on the real database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TransactionWritesTest {
    private val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())

    @After
    fun close() {
        db.close()
        AppDatabase.INSTANCE = null
    }

    private fun long(sql: String, vararg args: Any): Long =
        db.query(sql, args).use { c: Cursor -> c.moveToFirst(); c.getLong(0) }

    private fun exec(sql: String, vararg args: Any) = db.openHelper.writableDatabase.execSQL(sql, args)

    /** Runs one of the sheet's jobs (RefFunction 0 insert, 1 update, 2 delete) as the app does. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun job(tx: Transaction, kind: Int): Any? =
        db.withTransaction(app.query.RefFunction(db.transactionDao(), tx, 1, kind) as suspend () -> Any?)

    @Test
    fun insertUpdateAndDeleteMoveBalancesUsagesReportBudgetsAndCache() = runBlocking {
        // Report 1 counts asset 1 (Cash) over a fixed range, with budgets for the asset and #Rent (2).
        exec("INSERT INTO reports VALUES (1, 1.0, 'r', 6, 0, 1000, 3000, 0, 0, 1, 0)")
        exec("INSERT INTO report_assets VALUES (1, 1)")
        exec("INSERT INTO budgets VALUES (1, 1, -1, 900, 0)")
        exec("INSERT INTO budgets VALUES (1, -1, 2, 500, 0)")
        exec("INSERT INTO accu_cache (asset_id, range_start, range_end, income, expense) VALUES (1, 1000, 3000, 0, 0)")
        val tx = Transaction(0, 1, 2000L, null, 150L, "#Rent @Ann")
        tx.labels = listOf(LabelItem(2, false, "#Rent", 3, 105), LabelItem(0, true, "@Ann", 5, 0))

        job(tx, 0)

        val id = long("SELECT transaction_id FROM transactions WHERE notes = ?", "#Rent @Ann").toInt()
        val ann = long("SELECT label_id FROM labels WHERE name = ?", "@Ann").toInt()
        assertEquals(-150L, long("SELECT balance FROM assets WHERE asset_id = 1"))
        assertEquals(1L, long("SELECT trans FROM assets WHERE asset_id = 1"))
        assertEquals(1L, long("SELECT usages FROM labels WHERE label_id = 2"))
        assertEquals(1L, long("SELECT usages FROM labels WHERE label_id = ?", ann))
        assertEquals(2L, long("SELECT COUNT(*) FROM transaction_labels WHERE transaction_id = ?", id))
        assertEquals(150L, long("SELECT expense FROM reports WHERE report_id = 1"))
        assertEquals(150L, long("SELECT expense FROM budgets WHERE asset_id = 1"))
        assertEquals(150L, long("SELECT expense FROM budgets WHERE label_id = 2"))
        assertEquals(150L, long("SELECT expense FROM accu_cache WHERE asset_id = 1"))

        // The edit lowers the expense to 100 and drops #Rent.
        val edited = Transaction(id, 1, 2000L, null, 100L, "@Ann")
        edited.labels = listOf(LabelItem(ann, true, "@Ann", 5, 0))
        job(edited, 1)

        assertEquals(-100L, long("SELECT balance FROM assets WHERE asset_id = 1"))
        assertEquals(0L, long("SELECT usages FROM labels WHERE label_id = 2"))
        assertEquals(1L, long("SELECT COUNT(*) FROM transaction_labels WHERE transaction_id = ?", id))
        assertEquals(100L, long("SELECT expense FROM reports WHERE report_id = 1"))
        assertEquals(100L, long("SELECT expense FROM budgets WHERE asset_id = 1"))
        assertEquals(100L, long("SELECT expense FROM accu_cache WHERE asset_id = 1"))

        assertEquals(1, job(edited, 2))

        assertEquals(0L, long("SELECT COUNT(*) FROM transactions"))
        assertEquals(0L, long("SELECT COUNT(*) FROM transaction_labels"))
        assertEquals(0L, long("SELECT balance + trans FROM assets WHERE asset_id = 1"))
        assertEquals(0L, long("SELECT SUM(usages) FROM labels"))
        assertEquals(0L, long("SELECT income + expense FROM reports WHERE report_id = 1"))
        assertEquals(0L, long("SELECT expense FROM budgets WHERE asset_id = 1"))
        assertEquals(0L, long("SELECT income + expense FROM accu_cache"))
    }

    @Test
    fun assetDeleteIsRefusedWhileTransactionsUseTheAsset() = runBlocking {
        job(Transaction(0, 2, 5000L, 40L, null, "pay"), 0)
        val dao = db.budgetDao()
        val bank = withContext(Dispatchers.IO) { dao.findAssetById(2) }
        val saving = withContext(Dispatchers.IO) { dao.findAssetById(3) }

        assertEquals(-1, db.withTransaction { resolveState(dao, bank) })
        assertEquals(1, db.withTransaction { resolveState(dao, saving) })

        assertEquals(1L, long("SELECT COUNT(*) FROM assets WHERE asset_id = 2"))
        assertEquals(0L, long("SELECT COUNT(*) FROM assets WHERE asset_id = 3"))
    }

    @Test
    fun reorderMovesTheAssetHalfwayBetweenItsNewNeighbours() = runBlocking {
        val dao = db.budgetDao()
        val (cash, saving) = withContext(Dispatchers.IO) { dao.findAssetById(1) to dao.findAssetById(3) }
        @Suppress("UNCHECKED_CAST")
        db.withTransaction(app.query.PairFunction(dao, cash, saving, true, 0) as suspend () -> Any?)
        assertEquals(3.5, db.query("SELECT pos FROM assets WHERE asset_id = 1", null).use { it.moveToFirst(); it.getDouble(0) }, 0.0)
        assertEquals(2L, long("SELECT asset_id FROM assets ORDER BY pos LIMIT 1"))
    }

    @Test
    fun newReportRangeRecomputesTotalsAndBudgets() = runBlocking {
        exec("INSERT INTO reports VALUES (1, 1.0, 'r', 6, 0, 1000, 3000, 0, 0, 1, 0)")
        exec("INSERT INTO report_assets VALUES (1, 1)")
        exec("INSERT INTO budgets VALUES (1, 1, -1, 900, 0)")
        job(Transaction(0, 1, 2000L, null, 70L, null).apply { labels = emptyList() }, 0)
        job(Transaction(0, 1, 5000L, null, 30L, null).apply { labels = emptyList() }, 0)
        assertEquals(70L, long("SELECT expense FROM reports WHERE report_id = 1"))

        @Suppress("UNCHECKED_CAST")
        db.withTransaction(app.query.FilterFunction(db.transactionDao(), 1, app.model.RangeOption(1, 6, 0, 4000L, 6000L), true, 1) as suspend () -> Any?)

        assertEquals(4000L, long("SELECT range_start FROM reports WHERE report_id = 1"))
        assertEquals(30L, long("SELECT expense FROM reports WHERE report_id = 1"))
        assertEquals(30L, long("SELECT expense FROM budgets WHERE asset_id = 1"))
    }
}
