/*
 * Shows a notification troubleshooting screen with four checks: notifications and channels
 * enabled, exact alarms allowed, battery optimization ignored, and background not restricted. Each
 * check is shown as a done or warning icon. onCreate looks up the system services once.
 * onCreateView builds the binding and throws if a view is missing. onViewCreated attaches click
 * listeners to the rows, and onResume re-runs every check each time the screen becomes visible
 * again, so a change made elsewhere shows on return. The lateinit binding must be set in
 * onCreateView before onViewCreated, onResume or normalWindow read it.
 */
package app.pelledor.ui.fragments

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

import app.pelledor.MainActivity

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar

import dagger.hilt.android.AndroidEntryPoint

import app.bindings.NotifTroubleshootBinding as FragmentNotifTroubleshootBinding

import app.pelledor.coroutines.NotifTroubleshootClickListener

import pro.pelledor.R

import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

@AndroidEntryPoint
class NotifTroubleshootFragment : Fragment() {

    companion object {
        const val ZERO = 0
    }

    /**
     * Set in onCreate and read only by areChannelsEnabled; like the managers below, reading it
     * before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var notificationManager: NotificationManagerCompat
    lateinit var alarmManager: AlarmManager
    lateinit var activityManager: ActivityManager
    lateinit var powerManager: PowerManager
    lateinit var binding: FragmentNotifTroubleshootBinding

    /**
     * requireContext, reached through V, succeeds here because the fragment is already attached,
     * so each service is fetched once and reused on every resume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        notificationManager = NotificationManagerCompat.from(requireContext())
        alarmManager = V().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        activityManager = V().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        powerManager = V().getSystemService(Context.POWER_SERVICE) as PowerManager
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_notif_troubleshoot, container, false)

        // Binds every required child view; the first one missing is reported by its id
        var missingId = R.id.app_bar_layout
        // The do/while(false) runs once and gives each lookup a break target. Before each lookup,
        // missingId is set to the view being sought, so a break leaves it naming that view; for
        // example, a missing cl_allow_background leaves missingId at R.id.cl_allow_background.
        do {
            val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar_layout) ?: break
            missingId = R.id.cl_allow_alarms
            val clAllowAlarms = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_allow_alarms)
                ?: break
            missingId = R.id.cl_allow_background
            val clAllowBackground = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_allow_background)
                ?: break
            missingId = R.id.cl_allow_notifications
            val clAllowNotifications = ViewBindings.findChildViewById<ConstraintLayout>(view,
                R.id.cl_allow_notifications) ?: break
            missingId = R.id.cl_battery_optimization
            val clBatteryOptimization = ViewBindings.findChildViewById<ConstraintLayout>(view,
                R.id.cl_battery_optimization) ?: break
            // The root is cast, not looked up, so a layout with another root type throws
            // ClassCastException rather than the missing-view error.
            val coordinatorLayout = view as CoordinatorLayout
            missingId = R.id.img_allow_alarms
            val imgAllowAlarms = ViewBindings.findChildViewById<ImageView>(view, R.id.img_allow_alarms) ?: break
            missingId = R.id.img_allow_background
            val imgAllowBackground = ViewBindings.findChildViewById<ImageView>(view, R.id.img_allow_background)
                ?: break
            missingId = R.id.img_allow_notifications
            val imgAllowNotifications = ViewBindings.findChildViewById<ImageView>(view,
                R.id.img_allow_notifications) ?: break
            missingId = R.id.img_battery_optimization
            val imgBatteryOptimization = ViewBindings.findChildViewById<ImageView>(view,
                R.id.img_battery_optimization) ?: break
            missingId = R.id.nested_scroll_view
            // This view and the text views below are only checked for presence; their results are
            // dropped because the binding constructor takes no parameter for them.
            ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nested_scroll_view) ?: break
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar) ?: break
            missingId = R.id.txt_allow_alarms
            ViewBindings.findChildViewById<TextView>(view, R.id.txt_allow_alarms) ?: break
            missingId = R.id.txt_allow_background
            ViewBindings.findChildViewById<TextView>(view, R.id.txt_allow_background) ?: break
            missingId = R.id.txt_allow_notifications
            ViewBindings.findChildViewById<TextView>(view, R.id.txt_allow_notifications) ?: break
            missingId = R.id.txt_battery_optimization
            ViewBindings.findChildViewById<TextView>(view, R.id.txt_battery_optimization) ?: break

            // Arguments are positional, so their order must match the binding constructor; the
            // coordinator layout is passed both as the root and as its own field.
            binding = FragmentNotifTroubleshootBinding(
                coordinatorLayout, appBarLayout, clAllowAlarms, clAllowBackground, clAllowNotifications,
                clBatteryOptimization, coordinatorLayout, imgAllowAlarms, imgAllowBackground,
                imgAllowNotifications, imgBatteryOptimization, toolbar,
            )
            // Insets arrive at the root, which hands them to normalWindow for every inset change.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windows ->
                normalWindow(v, windows)
            }

            // Returning from inside the loop means the code after it runs only when a break has
            // occurred.
            return binding.root
        } while (false)

        // getResourceName turns the integer id into its full resource name for the exception
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onResume() {
        super.onResume()
        val fragmentActivity = activity
        if (fragmentActivity is MainActivity) {
            fragmentActivity.logScreenView("NotifTroubleshootFragment")
        }

        // Every icon starts as done and switches to warning only when its check fails.
        var notificationCheckIcon = R.drawable.ic_done
        var alarmCheckIcon = R.drawable.ic_done
        var batteryCheckIcon = R.drawable.ic_done
        var backgroundCheckIcon = R.drawable.ic_done

        if (!areChannelsEnabled()) {
            notificationCheckIcon = R.drawable.ic_warning
        }
        binding.imgAllowNotifications.setImageResource(notificationCheckIcon)

        var canScheduleAlarms = true
        // canScheduleExactAlarms exists only from API 31 (S); on older versions the check is
        // treated as passed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            canScheduleAlarms = true
        } else {
            canScheduleAlarms = alarmManager.canScheduleExactAlarms()
        }
        if (!canScheduleAlarms) {
            alarmCheckIcon = R.drawable.ic_warning
        }
        binding.imgAllowAlarms.setImageResource(alarmCheckIcon)

        // The check uses this app's own package name, taken from the context.
        val isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(
            V().packageName)
        if (!isIgnoringBatteryOptimizations) {
            batteryCheckIcon = R.drawable.ic_warning
        }
        binding.imgBatteryOptimization.setImageResource(batteryCheckIcon)

        var isBackgroundRestricted = false
        // isBackgroundRestricted exists only from API 28 (P); older versions count as
        // unrestricted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            isBackgroundRestricted = false
        } else {
            isBackgroundRestricted = activityManager.isBackgroundRestricted
        }
        if (isBackgroundRestricted) {
            backgroundCheckIcon = R.drawable.ic_warning
        }
        binding.imgAllowBackground.setImageResource(backgroundCheckIcon)
    }

    /**
     * Returns false if notifications are off for the whole app, and also if any single channel has
     * importance NONE. With no channels at all, firstOrNull gives null and the result is true.
     */
    fun areChannelsEnabled(): Boolean {
        if (!notificationManager.areNotificationsEnabled()) {
            return false
        }

        // A channel with no importance has been blocked by the user
        val disabledChannel = notificationManager.notificationChannels
            .firstOrNull { channel -> channel.importance == NotificationManager.IMPORTANCE_NONE }

        return disabledChannel == null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each listener gets this fragment and an integer from 0 to 4 to tell the toolbar
        // navigation button apart from the four rows. This must run after onCreateView has set
        // binding.
        binding.toolbar.setNavigationOnClickListener(NotifTroubleshootClickListener(this, 0))
        binding.clAllowNotifications.setOnClickListener(NotifTroubleshootClickListener(this, 1))
        binding.clAllowAlarms.setOnClickListener(NotifTroubleshootClickListener(this, 2))
        binding.clAllowBackground.setOnClickListener(NotifTroubleshootClickListener(this, 3))
        binding.clBatteryOptimization.setOnClickListener(NotifTroubleshootClickListener(this, 4))

    }

    /** Pads the screen for the system bars: the sides on the root, the top on the app bar. */
    fun normalWindow(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // For example, with system bar insets of left 24, top 63 and right 0, the root gets left
        // padding 24 and right padding 0, and the app bar gets top padding 63. The other padding
        // of both views is kept.
        val insets: Insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(insets.left, view.paddingTop, insets.right, view.paddingBottom)
        binding.appBarLayout.setPadding(binding.appBarLayout.paddingLeft, insets.top, binding.appBarLayout.paddingRight, binding.appBarLayout.paddingBottom)
        // Returning CONSUMED stops the insets from also being passed to the child views, so the
        // padding is not applied twice.
        return WindowInsetsCompat.CONSUMED
    }

    // R8's short names of Fragment's getters, as the lines that call this class use them
    fun V(): android.content.Context = requireContext()
}
