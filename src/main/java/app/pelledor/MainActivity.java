package app.pelledor;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavOptions;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.pelledor.billing.HiltBaseActivity;

import pro.pelledor.R;

/**
 * The launcher activity: applies the chosen theme colour and hosts the navigation graph with the bottom navigation between home, reports and manage.
 */
public final class MainActivity extends HiltBaseActivity {
    public static final int DEFAULT_ZERO = 0;

    public SharedPreferences prefs;
    /** Set once the rating prompt has been offered, so it comes at most once per activity. */
    public boolean isRatingMessageShown = false;
    public FirebaseAnalytics analytics;
    /** The remote config the settings screen reads its house ad from; null until Firebase is set up. */
    public FirebaseRemoteConfig configValues;

    public MainActivity() {
        super(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        prefs = getSharedPreferences("data", MODE_PRIVATE);
        // As AppWidgetSettingsActivity: 2, the default, and any unknown value give purple.
        switch (prefs.getInt("app_theme_color", 2)) {
            case 1: setTheme(R.style.AppTheme_Pink); break;
            case 3: setTheme(R.style.AppTheme_Blue); break;
            case 4: setTheme(R.style.AppTheme_Green); break;
            case 5: setTheme(R.style.AppTheme_Yellow); break;
            case 6: setTheme(R.style.AppTheme_Orange); break;
            default: setTheme(R.style.AppTheme_Purple); break;
        }
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
        setContentView(R.layout.activity_main);
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController navController = host.getNavController();
        BottomNavigationView bottomNavigation = findViewById(R.id.bottom_navigation);
        // Each tab opens its top-level screen in place of the one shown, the back stack kept to home.
        bottomNavigation.setOnItemSelectedListener(item -> {
            if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == item.getItemId()) {
                return true;
            }
            navController.navigate(item.getItemId(), null, new NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(R.id.homeFragment, item.getItemId() == R.id.homeFragment)
                    .build());
            return true;
        });
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            if (bottomNavigation.getMenu().findItem(destination.getId()) != null) {
                bottomNavigation.getMenu().findItem(destination.getId()).setChecked(true);
            }
        });
    }

    public void logScreenView(String name) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, name);
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, name);
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }
}
