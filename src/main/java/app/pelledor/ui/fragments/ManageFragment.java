/*
 * Runs a settings screen on Android. Attach builds the dependency-injection component once and
 * takes an AlarmManager from it, and creation registers a permission request. View creation
 * inflates the layout and collects every required child into a ManageBinding. View setup then
 * fills the labels from the shared MainViewModel's preferences and the saved sign-in account,
 * wires each row's click handler, and may show a promotional card from remote configuration
 * values. The fields binding, reminderTime, timeFormat and weekStartDay are shared state: the
 * update and dialog methods read them, so they need onCreateView and the loading steps in
 * onViewCreated to have run first.
 */
package app.pelledor.ui.fragments;

import app.pelledor.core.ActionLambda;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelProvider;

import app.pelledor.MainActivity;
import app.pelledor.ui.MyAppBarLayout;
import app.pelledor.viewmodels.MainViewModel;

import dagger.hilt.internal.Preconditions;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.timepicker.MaterialTimePicker;

import app.util2.SharedUtils;

import dagger.hilt.internal.GeneratedComponentManager;

import remoteconfig.RemoteConfigClient;

import androidx.activity.result.contract.ActivityResultContracts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.bindings.ManageBinding;

import app.pelledor.billing.ViewModelComponentImpl;

import app.dialog2.ConfirmationDialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.util3.AppHelpers;

import java.time.DayOfWeek;
import java.util.Locale;
import java.util.WeakHashMap;


import androidx.core.app.NotificationManagerCompat;

import app.pelledor.coroutines.AssetFilterMarker;
import app.pelledor.coroutines.FragmentCallbackHolder;
import app.pelledor.coroutines.ManageFragmentAction;
import app.pelledor.coroutines.ManageFragmentListener;
import app.pelledor.coroutines.ManageMenuClickListener;
import app.pelledor.coroutines.ScrollStatusBarListener;

import com.google.android.gms.auth.api.signin.internal.Storage;
import kotlinutil.RuntimeHelpers;
import lazy.LazyValue2;
import app.pelledor.adapter.DispatchClickListener;
import app.ui.sheets.BackStackEntryStoreSupplier;
import app.ui.sheets.NavMainProvider;
import app.ui.sheets.ViewModelFactorySupplier;
import reflect.KClassFactory;
import text.StringUtils;
import viewcompat.AssetsCollector;
import viewmodel.ParcelReader;

/**
 * Fragment that also acts as its own component holder: generatedComponent hands out one lazily
 * built FragmentComponentManager's component, which both attach callbacks use for injection.
 */
public final class ManageFragment extends Fragment implements GeneratedComponentManager<Object> {

  public static final int DEFAULT_STATE = 0;
  /**
   * Built once by initContextWrapper from the base context and returned by getContext in place of
   * the plain fragment context.
   */
  public ContextWrapper fragmentContextWrapper;
  /**
   * Set from SharedUtils when the wrapper is first built. When true, getContext keeps returning
   * the stored wrapper even after the base context has gone null.
   */
  public boolean contextInitialized;
  /**
   * Volatile so that the double-checked creation in getGeneratedComponent publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Guards injection so that it runs at most once, although both onAttach overloads try to inject.
   */
  public boolean injected = false;
  public ManageBinding binding;
  /**
   * Lazy handle to the MainViewModel. Nothing is resolved until getMainViewModel first reads it.
   */
  public final Lazy viewModel;
  public AlarmManager alarmManager;
  /**
   * Value of the "daily_reminder" preference. null means no reminder is set: updateReminderText
   * then shows the disabled text and showDailyReminderDialog goes straight to the time picker.
   */
  public String reminderTime;
  /**
   * Time format code read from preferences. updateTimeFormatText accepts only 1 (12-hour text) and
   * 2 (24-hour text). Null makes the reminder methods do nothing.
   */
  public Integer timeFormat;
  /**
   * Week start stored as a java.time DayOfWeek number. updateWeekStartText accepts only 1
   * (Monday), 6 (Saturday) and 7 (Sunday).
   */
  public Integer weekStartDay;
  /**
   * Assigned in onCreate. Its RequestPermission result goes to a ManageFragmentListener bound to
   * this fragment.
   */
  public ActivityResultLauncher requestPermissionLauncher;
  public long timestamp;
  public int counter;
  public ValueAnimator valueAnimator;

  /**
   * One lazy hiltOwner is shared by the back-stack store supplier and the factory supplier, so
   * both resolve the same owner. The resulting Lazy is keyed to the MainViewModel class and stays
   * unresolved until getMainViewModel reads it.
   */
  public ManageFragment() {
    LazyValue2 hiltOwner = new LazyValue2(new NavMainProvider(this, 13));
    BackStackEntryStoreSupplier backStackEntrySupplier = new BackStackEntryStoreSupplier(hiltOwner, 13);
    this.viewModel =
        ParcelReader.createViewModelLazy(this, KClassFactory.kotlinClassOf(MainViewModel.class),
            backStackEntrySupplier, new ViewModelFactorySupplier(this, hiltOwner, 13));
    this.hiltOwnerProvider = new LazyValue2(new ManageFragmentAction(this, 3));
  }

  public final LazyValue2 hiltOwnerProvider;

  /**
   * The first call makes the Lazy fetch or create the view model through the suppliers set up in
   * the constructor. Later calls return the same instance.
   */
  public final MainViewModel getMainViewModel() {
    return (MainViewModel) this.viewModel.getValue();
  }

  /**
   * Idempotent: once the wrapper exists the call does nothing, so the flag keeps the value
   * computed from the base context seen on the first call.
   */
  public final void initContextWrapper() {
    if (this.fragmentContextWrapper == null) {
      Context context = super.getContext();
      this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      this.contextInitialized = SharedUtils.shouldDisableFragmentGetContextFix(super.getContext());
      return;
    }
    return;
  }

  /**
   * Returns null only when the fragment has no base context and the flag is false. Otherwise it
   * builds the wrapper if needed and returns it, so callers never see the unwrapped context.
   */
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !this.contextInitialized) {
      return null;
    }
    initContextWrapper();
    return this.fragmentContextWrapper;
  }

  /**
   * super.onAttach(context) runs first and, per androidx Fragment, calls onAttach(Activity) when
   * an activity host exists. That overload usually performs the injection, and the injected check
   * here then skips it. The AlarmManager comes from the component's application-module cached
   * provider.
   */
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!this.injected) {
      this.injected = true;
      AssetFilterMarker marker = (AssetFilterMarker) getGeneratedComponent();
      ViewModelComponentImpl component = (ViewModelComponentImpl) marker;
      this.alarmManager = (AlarmManager) component.applicationModuleImpl.cachedProvider.get();
      return;
    }
    return;
  }

  @Override
  public final Object generatedComponent() {
    return getGeneratedComponent();
  }

  /**
   * Double-checked locking: the unsynchronized null test keeps the common path lock-free, and the
   * second test inside componentLock stops two threads from each creating a manager.
   */
  public final Object getGeneratedComponent() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) this.componentManager = new FragmentComponentManager(this);
      }
    }

    return this.componentManager.generatedComponent();
  }

  /**
   * Rejects re-attachment to a different activity. Example: attached first to activity A, the
   * wrapper is bound to A. If the retained fragment is then attached to B, findActivity returns A,
   * saved is false, and checkState throws IllegalStateException. On a first attach the wrapper is
   * null, so the check passes.
   */
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    boolean saved = (this.fragmentContextWrapper == null || FragmentComponentManager.findActivity(this.fragmentContextWrapper) == activity) ? true : false;

    Preconditions.checkState(saved,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    this.initContextWrapper();
    if (!this.injected) {
      this.injected = true;

      AssetFilterMarker entryPoint = (AssetFilterMarker) this.getGeneratedComponent();
      ViewModelComponentImpl impl = (ViewModelComponentImpl) entryPoint;
      this.alarmManager = (AlarmManager) impl.applicationModuleImpl.cachedProvider.get();
    }
  }

  /**
   * Activity result launchers must be registered before the fragment reaches STARTED, so
   * registration happens here rather than when a click asks for permission.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityResultLauncher showTimePickerContext =
        registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            new ManageFragmentListener(this));
    this.requestPermissionLauncher = showTimePickerContext;
  }

  /**
   * Inflates with attachToRoot false and then looks up each required child in a fixed order. Each
   * nested if continues only when the lookup found a view, and i always holds the id last tried.
   * The method ends either by building the binding and returning its root, or by throwing for the
   * first absent id. The collapsing toolbar, txt_pelledor and txt_repeating_transactions are
   * checked for presence only and are not kept in the binding.
   */
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    RuntimeHelpers.checkNotNullParameter(inflater, "inflater");
    View view = inflater.inflate(pro.pelledor.R.layout.fragment_manage, container, false);
    // Each lookup records its id so that a missing view can be reported below.
    int i = pro.pelledor.R.id.app_bar_layout;
    MyAppBarLayout appBarLayout =
        (MyAppBarLayout) RuntimeHelpers.findChildViewById(view, pro.pelledor.R.id.app_bar_layout);
    if (appBarLayout != null) {
      i = pro.pelledor.R.id.cl_ad;
      ConstraintLayout clAd = (ConstraintLayout) RuntimeHelpers.findChildViewById(view, pro.pelledor.R.id.cl_ad);
      if (clAd != null) {
        i = pro.pelledor.R.id.collapsing_toolbar;
        if ((CollapsingToolbarLayout) RuntimeHelpers.findChildViewById(view,
            pro.pelledor.R.id.collapsing_toolbar) != null) {
          // The inflated root itself is cast: the layout's top element has to be a
          // CoordinatorLayout, or a ClassCastException is thrown here rather than the missing-view
          // error.
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
          i = pro.pelledor.R.id.ll_account_and_backup;
          LinearLayout llAccountAndBackup =
              (LinearLayout) RuntimeHelpers.findChildViewById(view, pro.pelledor.R.id.ll_account_and_backup);
          if (llAccountAndBackup != null) {
            i = pro.pelledor.R.id.ll_daily_reminder;
            LinearLayout llDailyReminder =
                (LinearLayout) RuntimeHelpers.findChildViewById(view, pro.pelledor.R.id.ll_daily_reminder);
            if (llDailyReminder != null) {
              i = pro.pelledor.R.id.ll_feedback;
              LinearLayout llFeedback =
                  (LinearLayout) RuntimeHelpers.findChildViewById(view, pro.pelledor.R.id.ll_feedback);
              if (llFeedback != null) {
                i = pro.pelledor.R.id.ll_notification_settings;
                LinearLayout llNotificationSettings =
                    (LinearLayout) RuntimeHelpers.findChildViewById(view, pro.pelledor.R.id.ll_notification_settings);
                if (llNotificationSettings != null) {
                  i = pro.pelledor.R.id.ll_premium;
                  ConstraintLayout llPremium =
                      (ConstraintLayout) RuntimeHelpers.findChildViewById(view, pro.pelledor.R.id.ll_premium);
                  if (llPremium != null) {
                    i = pro.pelledor.R.id.ll_privacy;
                    LinearLayout llPrivacy =
                        (LinearLayout) RuntimeHelpers.findChildViewById(view, pro.pelledor.R.id.ll_privacy);
                    if (llPrivacy != null) {
                      i = pro.pelledor.R.id.ll_rate;
                      LinearLayout llRate =
                          (LinearLayout) RuntimeHelpers.findChildViewById(view, pro.pelledor.R.id.ll_rate);
                      if (llRate != null) {
                        i = pro.pelledor.R.id.ll_share;
                        LinearLayout llShare =
                            (LinearLayout) RuntimeHelpers.findChildViewById(view, pro.pelledor.R.id.ll_share);
                        if (llShare != null) {
                          i = pro.pelledor.R.id.ll_theme;
                          LinearLayout llTheme =
                              (LinearLayout) RuntimeHelpers.findChildViewById(view, pro.pelledor.R.id.ll_theme);
                          if (llTheme != null) {
                            i = pro.pelledor.R.id.ll_time_format;
                            LinearLayout llTimeFormat =
                                (LinearLayout) RuntimeHelpers.findChildViewById(view, pro.pelledor.R.id.ll_time_format);
                            if (llTimeFormat != null) {
                              i = pro.pelledor.R.id.ll_troubleshoot;
                              LinearLayout llTroubleshoot =
                                  (LinearLayout) RuntimeHelpers.findChildViewById(view, pro.pelledor.R.id.ll_troubleshoot);
                              if (llTroubleshoot != null) {
                                i = pro.pelledor.R.id.ll_version;
                                LinearLayout llVersion =
                                    (LinearLayout) RuntimeHelpers.findChildViewById(view, pro.pelledor.R.id.ll_version);
                                if (llVersion != null) {
                                  i = pro.pelledor.R.id.ll_week_start;
                                  LinearLayout llWeekStart =
                                      (LinearLayout) RuntimeHelpers.findChildViewById(view, pro.pelledor.R.id.ll_week_start);
                                  if (llWeekStart != null) {
                                    i = pro.pelledor.R.id.nested_scroll_view;
                                    NestedScrollView nestedScrollView =
                                        (NestedScrollView) RuntimeHelpers.findChildViewById(view,
                                            pro.pelledor.R.id.nested_scroll_view);
                                    if (nestedScrollView != null) {
                                      i = pro.pelledor.R.id.txt_ad;
                                      TextView txtAd =
                                          (TextView) RuntimeHelpers.findChildViewById(view, pro.pelledor.R.id.txt_ad);
                                      if (txtAd != null) {
                                        i = pro.pelledor.R.id.txt_ad_text;
                                        TextView txtAdText =
                                            (TextView) RuntimeHelpers.findChildViewById(view, pro.pelledor.R.id.txt_ad_text);
                                        if (txtAdText != null) {
                                          i = pro.pelledor.R.id.txt_ad_title;
                                          TextView txtAdTitle =
                                              (TextView) RuntimeHelpers.findChildViewById(view, pro.pelledor.R.id.txt_ad_title);
                                          if (txtAdTitle != null) {
                                            i = pro.pelledor.R.id.txt_app_theme;
                                            TextView txtAppTheme =
                                                (TextView) RuntimeHelpers.findChildViewById(view, pro.pelledor.R.id.txt_app_theme);
                                            if (txtAppTheme != null) {
                                              i = pro.pelledor.R.id.txt_assets;
                                              TextView txtAssets =
                                                  (TextView) RuntimeHelpers.findChildViewById(view, pro.pelledor.R.id.txt_assets);
                                              if (txtAssets != null) {
                                                i = pro.pelledor.R.id.txt_currencies;
                                                TextView txtCurrencies =
                                                    (TextView) RuntimeHelpers.findChildViewById(view,
                                                        pro.pelledor.R.id.txt_currencies);
                                                if (txtCurrencies != null) {
                                                  i = pro.pelledor.R.id.txt_daily_reminder;
                                                  TextView txtDailyReminder =
                                                      (TextView) RuntimeHelpers.findChildViewById(view,
                                                          pro.pelledor.R.id.txt_daily_reminder);
                                                  if (txtDailyReminder != null) {
                                                    i = pro.pelledor.R.id.txt_pelledor;
                                                    if ((TextView) RuntimeHelpers.findChildViewById(view,
                                                        pro.pelledor.R.id.txt_pelledor) != null) {
                                                      i = pro.pelledor.R.id.txt_header;
                                                      TextView txtHeader =
                                                          (TextView) RuntimeHelpers.findChildViewById(view,
                                                              pro.pelledor.R.id.txt_header);
                                                      if (txtHeader != null) {
                                                        i = pro.pelledor.R.id.txt_people;
                                                        TextView txtPeople =
                                                            (TextView) RuntimeHelpers.findChildViewById(view,
                                                                pro.pelledor.R.id.txt_people);
                                                        if (txtPeople != null) {
                                                          i = pro.pelledor.R.id.txt_repeating_transactions;
                                                          if ((TextView) RuntimeHelpers.findChildViewById(view,
                                                              pro.pelledor.R.id.txt_repeating_transactions) != null) {
                                                            i = pro.pelledor.R.id.txt_sign_in_state;
                                                            TextView txtSignInState =
                                                                (TextView) RuntimeHelpers.findChildViewById(view,
                                                                    pro.pelledor.R.id.txt_sign_in_state);
                                                            if (txtSignInState != null) {
                                                              i = pro.pelledor.R.id.txt_tags;
                                                              TextView txtTags =
                                                                  (TextView) RuntimeHelpers.findChildViewById(view,
                                                                      pro.pelledor.R.id.txt_tags);
                                                              if (txtTags != null) {
                                                                i = pro.pelledor.R.id.txt_time_format;
                                                                TextView txtTimeFormat =
                                                                    (TextView) RuntimeHelpers.findChildViewById(view,
                                                                        pro.pelledor.R.id.txt_time_format);
                                                                if (txtTimeFormat != null) {
                                                                  i = pro.pelledor.R.id.txt_week_start;
                                                                  TextView txtWeekStart =
                                                                      (TextView) RuntimeHelpers.findChildViewById(view,
                                                                          pro.pelledor.R.id.txt_week_start);
                                                                  if (txtWeekStart != null) {
                                                                    i = pro.pelledor.R.id.view_header;
                                                                    FrameLayout viewHeader =
                                                                        (FrameLayout) RuntimeHelpers.findChildViewById(view,
                                                                            pro.pelledor.R.id.view_header);
                                                                    if (viewHeader != null) {
                                                                      i = pro.pelledor.R.id.view_status_bar;
                                                                      View viewStatusBar =
                                                                          RuntimeHelpers.findChildViewById(view,
                                                                              pro.pelledor.R.id.view_status_bar);
                                                                      if (viewStatusBar != null) {
                                                                        // Arguments are positional and must follow
                                                                        // ManageBinding's constructor order. The coordinator
                                                                        // layout is passed twice, in the first and fourth
                                                                        // positions.
                                                                        this.binding =
                                                                            new ManageBinding(coordinatorLayout, appBarLayout, clAd,
                                                                                coordinatorLayout, llAccountAndBackup, llDailyReminder,
                                                                                llFeedback, llNotificationSettings, llPremium,
                                                                                llPrivacy, llRate, llShare, llTheme, llTimeFormat,
                                                                                llTroubleshoot, llVersion, llWeekStart,
                                                                                nestedScrollView, txtAd, txtAdText, txtAdTitle,
                                                                                txtAppTheme, txtAssets, txtCurrencies,
                                                                                txtDailyReminder, txtHeader, txtPeople,
                                                                                txtSignInState, txtTags, txtTimeFormat,
                                                                                txtWeekStart, viewHeader, viewStatusBar);
                                                                        ManageFragmentListener listener =
                                                                            new ManageFragmentListener(this);
                                                                        // Window insets for the root are handled by a
                                                                        // ManageFragmentListener bound to this fragment.
                                                                        AssetsCollector.setOnApplyWindowInsetsListener(
                                                                            coordinatorLayout, listener);
                                                                        // binding was assigned just above, so this guard
                                                                        // cannot fire here. The same guard recurs wherever
                                                                        // the field is read.
                                                                        ManageBinding manageBinding = this.binding;
                                                                        if (manageBinding == null) {
                                                                          RuntimeHelpers.throwUninitializedProperty("binding");
                                                                          throw null;
                                                                        }
                                                                        CoordinatorLayout root = manageBinding.root;
                                                                        RuntimeHelpers.checkNotNullExpressionValue(root,
                                                                            "binding.root");
                                                                        return root;
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // Reached only when a lookup returned null. Example: if every view through ll_privacy exists
    // but ll_rate does not, i is still ll_rate, and the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  /**
   * Clones the inflater into the component-manager context wrapper, so views inflated through it
   * get the wrapped context instead of the host's.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(inflater, this);
    return inflater.cloneInContext(wrapper);
  }


  /**
   * Logs the screen view only when the host is MainActivity; any other host or a null activity
   * skips logging.
   */
  @Override
  public final void onResume() {
    super.onResume();
    FragmentActivity host = getActivity();
    MainActivity mainActivity;
    if (host instanceof MainActivity) {
      mainActivity = (MainActivity) host;
    } else {
      mainActivity = null;
    }
    if (mainActivity != null) {
      mainActivity.logScreenView("ManageFragment");
    }
  }

  /**
   * Requires onCreateView to have set binding and throws otherwise. Preferences are loaded into
   * the fields before the update methods that read them, and listeners are attached after the
   * labels are filled. The optional ad card is handled last, and its early return affects only
   * that section.
   */
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    RuntimeHelpers.checkNotNullParameter(view, "view");
    ManageBinding binding = this.binding;
    if (binding == null) {
      RuntimeHelpers.throwUninitializedProperty("binding");
      throw null;
    }
    // Worked example for the header height: a 2400-pixel-tall display gives 2400 × 0.33 = 792.0,
    // and the int cast truncates any fraction.
    FrameLayout viewHeader = binding.viewHeader;
    RuntimeHelpers.checkNotNullExpressionValue(viewHeader, "viewHeader");
    // The header takes a third of the screen height.
    RuntimeHelpers.setHeight(viewHeader, (int) ((double) V().getResources().getDisplayMetrics()
        .heightPixels * 0.33));

    // Skipped when the fragment has no activity. The saved account is read while holding the
    // Storage instance's lock. The label shows not-signed-in for no account, the unknown-address
    // text for an account without an email, and the email otherwise.
    FragmentActivity host = getActivity();
    if (host != null) {
      Storage storage = Storage.getInstance(host);
      GoogleSignInAccount account;
      synchronized (storage) {
        account = storage.getSavedDefaultGoogleSignInAccount();
      }
      TextView email = binding.txtSignInState;
      String emailAddress =
          account == null ? getString(pro.pelledor.R.string.not_signed_in) : account.getEmail() == null ?
              getString(pro.pelledor.R.string.unknown_email_address) : account.getEmail();
      email.setText(emailAddress);
    }

    // These three fields must be loaded before updateReminderText, updateWeekStartText and
    // updateTimeFormatText run below, since those methods read only the fields and not the
    // preferences.
    this.reminderTime = getMainViewModel().preferences.sharedPreferences.getString("daily_reminder", null);
    this.weekStartDay = getMainViewModel().getWeekStart();
    // The int passed alongside each preference key here and below is handed to the preferences
    // helper exactly as written.
    this.timeFormat = getMainViewModel().preferences.getInt(1, "time_format");

    ManageBinding binding1 = this.binding;
    if (binding1 == null) {
      RuntimeHelpers.throwUninitializedProperty("binding");
      throw null;
    } else {
      // Theme mode mapping: 1 is dark, 2 is light, 3 is system. Any other stored value throws
      // IllegalArgumentException and stops the rest of view setup.
      int appTheme = getMainViewModel().preferences.getInt(3, "app_theme_mode");
      String theme;
      if (appTheme == 1) {
        theme = this.s(pro.pelledor.R.string.dark);
      } else if (appTheme == 2) {
        theme = this.s(pro.pelledor.R.string.light);
      } else if (appTheme == 3) {
        theme = this.s(pro.pelledor.R.string.system);
      } else {
        throw new IllegalArgumentException();
      }

      RuntimeHelpers.checkNotNullExpressionValue(theme, "when (mainViewModel.appT\u2026ption()\n                }");

      Locale locale = Locale.ENGLISH;
      RuntimeHelpers.checkNotNullExpressionValue(locale, "ENGLISH");

      // Lowercasing with Locale.ENGLISH keeps the result independent of the device's default
      // locale, whose casing rules could change letters.
      String appThemeName = theme.toLowerCase(locale);
      RuntimeHelpers.checkNotNullExpressionValue(appThemeName, "this as java.lang.String).toLowerCase(locale)");

      String themeColor;
      // Color code mapping: 1 pink, 2 purple, 3 blue, 4 green, 5 yellow, 6 orange. Any other
      // value, including 0, throws IllegalArgumentException.
      switch (getMainViewModel().preferences.getInt(2, "app_theme_color")) {
        case 1:
          themeColor = "pink";
          break;
        case 2:
          themeColor = "purple";
          break;
        case 3:
          themeColor = "blue";
          break;
        case 4:
          themeColor = "green";
          break;
        case 5:
          themeColor = "yellow";
          break;
        case 6:
          themeColor = "orange";
          break;
        default:
          throw new IllegalArgumentException();
      }

      TextView txtAppTheme = binding1.txtAppTheme;
      Object[] args = new Object[]{appThemeName, themeColor};

      // The theme name and color fill selected_theme's format arguments in that order. Example:
      // mode 1 with color 3 passes "dark" (lowercased from the resource) and "blue".
      String selectedTheme = this.t(pro.pelledor.R.string.selected_theme, args);

      txtAppTheme.setText(selectedTheme);
      this.updateReminderText();
      this.updateWeekStartText();
      this.updateTimeFormatText();
      ManageBinding binding2 = this.binding;
      if (binding2 == null) {
        RuntimeHelpers.throwUninitializedProperty("binding");
        throw null;
      } else {
        // Most rows share ManageMenuClickListener, each built with this fragment and its own
        // integer. Distinct rows receive distinct integers, so reordering these calls does not
        // change which handler a row gets.
        binding2.txtAssets.setOnClickListener(
            (View.OnClickListener) (new ManageMenuClickListener(this, 0)));
        binding2.txtCurrencies.setOnClickListener(
            (View.OnClickListener) (new ManageMenuClickListener(this, 7)));
        binding2.txtPeople.setOnClickListener(
            (View.OnClickListener) (new ManageMenuClickListener(this, 8)));
        binding2.txtTags.setOnClickListener(
            (View.OnClickListener) (new ManageMenuClickListener(this, 9)));
        binding2.llAccountAndBackup.setOnClickListener(
            (View.OnClickListener) (new ManageMenuClickListener(this, 10)));
        binding2.llPremium.setOnClickListener(
            (View.OnClickListener) (new ManageMenuClickListener(this, 11)));
        binding2.llTheme.setOnClickListener(
            (View.OnClickListener) (new ManageMenuClickListener(this, 12)));
        // requireContext is used here, so this throws if the fragment is detached. The
        // notification manager is captured once and passed to the daily reminder row's listener.
        Context context = V();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);


        binding2.llDailyReminder.setOnClickListener(new DispatchClickListener(19, notificationManager, this));
        binding2.llTroubleshoot.setOnClickListener(new ManageMenuClickListener(this, 13));
        binding2.llNotificationSettings.setOnClickListener(new ManageMenuClickListener(this, 14));
        binding2.llWeekStart.setOnClickListener(new ManageMenuClickListener(this, 1));
        binding2.llTimeFormat.setOnClickListener(new ManageMenuClickListener(this, 2));
        binding2.llFeedback.setOnClickListener(new ManageMenuClickListener(this, 3));
        binding2.llRate.setOnClickListener(new ManageMenuClickListener(this, 4));
        binding2.llShare.setOnClickListener(new ManageMenuClickListener(this, 5));
        binding2.llPrivacy.setOnClickListener(new ManageMenuClickListener(this, 6));
        // The version row's and the scroll listener's handlers receive the binding itself, so they
        // work on the same view instances created in onCreateView.
        binding2.llVersion.setOnClickListener(new DispatchClickListener(18, this, binding2));
        binding2.nestedScrollView.setOnScrollChangeListener(new ScrollStatusBarListener(this, binding2));
        ManageBinding binding3 = this.binding;
        if (binding3 == null) {
          RuntimeHelpers.throwUninitializedProperty("binding");
          throw null;
        } else {
          // The app bar's state listener is given both the binding and the fragment.
          binding3.appBarLayout.setOnStateChangeListener(new FragmentCallbackHolder(binding3, this, 1));
          // The ad section runs only when the host is MainActivity and its configValues client
          // exists. Otherwise the card keeps whatever visibility the layout gives it.
          FragmentActivity adHost = getActivity();
          MainActivity activity;
          if (adHost instanceof MainActivity) {
            activity = (MainActivity) adHost;
          } else {
            activity = null;
          }

          if (activity != null) {
            boolean premium = getMainViewModel().isPremium();
            RemoteConfigClient sharedPreferences = activity.configValues;
            if (sharedPreferences != null) {
              String adIdentifier = sharedPreferences.getString("ad_identifier");
              // Internal ads are shown to everyone, other ads only without premium.
              if (StringUtils.startsWith(adIdentifier, "int_", false)) {
                // Internal ads hide the txtAd view and continue to the card setup whatever the
                // premium state is.
                binding1 = this.binding;
                if (binding1 == null) {
                  RuntimeHelpers.throwUninitializedProperty("binding");
                  throw null;
                }
                View txtAd = binding1.txtAd;
                RuntimeHelpers.checkNotNullExpressionValue(txtAd, "binding.txtAd");
                txtAd.setVisibility(View.GONE);
              } else {
                // For a non-internal identifier, a premium user returns here, which ends view
                // setup with the card untouched. Every listener has already been attached above.
                if (premium) {
                  return;
                }
              }

              String adTitle = sharedPreferences.getString("ad_title");
              String adText = sharedPreferences.getString("ad_text");
              String adUrl = sharedPreferences.getString("ad_url");
              // All four configuration values must differ from the literal text "null". If even
              // one equals it, the card is neither shown nor given a click handler.
              if (!RuntimeHelpers.areEqual(adIdentifier, "null")
                  && !RuntimeHelpers.areEqual(adTitle, "null")
                  && !RuntimeHelpers.areEqual(adText, "null")
                  && !RuntimeHelpers.areEqual(adUrl, "null")) {
                binding1 = this.binding;
                if (binding1 == null) {
                  RuntimeHelpers.throwUninitializedProperty("binding");
                  throw null;
                }

                View clAd = binding1.clAd;
                RuntimeHelpers.checkNotNullExpressionValue(clAd, "binding.clAd");
                clAd.setVisibility(View.VISIBLE);
                binding1 = this.binding;
                if (binding1 == null) {
                  RuntimeHelpers.throwUninitializedProperty("binding");
                  throw null;
                }

                binding1.txtAdTitle.setText(adTitle);
                binding1 = this.binding;
                if (binding1 == null) {
                  RuntimeHelpers.throwUninitializedProperty("binding");
                  throw null;
                }

                binding1.txtAdText.setText(adText);
                binding1 = this.binding;
                if (binding1 == null) {
                  RuntimeHelpers.throwUninitializedProperty("binding");
                  throw null;
                }

                // A click on the card hands the activity and the configured URL to the dispatch
                // listener.
                binding1.clAd.setOnClickListener(
                    new DispatchClickListener(17, activity, adUrl));
              }
            }
          }
        }
      }
    }
  }

  /**
   * Does nothing while timeFormat is null. Otherwise it needs binding and throws if binding is
   * unset. A null reminderTime shows the disabled text; any other value is formatted by
   * AppHelpers.to12HourTime with the format code.
   */
  public final void updateReminderText() {
    Integer timeFormat = this.timeFormat;
    if (timeFormat != null) {
      int format = timeFormat;
      ManageBinding binding = this.binding;
      if (binding != null) {
        String reminderTime = this.reminderTime;
        String reminderText =
            reminderTime == null ? s(pro.pelledor.R.string.disabled) :
                AppHelpers.to12HourTime(format, reminderTime);

        binding.txtDailyReminder.setText(reminderText);
        return;
      }

      RuntimeHelpers.throwUninitializedProperty("binding");
      throw null;
    }
  }

  /**
   * Does nothing while timeFormat is null. Per Material's TimeFormat, clock format 0 is the
   * 12-hour clock and 1 is the 24-hour clock, so any code other than 1 opens a 24-hour picker.
   */
  public final void showTimePicker() {
    Integer timeFormat = this.timeFormat;
    if (timeFormat != null) {
      // Format 1 is the 12-hour setting.
      int clockFormat = timeFormat.intValue() == 1 ? 0 : 1;
      // The picker opens at 20:00.
      MaterialTimePicker timePicker = new MaterialTimePicker.Builder().setTimeFormat(clockFormat)
          .setHour(20).setMinute(0).build();
      // Confirming the picker calls a dispatch listener that holds both the picker and this
      // fragment. Showing it through the child fragment manager under the tag "time_picker" ties
      // it to this fragment's lifecycle.
      timePicker.addOnPositiveButtonClickListener(new DispatchClickListener(20, timePicker, this));
      timePicker.show(getChildFragmentManager(), "time_picker");
    }
  }

  /**
   * Does nothing while timeFormat is null. With a reminder set, it opens a confirmation dialog
   * whose text names the formatted time and offers change and disable. The two supplied actions
   * are an ActionLambda carrying the current reminderTime and a ManageFragmentAction on this
   * fragment. With no reminder it opens the time picker directly.
   */
  public final void showDailyReminderDialog() {
    Integer timeFormat = this.timeFormat;
    if (timeFormat != null) {
      int format = timeFormat;
      String reminderTime = this.reminderTime;

      String reminderText = AppHelpers.to12HourTime(format, reminderTime);

      if (reminderTime != null) {
        Context context = V();

        String title = s(pro.pelledor.R.string.daily_reminder);
        RuntimeHelpers.checkNotNullExpressionValue(title, "getString(R.string.daily_reminder)");

        // reminderText is the formatted time from above, placed into daily_reminder_at as its only
        // format argument.
        String body = t(pro.pelledor.R.string.daily_reminder_at, reminderText);
        RuntimeHelpers.checkNotNullExpressionValue(body, "getString(R.string.daily\u2026eminder_at, reminderText)");

        SpannedString bodySpanned = SpannedString.valueOf(body);
        String positiveButtonText = s(pro.pelledor.R.string.change);
        RuntimeHelpers.checkNotNullExpressionValue(positiveButtonText, "getString(R.string.change)");

        String negativeButtonText = s(pro.pelledor.R.string.disable);
        ConfirmationDialog confirmationDialog = new ConfirmationDialog(context, title, bodySpanned,
            positiveButtonText, negativeButtonText, false,
            new ActionLambda(7, reminderTime, this),
            new ManageFragmentAction(this, 0), 32);

        confirmationDialog.show();
      } else {
        showTimePicker();
        return;
      }
    }
  }

  /**
   * Needs binding and throws if it is unset. A code of 1 shows the 12-hour text and 2 the 24-hour
   * text. A null or any other code throws IllegalArgumentException.
   */
  public final void updateTimeFormatText() {
    ManageBinding binding = this.binding;
    if (binding != null) {
      Integer timeFormat = this.timeFormat;
      String timeFormatText;
      if (timeFormat != null && timeFormat.intValue() == 1) {
        timeFormatText = s(pro.pelledor.R.string.time_format_12);
      } else if (timeFormat != null && timeFormat.intValue() == 2) {
        timeFormatText = s(pro.pelledor.R.string.time_format_24);
      } else {
        throw new IllegalArgumentException();
      }
      binding.txtTimeFormat.setText(timeFormatText);
      return;
    }

    RuntimeHelpers.throwUninitializedProperty("binding");
    throw null;
  }

  /**
   * Needs binding and throws if it is unset. Compares against java.time DayOfWeek numbers: Monday
   * is 1, Saturday is 6, Sunday is 7. A stored 2 (Tuesday), a null or any other value throws
   * IllegalArgumentException.
   */
  public final void updateWeekStartText() {
    ManageBinding binding = this.binding;
    if (binding != null) {
      Integer weekStartDay = this.weekStartDay;
      String weekStart;
      if (weekStartDay != null && weekStartDay.intValue() == DayOfWeek.MONDAY.getValue()) {
        weekStart = s(pro.pelledor.R.string.monday);
      } else if (weekStartDay != null && weekStartDay.intValue() == DayOfWeek.SATURDAY.getValue()) {
        weekStart = s(pro.pelledor.R.string.saturday);
      } else if (weekStartDay != null && weekStartDay.intValue() == DayOfWeek.SUNDAY.getValue()) {
        weekStart = s(pro.pelledor.R.string.sunday);
      } else {
        throw new IllegalArgumentException();
      }
      binding.txtWeekStart.setText(weekStart);
      return;
    }

    RuntimeHelpers.throwUninitializedProperty("binding");
    throw null;
  }

  /**
   * Passes the fragment's default factory through Hilt's
   * DefaultViewModelFactories.getFragmentFactory, and view-model requests from this fragment use
   * the result.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // R8's short names of Fragment's getters, as the lines that call this class use them
  public final android.content.Context V() {
    // Unlike getContext, requireContext throws IllegalStateException when no context is available,
    // so callers such as onViewCreated fail fast instead of getting null.
    return requireContext();
  }

  /**
   * Both helpers forward to Fragment.getString. t passes its varargs on as the format arguments,
   * so a resource with two placeholders needs two values.
   */
  public final String s(int resId) {
    return getString(resId);
  }

  public final String t(int resId, Object... formatArgs) {
    return getString(resId, formatArgs);
  }
}
