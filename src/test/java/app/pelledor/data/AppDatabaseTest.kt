/*
 * Checks the database that a fresh AppDatabase.getInstance creates, including its seeded
 * currencies, assets and labels. It also checks that running tasks.ReportCleaner with 27 repoints
 * seeded assets 1 and 3 to currency 27, while asset 4 keeps currency 88. The teardown closes and
 * clears the instance after each test.
 */
package app.pelledor.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Runs under the platform's plain Application instead of the app's own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {
    @After
    fun close() {
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    @Test
    fun newDatabaseHoldsTheSeededCurrenciesAssetsAndLabels() = runBlocking {
        val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
        // Room refuses queries on the main thread by default, and Robolectric's test thread is the
        // main one, so the DAO calls run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            val dao = db.budgetDao()
            assertEquals("USD", dao.findCurrencyById(81).secondaryName)
            assertEquals("Bitcoin", dao.findCurrencyById(88).name)
            val crypto = dao.findAssetById(4)
            assertEquals("Crypto", crypto.name)
            assertEquals(88, crypto.currencyId)
            // 21 labels, of which SUM(is_person) shows exactly one is a person.
            db.query("SELECT COUNT(*), SUM(is_person) FROM labels", null).use {
                it.moveToFirst()
                assertEquals(21, it.getInt(0))
                assertEquals(1, it.getInt(1))
            }
            db.query("SELECT COUNT(*) FROM currencies", null).use {
                it.moveToFirst()
                assertEquals(96, it.getInt(0))
            }
        }
    }

    @Test
    fun primaryCurrencyChoiceRepointsTheSeededFiatAssetsOnly() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val db = AppDatabase.getInstance(context)
        val prefs = context.getSharedPreferences("data", android.content.Context.MODE_PRIVATE)
        val viewModel = app.pelledor.viewmodels.MainViewModel(
            context, prefs, app.seed.PreferenceStore(prefs), db.transactionDao(), db.budgetDao()
        )
        tasks.ReportCleaner(27, viewModel).invoke()
        withContext(Dispatchers.IO) {
            assertEquals(27, db.budgetDao().findAssetById(1).currencyId)
            assertEquals(27, db.budgetDao().findAssetById(3).currencyId)
            // Asset 4 keeps 88, the id the first test finds named Bitcoin, while assets 1 and 3
            // have moved to 27.
            assertEquals(88, db.budgetDao().findAssetById(4).currencyId)
        }
    }
}
