/*
 * The home screen shows one pager page per asset with untitled tabs, a header naming the selected
 * asset, and a search box whose debounced, trimmed text goes into the shared view model. onResume
 * turns home-widget intents into a pending task of asset id and action. When the adapter already
 * holds assets, it runs the asset handler on that task at once. It also schedules the daily
 * reminder from a stored "HH:mm" time, asking first for the exact-alarm permission on Android 12
 * and later when it is missing. onViewCreated starts asset loading and then either waits for the
 * primary currency choice or goes straight to the rating check.
 */
package app.pelledor.ui.fragments

import app.pelledor.adapter.AssetPagerAdapter
import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import app.pelledor.coroutines.HomeAssetsCoroutine
import app.pelledor.coroutines.HomeCallback
import app.pelledor.coroutines.HomeInsetsListener
import app.pelledor.coroutines.HomeSearchClickListener
import app.pelledor.coroutines.HomeSearchEditorListener
import app.pelledor.coroutines.HomeStateCollector
import app.pelledor.coroutines.HomeTransactionCheckJob
import kotlinx.coroutines.flow.first
import app.pelledor.coroutines.homeLoadLauncherCoroutine
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import animation.ListItemAnimator
import app.pelledor.MainActivity
import app.pelledor.viewmodels.MainViewModel
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.dialog2.ConfirmationDialog
import app.dialog2.RateAppDialog
import extensions.resolveElevationColor
import extensions.textChanges
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import preferences.getWidgetAssetId
import pro.pelledor.R
import pro.pelledor.databinding.FragmentHomeBinding
import state.AssetUiState
import utils.scheduleDailyReminder
import utils.setHeight
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt entry point whose two injected fields are assigned in onAttach, which runs before
 * onCreateView, onViewCreated and onResume read them.
 */
@AndroidEntryPoint
class HomeFragment : Fragment() {
    companion object { const val defaultValue = 0 }

    /**
     * Holds the daily reminder time and the widget-to-asset mapping read in onResume.
     */
    @Inject lateinit var prefs: SharedPreferences
    @Inject lateinit var alarmManager: AlarmManager

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHomeBinding

    // Shared with the asset pages through the nav_main graph's back stack entry
    val viewModel: MainViewModel by lazy { MainViewModel.of(this) }
    /**
     * Created in onViewCreated; its assets list is read by onResume and by the page-change
     * callback.
     */
    @JvmField var pagerAdapter: AssetPagerAdapter? = null
    @JvmField var helper: AssetUiState? = null

    // Asset id of the widget and the requested quick action (1 plus, -1 minus, 0 open)
    @JvmField var pendingWidgetTask: Pair<Int?, Int>? = null

    /**
     * The casts throw ClassCastException if the application or its generated component is of
     * another type.
     */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // The @Inject fields, from the singleton component as Hilt's injector fills them
        val singleton = (requireActivity().application as app.pelledor.App).generatedComponent() as app.pelledor.billing.ApplicationModuleImpl
        prefs = singleton.preferencesProvider.get() as SharedPreferences
        alarmManager = singleton.cachedProvider.get() as AlarmManager
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached here, since the fragment manager adds the returned root itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, HomeInsetsListener(this))

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        (activity as? MainActivity)?.logScreenView("HomeFragment")

        // Actions sent by the home screen widget
        when (activity?.intent?.action) {
            "app.pelledor.WIDGET_PLUS" -> {
                // The widget id comes from the intent extra, or INVALID_APPWIDGET_ID when absent,
                // and is mapped to an asset id through the preferences; the id may be null, as the
                // pair's type allows.
                val defAcc = prefs.getWidgetAssetId(activity?.intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID) ?: AppWidgetManager.INVALID_APPWIDGET_ID)
                pendingWidgetTask = Pair(defAcc,1)
                // Clearing the intent stops the next onResume from replaying the same widget
                // action.
                activity?.intent = null
            }

            "app.pelledor.WIDGET_MINUS" -> {
                val defAcc = prefs.getWidgetAssetId(activity?.intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID) ?: AppWidgetManager.INVALID_APPWIDGET_ID)
                pendingWidgetTask = Pair(defAcc,-1)
                activity?.intent = null
            }

            "app.pelledor.WIDGET_OPEN_ASSET" -> {
                val defAcc = prefs.getWidgetAssetId(activity?.intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID) ?: AppWidgetManager.INVALID_APPWIDGET_ID)
                pendingWidgetTask = Pair(defAcc,0)
                activity?.intent = null
            }
        }
        // The asset list may have come before this resume; then no later list acts on the
        // request, so it is acted on here.
        val loadedAssets = pagerAdapter?.assets
        if (pendingWidgetTask != null && loadedAssets != null) HomeAssetsCoroutine(this, null).invoke(loadedAssets, null)

        // A null value means no reminder was set, so nothing is scheduled.
        val reminderTime = prefs.getString("daily_reminder", null)

        reminderTime?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // This check runs on every resume, so once the user grants the permission in
                // settings, the next resume reaches the scheduling branch.
                if (!alarmManager.canScheduleExactAlarms()) {
                    ConfirmationDialog(
                        requireContext(),
                        getString(R.string.permission_request),
                        SpannedString.valueOf(getString(R.string.alarms_permission_request)),
                        getString(R.string.grant_permission),
                        null, false, null,
                        {
                            startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
                        },
                        112
                    ).show()
                } else {
                    // The reminder is scheduled again on each resume that reaches this point.
                    scheduleDailyReminder(it)
                }
            } else {
                scheduleDailyReminder(it)
            }
        }
    }

    @OptIn(FlowPreview::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Roughly a third of the screen height
        val factor = (requireContext().resources.displayMetrics.heightPixels * 0.33).toInt()

        binding.viewHeader.setHeight(factor)
        // SRC_IN keeps the drawable's shape and alpha but replaces its colour with the level 3
        // elevation colour.
        binding.clSearch.background?.setColorFilter(PorterDuffColorFilter(requireContext().resolveElevationColor(3) , PorterDuff.Mode.SRC_IN))

        binding.edtSearch.apply {
            // Shows a search action key and keeps the editor out of fullscreen mode.
            imeOptions = EditorInfo.IME_ACTION_SEARCH or EditorInfo.IME_FLAG_NO_FULLSCREEN
            setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            setOnEditorActionListener(HomeSearchEditorListener(this@HomeFragment, this))

            // When the keyboard is dismissed, the field loses focus.
            onKeyboardDismissed = {
                clearFocus()
            }

            doAfterTextChanged {
                // The clear icon shows only while there is text.
                binding.imgClear.isVisible = !it.isNullOrEmpty()
            }
        }

        // Typing "a" then "ab" within 300 ms emits only "ab". Collection stops when the view's
        // lifecycle ends.
        binding.edtSearch.textChanges()
            .debounce(300L)
            .onEach { setSearchQuery(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.imgClear.setOnClickListener(HomeSearchClickListener(this, 1))

        // Any change in the app bar's state takes focus off the search field.
        binding.appBarLayout.setOnStateChangeListener {
            binding.edtSearch.clearFocus()
        }

        // A new adapter is built for each view, so pages never outlive the view they belong to.
        pagerAdapter = AssetPagerAdapter(this)

        // Asset loading is tied to the view lifecycle and is cancelled with it.
        viewLifecycleOwner.lifecycleScope.launch { homeLoadLauncherCoroutine(this@HomeFragment) }
        // The header names the asset of the page shown.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // getOrNull leaves the title unchanged when the position is outside the current
                // asset list.
                pagerAdapter?.assets?.getOrNull(position)?.let { viewModel.headerTitle.value = (it as app.model.Asset).name }
            }
        })

        binding.viewPager.adapter = pagerAdapter
        // Keeps one page on each side of the current page alive.
        binding.viewPager.offscreenPageLimit = 1
        (binding.viewPager.getChildAt(0) as RecyclerView).itemAnimator = ListItemAnimator()
        // The ViewPager2's inner RecyclerView is child 0; the cast above and this line rely on
        // that.
        binding.viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER

        // The tabs have no titles or icons; each is described by its asset's name.
        TabLayoutMediator(binding.tabLayout , binding.viewPager, HomeInsetsListener(this)).attach()

        binding.fabAdd.setOnClickListener(HomeSearchClickListener(this, 0))

        viewLifecycleOwner.lifecycleScope.launch {
            // Runs until the view is destroyed, mirroring every title change into the header text.
            viewModel.headerTitle.collect {
                binding.txtHeader.text = it
            }
        }

        // Local to this view, so repeated false emissions show the toast and start the first-run
        // check only once per view.
        var toastShown = false

        // Once "primary_curr_selected" is stored as true, the fragment skips waiting for the
        // currency flow.
        if (!viewModel.settings.prefs.getBoolean("primary_curr_selected" , false)) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.primaryCurrencySelected.collect { selected ->
                    if (selected) {
                        showRatingDialogIfNeeded()
                    }
                    else if (!toastShown) {
                        // A first run (no transactions, only the seeded assets) offers the
                        // currency choice, with the currencies it lists.
                        launch {
                            @Suppress("UNCHECKED_CAST")
                            (HomeStateCollector(this@HomeFragment, null) as suspend (Any?) -> Unit)(viewModel.observeFilteredAssets(false).first())
                            HomeTransactionCheckJob(this@HomeFragment, Ref.BooleanRef().apply { element = true })()
                        }
                        toastShown = true
                        Toast.makeText(requireContext(), R.string.set_primary_curr_toast, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
        else {
            showRatingDialogIfNeeded()
        }
    }

    /**
     * Example: at 21:30 with time "08:15", today's 08:15:00 is before now, so the alarm is set for
     * 08:15 tomorrow. A string not in "HH:mm" form throws DateTimeParseException.
     */
    fun scheduleDailyReminder(time: String) {
        val now = LocalDateTime.now()
        val parsed = LocalTime.parse(time, DateTimeFormatter.ofPattern("HH:mm" , Locale.ENGLISH))
        var scheduled = now
            .withHour(parsed.hour)
            .withMinute(parsed.minute)
            .withSecond(0)
            .withNano(0)

        if (scheduled.isBefore(now)) {
            scheduled = scheduled.plusDays(1)
        }

        // The local time is converted to epoch milliseconds in the device's default zone.
        val triggerTime = scheduled
            .atZone(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()

        alarmManager.scheduleDailyReminder(requireContext() , triggerTime)
    }

    fun showRatingDialogIfNeeded() {
        // The stored launch counter decides the moments at which a rating request may appear.
        val launchCount = viewModel.settings.getCounter(0, "launch_count")

        // Example: a count of 4 shows nothing, while 5 shows the dialog. It also shows only once
        // per activity instance, through its flag, and never after "can_request_rating" is stored
        // as false.
        if ((launchCount in arrayOf(3 , 5 , 8 , 12 , 16 , 20 , 25 , 30)) && !(requireActivity() as MainActivity).isRatingMessageShown &&
            viewModel.settings.prefs.getBoolean("can_request_rating" , true)) {
            (requireActivity() as MainActivity).isRatingMessageShown = true
            // Stars go to HomeCallback kind 1, "never" (-1) and "later" (0) to kind 2.
            RateAppDialog(requireContext(), false, HomeCallback(this, 1), HomeCallback(this, 2), 2).show()
        }
    }

    fun setSearchQuery(query: CharSequence?) {
        // Example: "  cats " becomes "cats", while null, "" and "   " all become null.
        val safeQuery = query.takeIf { !it.isNullOrBlank() }?.trim()?.toString()
        val firstTime = viewModel.reportState.value == null

        // Writing only on change keeps equal queries from notifying observers of reportState
        // again.
        if (viewModel.reportState.value != safeQuery) {
            viewModel.reportState.value = safeQuery

            if (firstTime) {
                activity as? MainActivity
            }
        }
    }
}
