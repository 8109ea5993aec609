/*
 * Robolectric tests that run the app's write jobs against the Room database, then check the stored
 * rows with raw SQL. Each test seeds reports, budgets and cache rows by INSERT. It runs a job
 * inside db.withTransaction, as the app does, and reads single numbers back with long(). Each job
 * is cast to a suspend lambda before withTransaction. The tests check that balances, label usages,
 * report totals, budgets and accu_cache move together, and that edits, deletes and filter changes
 * move them back.
 */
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
        // Clearing INSTANCE after closing keeps the next test from reusing a closed database.
        db.close()
        AppDatabase.INSTANCE = null
    }

    /**
     * Binds args to the ? placeholders and returns the first column of the first row, for COUNT,
     * SUM and single-field lookups.
     */
    private fun long(sql: String, vararg args: Any): Long =
        db.query(sql, args).use { c: Cursor -> c.moveToFirst(); c.getLong(0) }

    /**
     * Seeds rows through the writable SupportSQLiteDatabase, outside the DAOs, for the jobs to
     * update later.
     */
    private fun exec(sql: String, vararg args: Any) = db.openHelper.writableDatabase.execSQL(sql, args)

    /** Runs one of the sheet's jobs (RefFunction 0 insert, 1 update, 2 delete) as the app does. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun job(tx: Transaction, kind: Int): Any? =
        db.withTransaction(app.query.RefFunction(db.transactionDao(), tx, 1, kind) as suspend () -> Any?)

    @Test
    fun insertUpdateAndDeleteMoveBalancesUsagesReportBudgetsAndCache() = runBlocking {
        // Report 1 counts asset 1 (Cash) over a fixed range, with budgets for the asset and #Rent (2).
        exec("INSERT INTO reports VALUES (1, 1.0, 'r', 6, 0, 1000, 3000, 0, 0, 1, 0)")
        // Report 1 takes asset 1; its range, 1000 to 3000, includes the transaction below at 2000.
        exec("INSERT INTO report_assets VALUES (1, 1)")
        // Budget rows use -1 where no label or no asset applies: this one caps asset 1 at 900, the
        // next caps #Rent (label 2) at 500.
        exec("INSERT INTO budgets VALUES (1, 1, -1, 900, 0)")
        exec("INSERT INTO budgets VALUES (1, -1, 2, 500, 0)")
        // The cache row covers the same range, so the insert's expense lands in it too.
        exec("INSERT INTO accu_cache (asset_id, range_start, range_end, income, expense) VALUES (1, 1000, 3000, 0, 0)")
        // Report 2 counts only #Rent.
        exec("INSERT INTO reports VALUES (2, 2.0, 'r2', 6, 0, 1000, 3000, 0, 0, 0, 0)")
        exec("INSERT INTO report_assets VALUES (2, 1)")
        // Restricting report 2 to label 2 means it counts the transaction only while it carries
        // #Rent.
        exec("INSERT INTO report_labels_incl VALUES (2, 2)")
        exec("INSERT INTO budgets VALUES (2, -1, 2, 500, 0)")
        // The fifth argument, 150, is the expense, so Cash's balance goes to -150.
        val tx = Transaction(0, 1, 2000L, null, 150L, "#Rent @Ann")
        // #Rent is the existing label 2; @Ann has id 0, a new label the insert creates, looked up
        // later by name.
        tx.labels = listOf(LabelItem(2, false, "#Rent", 3, 105), LabelItem(0, true, "@Ann", 5, 0))

        // Kind 0, so the job inserts.
        job(tx, 0)

        // The new row's id is found by its notes; the edit and the label-link checks need it.
        val id = long("SELECT transaction_id FROM transactions WHERE notes = ?", "#Rent @Ann").toInt()
        val ann = long("SELECT label_id FROM labels WHERE name = ?", "@Ann").toInt()
        assertEquals(-150L, long("SELECT balance FROM assets WHERE asset_id = 1"))
        assertEquals(1L, long("SELECT trans FROM assets WHERE asset_id = 1"))
        assertEquals(1L, long("SELECT usages FROM labels WHERE label_id = 2"))
        assertEquals(1L, long("SELECT usages FROM labels WHERE label_id = ?", ann))
        // Two links, one for each label in tx.labels.
        assertEquals(2L, long("SELECT COUNT(*) FROM transaction_labels WHERE transaction_id = ?", id))
        assertEquals(150L, long("SELECT expense FROM reports WHERE report_id = 1"))
        assertEquals(150L, long("SELECT expense FROM budgets WHERE asset_id = 1"))
        assertEquals(150L, long("SELECT expense FROM budgets WHERE label_id = 2"))
        // The 150 reaches report 1, both budgets and the cache row, since asset, date and label
        // all match.
        assertEquals(150L, long("SELECT expense FROM accu_cache WHERE asset_id = 1"))

        // The edit lowers the expense to 100 and drops #Rent.
        val edited = Transaction(id, 1, 2000L, null, 100L, "@Ann")
        edited.labels = listOf(LabelItem(ann, true, "@Ann", 5, 0))
        // Each total should move from 150 to 100, and whatever counted only through #Rent should
        // fall to zero.
        job(edited, 1)

        assertEquals(-100L, long("SELECT balance FROM assets WHERE asset_id = 1"))
        // #Rent usages fall from 1 to 0 as its link is removed.
        assertEquals(0L, long("SELECT usages FROM labels WHERE label_id = 2"))
        assertEquals(1L, long("SELECT COUNT(*) FROM transaction_labels WHERE transaction_id = ?", id))
        assertEquals(100L, long("SELECT expense FROM reports WHERE report_id = 1"))
        assertEquals(100L, long("SELECT expense FROM budgets WHERE asset_id = 1"))
        assertEquals(100L, long("SELECT expense FROM accu_cache WHERE asset_id = 1"))
        // Both #Rent budgets, in reports 1 and 2, drop to zero once the transaction no longer
        // carries the label.
        assertEquals(0L, long("SELECT SUM(expense) FROM budgets WHERE label_id = 2"))
        // Report 2 includes only #Rent, so the edited transaction no longer counts there.
        assertEquals(0L, long("SELECT expense FROM reports WHERE report_id = 2"))

        // Kind 2 deletes; the job returns 1 here.
        assertEquals(1, job(edited, 2))

        assertEquals(0L, long("SELECT COUNT(*) FROM transactions"))
        assertEquals(0L, long("SELECT COUNT(*) FROM transaction_labels"))
        // balance + trans is 0 only when both are: the -100 balance is undone and the transaction
        // count drops from 1 to 0.
        assertEquals(0L, long("SELECT balance + trans FROM assets WHERE asset_id = 1"))
        assertEquals(0L, long("SELECT SUM(usages) FROM labels"))
        assertEquals(0L, long("SELECT income + expense FROM reports WHERE report_id = 1"))
        assertEquals(0L, long("SELECT expense FROM budgets WHERE asset_id = 1"))
        // Every total the insert touched is back at zero.
        assertEquals(0L, long("SELECT income + expense FROM accu_cache"))
    }

    @Test
    fun assetDeleteIsRefusedWhileTransactionsUseTheAsset() = runBlocking {
        // One transaction on asset 2, Bank, so Bank is in use while asset 3 has none.
        job(Transaction(0, 2, 5000L, 40L, null, "pay"), 0)
        val dao = db.budgetDao()
        // DAO reads run on Dispatchers.IO because Room rejects queries on the main thread.
        val bank = withContext(Dispatchers.IO) { dao.findAssetById(2) }
        val saving = withContext(Dispatchers.IO) { dao.findAssetById(3) }

        // resolveState refuses the used asset with -1 and deletes the unused one with 1, as the
        // counts below confirm.
        assertEquals(-1, db.withTransaction { resolveState(dao, bank) })
        assertEquals(1, db.withTransaction { resolveState(dao, saving) })

        assertEquals(1L, long("SELECT COUNT(*) FROM assets WHERE asset_id = 2"))
        assertEquals(0L, long("SELECT COUNT(*) FROM assets WHERE asset_id = 3"))
    }

    @Test
    fun reorderMovesTheAssetHalfwayBetweenItsNewNeighbours() = runBlocking {
        val dao = db.budgetDao()
        // Both assets are loaded first because the reorder job takes the model objects, not their
        // ids.
        val (cash, saving) = withContext(Dispatchers.IO) { dao.findAssetById(1) to dao.findAssetById(3) }
        @Suppress("UNCHECKED_CAST")
        db.withTransaction(app.query.PairFunction(dao, cash, saving, true, 0) as suspend () -> Any?)
        // 3.5 is halfway between the positions of Cash's new neighbours; the 0.0 delta asks for an
        // exact match.
        assertEquals(3.5, db.query("SELECT pos FROM assets WHERE asset_id = 1", null).use { it.moveToFirst(); it.getDouble(0) }, 0.0)
        // With Cash moved off the front, asset 2 is first by pos.
        assertEquals(2L, long("SELECT asset_id FROM assets ORDER BY pos LIMIT 1"))
    }

    @Test
    fun newReportRangeRecomputesTotalsAndBudgets() = runBlocking {
        // Report 1 covers asset 1 from 1000 to 3000, with a budget of 900.
        exec("INSERT INTO reports VALUES (1, 1.0, 'r', 6, 0, 1000, 3000, 0, 0, 1, 0)")
        exec("INSERT INTO report_assets VALUES (1, 1)")
        exec("INSERT INTO budgets VALUES (1, 1, -1, 900, 0)")
        // At 2000, this 70 falls inside the range.
        job(Transaction(0, 1, 2000L, null, 70L, null).apply { labels = emptyList() }, 0)
        // At 5000, this 30 falls outside it, so the report holds 70.
        job(Transaction(0, 1, 5000L, null, 30L, null).apply { labels = emptyList() }, 0)
        assertEquals(70L, long("SELECT expense FROM reports WHERE report_id = 1"))

        @Suppress("UNCHECKED_CAST")
        db.withTransaction(app.query.FilterFunction(db.transactionDao(), 1, app.model.RangeOption(1, 6, 0, 4000L, 6000L), true, 1) as suspend () -> Any?)

        // The new range, 4000 to 6000, is stored and the totals recomputed: now only the 30 at
        // 5000 counts, in the report and in its asset budget.
        assertEquals(4000L, long("SELECT range_start FROM reports WHERE report_id = 1"))
        assertEquals(30L, long("SELECT expense FROM reports WHERE report_id = 1"))
        assertEquals(30L, long("SELECT expense FROM budgets WHERE asset_id = 1"))
    }

    @Test
    fun savedFiltersReplaceTheReportsAssetsAndLabelsAndRecomputeItsTotalsAndDeleteRemovesAll() = runBlocking {
        exec("INSERT INTO reports VALUES (1, 1.0, 'r', 6, 0, 1000, 3000, 0, 0, 1, 0)")
        exec("INSERT INTO report_assets VALUES (1, 1)")
        // An expense of 50 tagged #Rent on asset 1, and an unlabelled 20 on asset 2.
        job(Transaction(0, 1, 2000L, null, 50L, "#Rent").apply { labels = listOf(LabelItem(2, false, "#Rent", 3, 105)) }, 0)
        job(Transaction(0, 2, 2000L, null, 20L, null).apply { labels = emptyList() }, 0)
        // The report's new asset set: Cash and Bank.
        val assets = setOf(app.model.AssetSummary(1, 81, "Cash", 1), app.model.AssetSummary(2, 81, "Bank", 6))
        val rent = setOf(app.model.FilterItemTagAction(2, false, "#Rent", 3, 105))

        @Suppress("UNCHECKED_CAST")
        db.withTransaction(app.query.SetFilterFunction(db.transactionDao(), 1, 1000L, 3000L,
            false, assets, true, rent, true, emptySet<Any>(), true) as suspend () -> Any?)

        // Both assets replace the single seeded link.
        assertEquals(2L, long("SELECT COUNT(*) FROM report_assets WHERE report_id = 1"))
        assertEquals(2L, long("SELECT label_id FROM report_labels_incl WHERE report_id = 1"))
        // all_labels goes to 0 once an include list is set.
        assertEquals(0L, long("SELECT all_labels FROM reports WHERE report_id = 1"))
        assertEquals(1L, long("SELECT filters_hash FROM reports WHERE report_id = 1"))
        // Only the #Rent transaction matches, so the unlabelled 20 on Bank drops out and the total
        // is 50.
        assertEquals(50L, long("SELECT expense FROM reports WHERE report_id = 1"))

        @Suppress("UNCHECKED_CAST")
        db.withTransaction(app.query.SwitchFunction(1, 1, db.transactionDao()) as suspend () -> Any?)
        // After SwitchFunction the report and both of its link tables are empty.
        assertEquals(0L, long("SELECT (SELECT COUNT(*) FROM reports) + (SELECT COUNT(*) FROM report_assets) + (SELECT COUNT(*) FROM report_labels_incl)"))
    }

    @Test
    fun newAssetGoesLastAndNewReportAndItsBudgetAreStored() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        db.withTransaction(app.query.TripleFunction(0, db.budgetDao(), app.model.Asset(-1, 81, "Wallet", null, 3, 500L, 0L, 0)) as suspend () -> Any?)
        // The new asset takes pos 5, after the existing positions; pos is stored as a real, hence
        // the cast.
        assertEquals(5L, long("SELECT CAST(pos AS INTEGER) FROM assets WHERE name = ?", "Wallet"))
        // The 500 passed in the Asset is stored as its starting balance.
        assertEquals(500L, long("SELECT init_balance FROM assets WHERE name = ?", "Wallet"))

        val draft = app.model.Report(0, "untitled", 6, 0, 1000L, 3000L, 0L, 0L, true, "0")
        @Suppress("UNCHECKED_CAST")
        val id = (db.withTransaction(app.query.TripleFunction(2, db.transactionDao(), draft) as suspend () -> Any?) as Number).toInt()
        // The draft report is given asset 1 by hand, so the 40 below counts toward it.
        exec("INSERT INTO report_assets VALUES (?, 1)", id)
        job(Transaction(0, 1, 2000L, null, 40L, null).apply { labels = emptyList() }, 0)

        val report = app.model.Report(id, "untitled", 6, 0, 1000L, 3000L, 0L, 0L, true, "0")
        // Saving a budget of 300 for asset 1 stores it and fills its expense from the report's
        // transactions, which gives 40.
        getReportExpenseSum(db.transactionDao(), report, app.model.BudgetItem(id, 1, -1, 300L, 0L, "Cash"), 1)

        assertEquals(300L, long("SELECT budget FROM budgets WHERE report_id = ? AND asset_id = 1", id))
        assertEquals(40L, long("SELECT expense FROM budgets WHERE report_id = ? AND asset_id = 1", id))
    }

    @Test
    fun labelSaveRefusesADuplicateNameUpdatesAndDeletesOnlyUnusedLabels() = runBlocking {
        val dao = db.budgetDao()
        @Suppress("UNCHECKED_CAST")
        suspend fun label(label: app.model.Label, kind: Int) =
            db.withTransaction(app.query.TransactionLambda(dao, label, kind) as suspend () -> Any?)

        // Kind 1 inserts and returns true; the same name again returns false.
        assertEquals(true, label(app.model.Label(-1, false, "#Pets", null, 4, 12, 0), 1))
        assertEquals(false, label(app.model.Label(-1, false, "#Pets", null, 4, 12, 0), 1))
        val pets = long("SELECT label_id FROM labels WHERE name = ?", "#Pets").toInt()
        // Kind 0 updates the label found by id; its colour goes from 4 to 5.
        label(app.model.Label(pets, false, "#Pets", "dogs", 5, 13, 0), 0)
        assertEquals(5L, long("SELECT color FROM labels WHERE label_id = ?", pets))

        // A transaction tagged #Rent puts that label in use.
        job(Transaction(0, 1, 2000L, null, 10L, "#Rent").apply { labels = listOf(LabelItem(2, false, "#Rent", 3, 105)) }, 0)
        // Kind 2 refuses the used label with -1 and deletes the unused #Pets with 1.
        assertEquals(-1, label(app.model.Label(2, false, "#Rent", null, 3, 105, 1), 2))
        assertEquals(1, label(app.model.Label(pets, false, "#Pets", "dogs", 5, 13, 0), 2))
        assertEquals(1L, long("SELECT COUNT(*) FROM labels WHERE label_id = 2"))
        assertEquals(0L, long("SELECT COUNT(*) FROM labels WHERE label_id = ?", pets))
    }

    @Test
    fun transferStoresTheSendersExpenseAndTheReceiversIncome() = runBlocking {
        // A transfer is two rows, the sender's expense and the receiver's income, both of 100.
        val out = Transaction(-1, 1, 2000L, null, 100L, "to Bank").apply { labels = emptyList() }
        val into = Transaction(-1, 2, 2000L, 100L, null, "from Cash").apply { labels = emptyList() }
        @Suppress("UNCHECKED_CAST")
        db.withTransaction(app.query.IndexedFunction(db.transactionDao(), out, into, 1, 0) as suspend () -> Any?)
        // Cash goes down by 100, Bank up by 100, and two rows are stored.
        assertEquals(-100L, long("SELECT balance FROM assets WHERE asset_id = 1"))
        assertEquals(100L, long("SELECT balance FROM assets WHERE asset_id = 2"))
        assertEquals(2L, long("SELECT COUNT(*) FROM transactions"))
    }
}
