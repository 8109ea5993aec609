package app.pelledor.viewmodels

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.CancellationSignal
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import app.query.TransactionReportDao as ChildSource
import app.query.TransactionReportDao as ChildSourceImpl
import app.query.AssetCurrencyDao as DatabaseHolder
import app.query.DatabaseQueryCallable
import app.query.QueryCallable
import app.query.QueryTask
import app.backup.DriveHelper
import flows.LoaderFactory
import flows.SearchLoaderFactory
import flows.ViewModelFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.transactions.TransactionSearchLoader
import app.transactions.TransactionsRangeLoader
import app.seed.PreferenceStore
import app.model.RangeOption
import transforms.PagingTransform
import java.time.DayOfWeek
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingData
import app.model.AccuTotals
import app.model.Report
import app.model.Transaction
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import pro.pelledor.R

/**
 * The view model keeps a Context for its whole lifetime, and the lint check for that is silenced
 * here.
 */
@SuppressLint("StaticFieldLeak")
class MainViewModel(
    @JvmField val context: Context, @JvmField val prefs: SharedPreferences, @JvmField val prefsRepository: PreferenceStore,
    val database: ChildSource, val dao: DatabaseHolder
) : ViewModel() {

    @JvmField var repository: DriveHelper? = null
    /** The preference store, under the names the home, theme and settings screens read. */
    @JvmField val settings = prefsRepository
    @JvmField val preferences = prefsRepository
    /**
     * receiveAsFlow hands each event to just one collector. With several collectors, they split
     * the events instead of each getting a copy. With a BUFFERED channel, send suspends only once
     * the buffer is full.
     */
    val events = Channel<Any>(Channel.BUFFERED)
    val eventBus = events.receiveAsFlow()
    /** The same events, under the name the account screen collects them by. */
    val eventFlow get() = eventBus
    val transactionsCount: MutableStateFlow<Int> = MutableStateFlow(0)
    val reportCurrency: MutableStateFlow<Any?> = MutableStateFlow(null)
    val labelsCount: MutableStateFlow<Int> = MutableStateFlow(0)
    val rangeJobs = ArrayList<TransactionSearchLoader>()
    var syncJob: TransactionsRangeLoader? = null
    /** The report whose transactions LoaderFactory pages. */
    var report: Report? = null
    /** Text searched in the notes of the home transactions; null lists them all. */
    val reportState = MutableStateFlow<String?>(null)
    /** The name of the asset shown on home. */
    val headerTitle = MutableStateFlow("")
    val primaryCurrencySelected = MutableStateFlow(prefs.getBoolean("primary_curr_selected", false))
    /** The Pro screen's loading of the plans: 1 while they load, 0 otherwise. */
    val selectedCountState = MutableStateFlow(0)

    companion object {
        // Invalidates the loaders of the given asset, then the sync loader.
        @JvmStatic
        fun cancelItemsOfType(model: MainViewModel, type: Int) {
            // This walks a filtered copy rather than rangeJobs itself. syncJob is invalidated even
            // when no loader matches, and skipped when it is null.
            val filtered = model.rangeJobs.filter { job: TransactionSearchLoader -> job.assetId == type }
            for (job in filtered) {
                job.invalidate()
            }
            model.syncJob?.invalidate()
        }

        /** The view model of the nav_main graph, shared by the screens of the graph. */
        @JvmStatic
        fun of(fragment: Fragment): MainViewModel {
            val entry = NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.nav_main)
            val factory = HiltViewModelFactory.createInternal(fragment.requireActivity(), entry, entry.arguments ?: Bundle(), entry.defaultViewModelProviderFactory)
            return ViewModelProvider(entry.viewModelStore, factory, entry.defaultViewModelCreationExtras)[MainViewModel::class.java]
        }
    }

    suspend fun hasReportAsset(assetId: Int): Any? {
        // EXISTS always yields one row holding 0 or 1, never an empty result.
        val query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM report_assets WHERE asset_id = ?)", 1)
        query.bindLong(1, assetId.toLong())
        val signal = CancellationSignal()
        // The false means this runs outside a transaction. The signal lets Room cancel the query
        // if the coroutine is cancelled.
        return CoroutinesRoom.execute(dao.database, false, signal, QueryCallable(dao, query, 4))
    }

    suspend fun loadAssets(): Pair<Any?, Any?> {
        val summary = CoroutinesRoom.execute(dao.database, false, CancellationSignal(), QueryCallable(dao, RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM assets", 0), 3))
        // database must be a ChildSourceImpl, or this cast throws ClassCastException.
        val source = database as ChildSourceImpl
        val query = RoomSQLiteQuery.acquire("SELECT asset_id AS id, currency_id, name, color FROM assets ORDER BY pos", 0)
        val assets = CoroutinesRoom.execute(source.db, false, CancellationSignal(), DatabaseQueryCallable(source, query, 11))
        return Pair(summary, assets)
    }

    suspend fun loadLabels(): Pair<Any?, Any?> {
        val countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM labels", 0)
        val count = CoroutinesRoom.execute(dao.database, false, CancellationSignal(), QueryCallable(dao, countQuery, 14))
        val source = database as ChildSourceImpl
        // Most-used labels come first, and ties are sorted by name.
        val query = RoomSQLiteQuery.acquire(
            "\n            SELECT label_id AS id, is_person, name, color, icon\n            FROM labels ORDER BY usages DESC, name ASC\n        ",
            0
        )
        val labels = CoroutinesRoom.execute(source.db, false, CancellationSignal(), QueryTask(source, query, 0))
        return Pair(count, labels)
    }

    fun observeAsset(assetId: Int): ViewModelFlow {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM assets WHERE asset_id = ?", 1)
        query.bindLong(1, assetId.toLong())
        // Room re-runs this query and emits again whenever the assets table changes.
        val flow = CoroutinesRoom.createFlow(dao.database, false, arrayOf("assets"), QueryCallable(dao, query, 2))
        return ViewModelFlow(flow, this, 0)
    }

    fun observeDefaultAssets(): ViewModelFlow {
        // With a page size of 100 and a prefetch distance of 42, the next page loads once the list
        // is within 42 items of its end.
        val pager = Pager(PagingConfig(100, 42), null, LoaderFactory(this, 1))
        // Loaded pages are cached until the view model is cleared, so a new collector does not
        // reload them.
        val cached = pager.flow.cachedIn(viewModelScope)
        return ViewModelFlow(ViewModelFlow(cached, this, 1), this, 2)
    }

    fun observeFilteredAssets(includeTransfers: Boolean) =
        PagingTransform(
            PagingTransform(Pager(PagingConfig(100, 42), null, SearchLoaderFactory(includeTransfers, this)).flow, 3),
            4
        ).cachedIn(viewModelScope)

    fun observeReport(reportId: Int): Flow<*> {
        val source = database as ChildSourceImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM reports WHERE report_id = ?", 1)
        query.bindLong(1, reportId.toLong())
        // This re-emits only when the reports table changes.
        return CoroutinesRoom.createFlow(source.db, false, arrayOf("reports"), QueryTask(source, query, 29))
    }

    suspend fun loadReportCurrency(reportId: Int): Any? {
        val source = database as ChildSourceImpl
        // LIMIT 1 with no ORDER BY means a report spanning assets in several currencies gets one
        // of them, with no guarantee which.
        val query = RoomSQLiteQuery.acquire(
            "\n            SELECT c.currency_id, c.type, c.name, c.secondary_name, c.symbol, c.symbol_after,\n            c.space, c.format, c.precision, c.rounding\n            FROM reports r\n            INNER JOIN report_assets ra ON ra.report_id = r.report_id\n            INNER JOIN assets a ON a.asset_id = ra.asset_id\n            INNER JOIN currencies c ON c.currency_id = a.currency_id\n            WHERE r.report_id = ? LIMIT 1\n        ",
            1
        )
        query.bindLong(1, reportId.toLong())
        val signal = CancellationSignal()
        return CoroutinesRoom.execute(source.db, false, signal, DatabaseQueryCallable(source, query, 2))
    }

    /**
     * DayOfWeek.MONDAY.value is 1 in ISO numbering.
     */
    fun getWeekStart(): Int = prefsRepository.getInt(DayOfWeek.MONDAY.value, "week_start")

    /**
     * An unset language reads as "en", which gives false.
     */
    fun isLatinLocale(): Boolean = when (prefsRepository.prefs.getString("language", "en")) {
        "es", "pt", "fr" -> true
        else -> false
    }

    fun saveAssetPrefs(assetPrefs: RangeOption) {
        val assetId = assetPrefs.id
        val editor = prefsRepository.editor
        // Keys carry the asset id, so asset 7 writes "asset_ar_7". All four values go in one edit,
        // and apply() persists them asynchronously.
        editor.putInt("asset_ar_$assetId", assetPrefs.autoRange)
        editor.putInt("asset_aro_$assetId", assetPrefs.autoRangeOffset)
        editor.putLong("asset_rs_$assetId", assetPrefs.rangeStart)
        editor.putLong("asset_re_$assetId", assetPrefs.rangeEnd)
        editor.apply()
    }

    /**
     * The transactions of an asset in a range, newest first, those whose notes hold search only
     * when search is set. Each loader is kept in rangeJobs so a change to the asset invalidates it.
     */
    fun assetTransactions(assetId: Int, range: kotlin.Pair<Long, Long>, search: String?): Flow<PagingData<Transaction>> =
        Pager(PagingConfig(100, 42), null) {
            rangeJobs.removeAll { it.invalid }
            TransactionSearchLoader(database, assetId, range, search).also { rangeJobs.add(it) }
        }.flow.cachedIn(viewModelScope)

    /** Income and expense of an asset in a range, again whenever the transactions change. */
    fun periodTotals(assetId: Int, range: kotlin.Pair<Long, Long>): Flow<AccuTotals> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT COALESCE(SUM(income), 0), COALESCE(SUM(expense), 0) FROM transactions WHERE asset_id = ? AND time BETWEEN ? AND ?", 3
        )
        query.bindLong(1, assetId.toLong())
        query.bindLong(2, range.first)
        query.bindLong(3, range.second)
        return CoroutinesRoom.createFlow(dao.database, false, arrayOf("transactions"), java.util.concurrent.Callable<AccuTotals> {
            dao.database.query(query, null).use { c ->
                c.moveToFirst()
                AccuTotals(c.getLong(0), c.getLong(1))
            }
        })
    }

    // assets: the members the assets screens call

    /** The asset and currency DAO, as the asset tasks name it. */
    val assetDao: DatabaseHolder get() = dao

    /** The assets by pos, each with its currency, again whenever assets or currencies change. */
    fun assetList(): Flow<List<app.model.Asset>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM assets ORDER BY pos", 0)
        @Suppress("UNCHECKED_CAST")
        val assets = CoroutinesRoom.createFlow(dao.database, false, arrayOf("assets", "currencies"), QueryCallable(dao, query, 1)) as Flow<List<app.model.Asset>>
        return assets.map { list ->
            list.onEach {
                val currency = RoomSQLiteQuery.acquire(
                    "SELECT currency_id, type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding FROM currencies WHERE currency_id = ?", 1
                )
                currency.bindLong(1, it.currencyId.toLong())
                it.group = DatabaseQueryCallable(database, currency, 2).call() as app.model.Account2?
            }
        }.flowOn(Dispatchers.IO)
    }

    /** The number of assets with the asset list, as the asset dropdowns of the transfer and adjust dialogs take it. */
    val assetsFlow: Flow<kotlin.Pair<Int, PagingData<app.model.Asset>>> by lazy {
        assetList().map { kotlin.Pair(it.size, PagingData.from(it)) }
    }

    /** The currencies, grouped by type, as the asset screen's currency dropdown pages them. */
    val currencies by lazy { observeFilteredAssets(false) }

    /** Adds the asset after the last one (QueryStatements 4). */
    fun addAsset(asset: app.model.Asset) {
        viewModelScope.launch { dao.database.withTransaction { app.util.insertAssetAtEnd(dao, asset) } }
    }

    /** Saves the asset's currency, name, notes and colour (ReportInserter), then its initial balance (ReportTimeUpdater). */
    fun updateAsset(asset: app.model.Asset) {
        viewModelScope.launch {
            tasks.ReportInserter(this@MainViewModel, asset).invoke()
            tasks.ReportTimeUpdater(this@MainViewModel, asset.initBalance, asset.assetId).invoke()
        }
    }

    /** Moves the asset next to target (after it when isNext), through PairFunction's computeAssetPosition. */
    fun moveAsset(asset: app.model.Asset, target: app.model.Asset, isNext: Boolean) {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch { dao.database.withTransaction(app.query.PairFunction(dao, asset, target, isNext, 0) as suspend () -> Any?) }
    }

    // settings: the Pro tier as the settings screen asks for it (the same check as isLatinLocale)
    fun isPremium(): Boolean = isLatinLocale()

    // --- reports (reports tab, report screen, filters and budgets) ---
    val transactionReportDao get() = database

    /** The reports, ordered by pos, as the reports list pages them. */
    val reports: Flow<PagingData<Any>> = Pager(PagingConfig(100, 42), null, queries.ReportsQuery(this, 2)).flow.cachedIn(viewModelScope)

    /** Moves a report to a new range and recomputes its totals and budgets there. */
    fun loadPeriod(reportId: Int, rangeOption: RangeOption, allLabels: Boolean) {
        viewModelScope.launch { tasks.loadPeriod(this@MainViewModel, reportId, rangeOption, allLabels) }
    }
}
