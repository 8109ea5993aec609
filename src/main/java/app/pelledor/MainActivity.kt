package app.pelledor

import android.os.Bundle
import app.dialog.DispatchRunnable
import app.model.BdData
import app.pelledor.billing.queryInAppProductsJob
import app.pelledor.billing.querySubscriptionsJob
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import android.os.Handler
import android.os.Looper
import android.content.SharedPreferences
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.model.AllRange
import app.model.DefaultRange
import app.model.ProResult
import app.model.ProStatus
import app.pelledor.billing.AdLoadRunnable
import app.pelledor.billing.BillingSetupListener
import app.pelledor.billing.HiltBaseActivity
import app.pelledor.billing.SaveLanguageCoroutine
import app.pelledor.billing.startupLanguageJob
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pro.pelledor.R
import remoteconfig.RemoteConfigClient
import app.pelledor.billing.BillingPurchasesListener
import app.pelledor.billing.FirebaseSetupCoroutine
import app.pelledor.billing.InterstitialCallback
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The launcher activity: applies the chosen theme colour, hosts the navigation graph with the
 * bottom navigation between home, reports and manage, and checks the Pro purchases with the store
 * (the stored tier, ads for the free tier).
 */
class MainActivity : HiltBaseActivity(1) {
    companion object {
        const val DEFAULT_ZERO = 0

        /** Free tier: the interstitial ads start loading. */
        @JvmStatic
        fun initializeAds(activity: MainActivity) {
            activity.handler.post(activity.adsRunnable)
        }
    }

    lateinit var prefs: SharedPreferences
    /** Set by the startup coroutine (FirebaseSetupCoroutine); events before it are not logged. */
    @JvmField var analytics: FirebaseAnalytics? = null
    lateinit var billingClient: BillingClient

    /** Set once the rating prompt has been offered, so it comes at most once per activity. */
    @JvmField var isRatingMessageShown = false
    @JvmField val billingClientStateListener = BillingSetupListener(this)
    @JvmField val handler = Handler(Looper.getMainLooper())
    /** Delay before the store connection is tried again; doubles up to ten minutes. */
    @JvmField var delayMs = 1000L
    /** Delay before an interstitial is loaded again; doubles up to ten minutes. */
    @JvmField var retryDelayMs = 1000L
    @JvmField var purchaseLaunched = false
    @JvmField var interstitialAd: InterstitialAd? = null
    /** Set while an interstitial is on screen; InterstitialCallback clears it. */
    @JvmField var interstitialShowing = false
    @JvmField val adsRunnable: Runnable = AdLoadRunnable(this, 1)
    @JvmField val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /** AllRange while the purchases are being checked, DefaultRange if the check failed. */
    @JvmField val purchaseStateFlow = MutableStateFlow<ProResult>(AllRange.INSTANCE)
    /**
     * The client of the remote announcement, reading JSON. The setting pelledor.config.local sends
     * its requests to this machine's server instead (the local server of stubs/).
     */
    private val httpClientLazy = lazy {
        HttpClient(CIO) {
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
            if (System.getProperty("pelledor.config.local") != null) install(localserver.LocalRedirect)
        }
    }
    val httpClient by httpClientLazy
    /** The remote config the settings screen reads its house ad from; null until Firebase is set up. */
    @JvmField var configValues: RemoteConfigClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        prefs = getSharedPreferences("data", MODE_PRIVATE)
        // As AppWidgetSettingsActivity: 2, the default, and any unknown value give purple.
        setTheme(when (prefs.getInt("app_theme_color", 2)) {
            1 -> R.style.AppTheme_Pink
            3 -> R.style.AppTheme_Blue
            4 -> R.style.AppTheme_Green
            5 -> R.style.AppTheme_Yellow
            6 -> R.style.AppTheme_Orange
            else -> R.style.AppTheme_Purple
        })
        super.onCreate(savedInstanceState)
        billingClient = BillingClient.newBuilder(this)
            .setListener(BillingPurchasesListener(this))
            .enablePendingPurchases()
            .build()
        setContentView(R.layout.activity_main)
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = host.navController
        val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Each tab opens its top-level screen in place of the one shown, the back stack kept to home.
        bottomNavigation.setOnItemSelectedListener { item ->
            if (navController.currentDestination?.id != item.itemId) {
                navController.navigate(item.itemId, null, NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(R.id.homeFragment, item.itemId == R.id.homeFragment)
                    .build())
            }
            true
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            bottomNavigation.menu.findItem(destination.id)?.isChecked = true
            showInterstitial()
        }
        lifecycleScope.launch { startupLanguageJob() }
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = FirebaseSetupCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onDestroy() {
        if (httpClientLazy.isInitialized()) httpClient.close()
        super.onDestroy()
    }

    /** Free tier: a loaded interstitial shows on a change of screen, at most once a day (last_inters_show). */
    fun showInterstitial() {
        val ad = interstitialAd ?: return
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH))
        if (interstitialShowing || prefs.getString("last_inters_show", null) == today) return
        interstitialShowing = true
        ad.setFullScreenContentCallback(InterstitialCallback(this))
        ad.show(this)
    }

    fun logScreenView(name: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, name)
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, name)
        analytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    fun setCurrentScreen(name: String) = logScreenView(name)

    /** The free tier asks for the user's consent to ads before any is loaded. */
    fun applyLanguageFromPreferences() {
        val consent = UserMessagingPlatform.getConsentInformation(this)
        consent.requestConsentInfoUpdate(this, ConsentRequestParameters.Builder().build(), {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { }
        }, { })
    }

    /** Keeps the stored tier (the "language" key) in step with each purchase state. */
    suspend fun saveLanguageJob(language: String?) {
        @Suppress("UNCHECKED_CAST")
        purchaseStateFlow.collect(SaveLanguageCoroutine(language, this, null) as suspend (ProResult) -> Unit)
    }

    /** Asks the store which Pro products the user owns, acknowledging new purchases. */
    suspend fun restorePurchases(ignored: Any?) {
        val subs = billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build())
        val inApp = billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build())
        if (subs.billingResult.responseCode != BillingClient.BillingResponseCode.OK ||
            inApp.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            purchaseStateFlow.value = DefaultRange.INSTANCE
            return
        }
        val owned = (subs.purchasesList + inApp.purchasesList).filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        owned.forEach { acknowledgePurchase(it) }
        fun has(product: String) = owned.any { product in it.products }
        purchaseStateFlow.value = ProStatus(has("pro_monthly"), has("pro_yearly"), has("pro_permanent"), 0)
    }

    suspend fun acknowledgePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build())
        }
    }

    /** The three plans' store details (monthly, yearly, permanent); null while the store lacks any. */
    suspend fun fetchProductDetails(): Triple<ProductDetails, ProductDetails, ProductDetails>? {
        val subscriptions = querySubscriptionsJob().productDetailsList ?: return null
        val inApp = queryInAppProductsJob().productDetailsList ?: return null
        val monthly = subscriptions.firstOrNull { it.productId == "pro_monthly" } ?: return null
        val yearly = subscriptions.firstOrNull { it.productId == "pro_yearly" } ?: return null
        val permanent = inApp.firstOrNull { it.productId == "pro_permanent" } ?: return null
        return Triple(monthly, yearly, permanent)
    }

    /** Starts the store's purchase of the plan; its outcome comes to the billing client's listener. */
    fun launchBillingFlow(details: ProductDetails) {
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        details.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
        purchaseLaunched = true
        billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build())
    }

    /**
     * The remote announcement: its title and message, with one action that logs it, opens its link
     * and, when the announcement says so, closes the app (the merged DispatchRunnable's case 12).
     */
    fun showBDDialog(bd: BdData) {
        DispatchRunnable(12, this, bd).run()
    }
}
