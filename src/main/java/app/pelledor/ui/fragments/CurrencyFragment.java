/*
 * Screen for creating or editing a currency's display settings: name, symbol, symbol position,
 * spacing, number format, decimal places and rounding. onCreateView binds the layout into a
 * CurrencyInputHolder. onViewCreated wires the listeners, then either builds a fresh Account2 or
 * launches CurrencyLifecycleLauncher on the view lifecycle for an existing one; populateViews
 * renders the current Account2 into the form and its example labels. The fragment keeps two
 * Account2 objects, the working currency and the savedCurrency snapshot: confirmDiscardChanges
 * compares them to decide whether to prompt before leaving, and saveCurrency hands the working
 * copy to MainViewModel in a view-model coroutine and then navigates up. The rest is Hilt wiring:
 * a lazily built component manager, a wrapped context and one-time injection on attach.
 */
package app.pelledor.ui.fragments;

import tasks.BudgetInserter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Lazy;
import androidx.navigation.NavArgsLazy;
import kotlin.jvm.internal.Reflection;
import app.util2.SharedUtils;
import dagger.hilt.internal.GeneratedComponentManager;
import app.pelledor.billing.ViewModelComponentImpl;
import insets.FragmentInsetsListener;
import app.pelledor.coroutines.FieldTextWatcher;
import app.ui.sheets.MultiTextWatcher;
import lambdas.OwnerProducer;
import lambdas.PacketBatcherKt;
import lazy.LazyValue2;
import tasks.UpdateRecordAction;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import app.pelledor.MainActivity;
import app.pelledor.viewmodels.MainViewModel;

import app.bindings.CurrencyInputHolder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputLayout;

import app.pelledor.coroutines.CurrencyBindingClickListener;
import app.pelledor.coroutines.CurrencyCallback;
import app.pelledor.coroutines.CurrencyClickListener;
import app.pelledor.coroutines.CurrencyEditorListener;
import app.pelledor.coroutines.CurrencyFragmentAction2;
import app.pelledor.coroutines.CurrencyFragmentArgs;
import app.pelledor.coroutines.CurrencyFragmentCheckListener;
import currencyform.CurrencyFragmentInjector;
import app.pelledor.coroutines.CurrencyLifecycleLauncher;
import app.pelledor.coroutines.CurrencyPopupClickListener;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.dialog2.ConfirmationDialog;

import app.util3.AppHelpers;

import app.model.Account2;
import reflection.ClassRefs;

import java.util.WeakHashMap;
import checks.StateChecks;
import extensions.FragmentExtensions;
import lambdas.BindingConfig;
import runtime.Checks;
import support.HiltFactories;
import text.StringUtils;
import views.ViewCallbackHelper;

/**
 * Implements GeneratedComponentManager so Hilt can reach this fragment's component through
 * generatedComponent(). The overrides of getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory route context lookups, view inflation and view-model creation
 * through Hilt's wrappers instead of the plain Fragment ones.
 */
public final class CurrencyFragment extends Fragment implements GeneratedComponentManager<Object> {
    public static final int defaultCode = 0;
    /**
     * Set in onCreateView. onViewCreated and populateViews throw
     * UninitializedPropertyAccessException while it is still null, so neither may run before the
     * view has been created.
     */
    public CurrencyInputHolder binding;

    /**
     * Resolved on the first getMainViewModel call. Its store producer and its PacketBatcherKt
     * producer are both built from the single lazyValue created in the constructor.
     */
    public final ViewModelLazy mainViewModel$delegate;
    /**
     * Reads requireArguments only on the first getArgs call. getArgs therefore needs the
     * fragment's arguments to be set by then, or requireArguments throws IllegalStateException.
     */
    public final NavArgsLazy navArgs$delegate;

    public CurrencyFragment() {
        OwnerProducer ownerProducer = new OwnerProducer(this, 8);
        // One LazyValue2 instance wraps the owner producer and is passed to both the BindingConfig
        // store producer and the PacketBatcherKt producer, so the two share it rather than each
        // holding its own.
        LazyValue2 lazyValue = new LazyValue2(ownerProducer);

        BindingConfig storeProducer = new BindingConfig(lazyValue, 8);
        this.mainViewModel$delegate = FragmentExtensions.createViewModelLazy(this, ClassRefs.of(MainViewModel.class), storeProducer, new PacketBatcherKt(this, lazyValue, 8));
        this.navArgs$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(CurrencyFragmentArgs.class), () -> requireArguments());
    }

    /**
     * Gate for leaving the screen. It first normalizes the working copy's symbol. It prompts only
     * when the currency is new or differs from savedCurrency and its name is non-blank; in every
     * other case it navigates straight up. A new currency whose name is still blank therefore
     * leaves without a prompt.
     */
    public final void confirmDiscardChanges() {
        Account2 account = this.currency;
        // A symbol made only of whitespace becomes null, so typing and then clearing spaces in the
        // symbol field is not counted as a change against a null symbol. saveCurrency applies the
        // same rule before saving.
        if (account != null && account.symbol != null && StringUtils.isBlank(account.symbol)) {
            Account2 account2 = this.currency;
            if (account2 != null) {
                account2.symbol = null;
            }
        }
        Account2 account3 = this.currency;
        // The comparison is whatever Checks.areEqual and Account2's equality decide. An existing
        // currency that compares equal to its snapshot skips the dialog and falls through to
        // navigateUp.
        if (getArgs().isNew || !Checks.areEqual(account3, this.savedCurrency)) {
            Account2 account4 = this.currency;
            if (account4 != null && account4.name != null && !StringUtils.isBlank(account4.name)) {
                Context requireContext = V();
                // The dialog title uses the same isNew choice as the toolbar title set in
                // onViewCreated.
                String title = getString(getArgs().isNew ? pro.pelledor.R.string.new_currency : pro.pelledor.R.string.update_currency);
                Checks.checkExpression(title, "getString(if (args.isNew\u2026R.string.update_currency)");

                String string = getString(pro.pelledor.R.string.leave_without_saving);

                Checks.checkExpression(string, "getString(R.string.leave_without_saving)");

                SpannedString spannedString = SpannedString.valueOf(string);

                String saveString = getString(pro.pelledor.R.string.save);
                Checks.checkExpression(saveString, "getString(R.string.save)");

                String string2 = getString(pro.pelledor.R.string.leave);
                // The two CurrencyFragmentAction2 instances, with selectors 0 and 1, are the
                // dialog's two callbacks. The return that follows keeps navigateUp below from
                // running while the dialog is open.
                new ConfirmationDialog(requireContext, title, spannedString, saveString, string2, false, new CurrencyFragmentAction2(this, 0), new CurrencyFragmentAction2(this, 1), 32).show();
                return;
            }
        }
        // Reached when there is nothing to confirm: an unchanged existing currency, or any
        // currency whose name is null or blank.
        NavHostFragment.findNavController(this).navigateUp();
    }

    /**
     * Working copy edited by the form. It is null until onViewCreated builds one for a new
     * currency or the launched coroutine supplies one. populateViews, confirmDiscardChanges and
     * saveCurrency all check for null before reading it.
     */
    public Account2 currency;

    /**
     * Each call goes through the lazy delegate, which creates the view model on first access.
     */
    public final MainViewModel getMainViewModel() {
        return (MainViewModel) this.mainViewModel$delegate.getValue();
    }

    /**
     * Double-checked locking. componentManager is volatile, so a thread that sees it non-null also
     * sees a fully built FragmentComponentManager; the lock only serializes the first creation.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Hilt's context wrapper around the host context. ensureInjected creates it once, and
     * getContext returns it.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Computed together with componentContext. When true, getContext still returns the wrapper
     * after the base context has gone null.
     */
    public boolean contextFixNeeded;
    /**
     * True once populateViews has written the name and symbol into the text fields. Later
     * populateViews calls skip that block, so refreshing labels and switches does not overwrite
     * what the user has typed.
     */
    public boolean formBound;
    /**
     * Shared by both onAttach overloads, so the injection block runs once per fragment instance
     * even when both overloads are called.
     */
    public boolean injected = false;

    /**
     * Snapshot compared with currency in confirmDiscardChanges. For a new currency onViewCreated
     * builds it as a separate Account2 with the same field values, so later edits to currency
     * leave it untouched.
     */
    public Account2 savedCurrency;

    /**
     * Only the first call does any work. Later calls keep the wrapper made from the first base
     * context, which is why onAttach(Activity) checks that a re-attach uses the same activity.
     */
    public final void ensureInjected() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextFixNeeded = SharedUtils.shouldDisableFragmentGetContextFix(super.getContext());
        }
    }

    public volatile FragmentComponentManager componentManager;

    /**
     * Activity overload of onAttach. Before injecting, it checks that any existing wrapper belongs
     * to this same activity. A different activity fails checkState with the message shown, because
     * the wrapper built by ensureInjected is never rebuilt.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        StateChecks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        // Injection here is only a cast of the generated component to CurrencyFragmentInjector and
        // then ViewModelComponentImpl, followed by a lookup through the preferences provider.
        if (!injected) {
            injected = true;
            CurrencyFragmentInjector fragmentComponentBuilderEntryPoint = (CurrencyFragmentInjector) generatedComponent();
            ViewModelComponentImpl fragmentComponent = (ViewModelComponentImpl) fragmentComponentBuilderEntryPoint;
            // Resolves the injected dependency; the instance itself is not kept.
            SharedPreferences preferences = (SharedPreferences) fragmentComponent.applicationModuleImpl.preferencesProvider.get();
        }
    }

    /**
     * Context overload of onAttach. It runs the same injection steps as the Activity overload but
     * without the same-activity check.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        if (!injected) {
            injected = true;
            CurrencyFragmentInjector fragmentComponentBuilderEntryPoint = (CurrencyFragmentInjector) generatedComponent();
            ViewModelComponentImpl fragmentComponent = (ViewModelComponentImpl) fragmentComponentBuilderEntryPoint;
            // Resolves the injected dependency; the instance itself is not kept.
            SharedPreferences preferences = (SharedPreferences) fragmentComponent.applicationModuleImpl.preferencesProvider.get();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // l() returns getActivity(), which can be null, hence the two null checks. The back-press
        // callback is registered with this fragment passed alongside CurrencyCallback.
        ComponentActivity activity = l();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                FragmentExtensions.addBackPressedCallback(dispatcher, this, new CurrencyCallback(this, 2));
            }
        }
    }

    /**
     * Looks up each required child in a fixed order. i always holds the id currently being looked
     * up, so when any lookup returns null the nested ifs fall through to the final throw, which
     * reports that id.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Checks.checkParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View view = layoutInflater.inflate(pro.pelledor.R.layout.fragment_currency, viewGroup, false);
        int i = pro.pelledor.R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) Checks.findView(view, pro.pelledor.R.id.app_bar_layout);
        if (appBarLayout != null) {
            i = pro.pelledor.R.id.cl_decimal_places;
            ConstraintLayout clDecimalPlaces = (ConstraintLayout) Checks.findView(view, pro.pelledor.R.id.cl_decimal_places);
            if (clDecimalPlaces != null) {
                i = pro.pelledor.R.id.cl_format;
                ConstraintLayout clFormat = (ConstraintLayout) Checks.findView(view, pro.pelledor.R.id.cl_format);
                if (clFormat != null) {
                    i = pro.pelledor.R.id.cl_rounding;
                    ConstraintLayout clRounding = (ConstraintLayout) Checks.findView(view, pro.pelledor.R.id.cl_rounding);
                    if (clRounding != null) {
                        i = pro.pelledor.R.id.cl_space_between;
                        ConstraintLayout clSpaceBetween = (ConstraintLayout) Checks.findView(view, pro.pelledor.R.id.cl_space_between);
                        if (clSpaceBetween != null) {
                            i = pro.pelledor.R.id.cl_symbol_after;
                            ConstraintLayout clSymbolAfter = (ConstraintLayout) Checks.findView(view, pro.pelledor.R.id.cl_symbol_after);
                            if (clSymbolAfter != null) {
                                // The root view is the CoordinatorLayout, and the holder receives
                                // it twice: as root and as its coordinator field.
                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                                i = pro.pelledor.R.id.img_more;
                                ImageView imageView = (ImageView) Checks.findView(view, pro.pelledor.R.id.img_more);
                                if (imageView != null) {
                                    i = pro.pelledor.R.id.nested_scroll_view;
                                    // Some views, this scroll view among them, are only checked
                                    // for presence and are not stored in the holder.
                                    if ((NestedScrollView) Checks.findView(view, pro.pelledor.R.id.nested_scroll_view) != null) {
                                        i = pro.pelledor.R.id.switch_space_between;
                                        MaterialSwitch switchSpaceBetween = (MaterialSwitch) Checks.findView(view, pro.pelledor.R.id.switch_space_between);
                                        if (switchSpaceBetween != null) {
                                            i = pro.pelledor.R.id.switch_symbol_after;
                                            MaterialSwitch switchSymbolAfter = (MaterialSwitch) Checks.findView(view, pro.pelledor.R.id.switch_symbol_after);
                                            if (switchSymbolAfter != null) {
                                                i = pro.pelledor.R.id.til_name;
                                                TextInputLayout tilName = (TextInputLayout) Checks.findView(view, pro.pelledor.R.id.til_name);
                                                if (tilName != null) {
                                                    i = pro.pelledor.R.id.til_symbol;
                                                    TextInputLayout tilSymbol = (TextInputLayout) Checks.findView(view, pro.pelledor.R.id.til_symbol);
                                                    if (tilSymbol != null) {
                                                        i = pro.pelledor.R.id.toolbar;
                                                        MaterialToolbar toolbar = (MaterialToolbar) Checks.findView(view, pro.pelledor.R.id.toolbar);
                                                        if (toolbar != null) {
                                                            i = pro.pelledor.R.id.txt_cancel;
                                                            TextView txtCancel = (TextView) Checks.findView(view, pro.pelledor.R.id.txt_cancel);
                                                            if (txtCancel != null) {
                                                                i = pro.pelledor.R.id.txt_decimal_places;
                                                                if ((TextView) Checks.findView(view, pro.pelledor.R.id.txt_decimal_places) != null) {
                                                                    i = pro.pelledor.R.id.txt_decimal_places_max;
                                                                    TextView txtDecimalPlacesMax = (TextView) Checks.findView(view, pro.pelledor.R.id.txt_decimal_places_max);
                                                                    if (txtDecimalPlacesMax != null) {
                                                                        i = pro.pelledor.R.id.txt_decimal_places_min;
                                                                        TextView txtDecimalPlacesMin = (TextView) Checks.findView(view, pro.pelledor.R.id.txt_decimal_places_min);
                                                                        if (txtDecimalPlacesMin != null) {
                                                                            i = pro.pelledor.R.id.txt_decimal_places_value;
                                                                            TextView txtDecimalPlacesValue = (TextView) Checks.findView(view, pro.pelledor.R.id.txt_decimal_places_value);
                                                                            if (txtDecimalPlacesValue != null) {
                                                                                i = pro.pelledor.R.id.txt_format;
                                                                                if ((TextView) Checks.findView(view, pro.pelledor.R.id.txt_format) != null) {
                                                                                    i = pro.pelledor.R.id.txt_format_example;
                                                                                    TextView txtFormatExample = (TextView) Checks.findView(view, pro.pelledor.R.id.txt_format_example);
                                                                                    if (txtFormatExample != null) {
                                                                                        i = pro.pelledor.R.id.txt_format_value;
                                                                                        TextView txtFormatValue = (TextView) Checks.findView(view, pro.pelledor.R.id.txt_format_value);
                                                                                        if (txtFormatValue != null) {
                                                                                            i = pro.pelledor.R.id.txt_rounding;
                                                                                            if ((TextView) Checks.findView(view, pro.pelledor.R.id.txt_rounding) != null) {
                                                                                                i = pro.pelledor.R.id.txt_rounding_example;
                                                                                                TextView txtRoundingExample = (TextView) Checks.findView(view, pro.pelledor.R.id.txt_rounding_example);
                                                                                                if (txtRoundingExample != null) {
                                                                                                    i = pro.pelledor.R.id.txt_rounding_value;
                                                                                                    TextView txtRoundingValue = (TextView) Checks.findView(view, pro.pelledor.R.id.txt_rounding_value);
                                                                                                    if (txtRoundingValue != null) {
                                                                                                        i = pro.pelledor.R.id.txt_save;
                                                                                                        TextView txtSave = (TextView) Checks.findView(view, pro.pelledor.R.id.txt_save);
                                                                                                        if (txtSave != null) {
                                                                                                            i = pro.pelledor.R.id.txt_space_between;
                                                                                                            if ((TextView) Checks.findView(view, pro.pelledor.R.id.txt_space_between) != null) {
                                                                                                                i = pro.pelledor.R.id.txt_space_between_example;
                                                                                                                TextView txtSpaceBetweenExample = (TextView) Checks.findView(view, pro.pelledor.R.id.txt_space_between_example);
                                                                                                                if (txtSpaceBetweenExample != null) {
                                                                                                                    i = pro.pelledor.R.id.txt_symbol_after;
                                                                                                                    if ((TextView) Checks.findView(view, pro.pelledor.R.id.txt_symbol_after) != null) {
                                                                                                                        i = pro.pelledor.R.id.txt_symbol_after_example;
                                                                                                                        TextView txtSymbolAfterExample = (TextView) Checks.findView(view, pro.pelledor.R.id.txt_symbol_after_example);
                                                                                                                        if (txtSymbolAfterExample != null) {
                                                                                                                            this.binding = new CurrencyInputHolder(coordinatorLayout,
                                                                                                                                    appBarLayout, clDecimalPlaces,
                                                                                                                                    clFormat, clRounding, clSpaceBetween,
                                                                                                                                    clSymbolAfter, coordinatorLayout, imageView,
                                                                                                                                    switchSpaceBetween, switchSymbolAfter,
                                                                                                                                    tilName, tilSymbol, toolbar,
                                                                                                                                    txtCancel, txtDecimalPlacesMax,
                                                                                                                                    txtDecimalPlacesMin, txtDecimalPlacesValue,
                                                                                                                                    txtFormatExample, txtFormatValue,
                                                                                                                                    txtRoundingExample, txtRoundingValue,
                                                                                                                                    txtSave, txtSpaceBetweenExample,
                                                                                                                                    txtSymbolAfterExample);
                                                                                                                            FragmentInsetsListener insetsListener = new FragmentInsetsListener(this, 6);
                                                                                                                            // Window insets for the whole screen are handled by
                                                                                                                            // a FragmentInsetsListener set on the root.
                                                                                                                            ViewCallbackHelper.setWindowInsetsListener(coordinatorLayout, insetsListener);
                                                                                                                            CurrencyInputHolder currencyInputHolder = this.binding;
                                                                                                                            if (currencyInputHolder != null) {
                                                                                                                                CoordinatorLayout coordinatorLayout2 = currencyInputHolder.root;
                                                                                                                                // The returned view is the holder's root, the same
                                                                                                                                // CoordinatorLayout that was just inflated.
                                                                                                                                Checks.checkExpression(coordinatorLayout2, "binding.root");
                                                                                                                                return coordinatorLayout2;
                                                                                                                            }
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                            throw null;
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
        // Reached only when some lookup returned null. getResourceName(i) turns the numeric id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Clones the inflater with Hilt's wrapper context, so every view inflated through it receives
     * that context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    /**
     * Logs the screen view only when the host is MainActivity. Other hosts and a null activity are
     * skipped.
     */
    @Override
    public final void onResume() {
        super.onResume();
        FragmentActivity mainActivity = l();
        MainActivity mainActivity2 = mainActivity instanceof MainActivity ? (MainActivity) mainActivity : null;
        if (mainActivity2 != null) {
            mainActivity2.logScreenView("CurrencyFragment");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView has set binding; the null branch at the end only applies if that
        // did not happen.
        Checks.checkParameter(view, "view");
        CurrencyInputHolder currencyInputHolder = this.binding;

        if (currencyInputHolder != null) {
            // Despite its local name, this is the name field (tilName).
            TextInputLayout exchangeRateTextInputField = currencyInputHolder.tilName;
            EditText editText = exchangeRateTextInputField.getEditText();
            if (editText != null) {
                // The name and symbol fields receive the same IME options and raw input type. Each
                // gets its own CurrencyEditorListener, with selector 0 for name and 1 for symbol.
                editText.setImeOptions(6 | 33554432);
            }
            EditText editText2 = exchangeRateTextInputField.getEditText();
            if (editText2 != null) {
                // setRawInputType changes the keyboard type without replacing the field's
                // transformation method.
                editText2.setRawInputType(16385);
            }
            EditText editText3 = exchangeRateTextInputField.getEditText();
            if (editText3 != null) {
                editText3.setOnEditorActionListener(new CurrencyEditorListener(currencyInputHolder, 0));
            }
            EditText editText4 = exchangeRateTextInputField.getEditText();
            if (editText4 != null) {
                // Name edits go to a MultiTextWatcher that receives both the holder and this
                // fragment.
                editText4.addTextChangedListener(new MultiTextWatcher(4, currencyInputHolder, this));
            }
            // Despite its local name, this is the symbol field (tilSymbol).
            TextInputLayout decimals = currencyInputHolder.tilSymbol;
            EditText editText5 = decimals.getEditText();
            if (editText5 != null) {
                editText5.setImeOptions(6 | 33554432);
            }
            EditText editText6 = decimals.getEditText();
            if (editText6 != null) {
                editText6.setRawInputType(16385);
            }
            EditText editText7 = decimals.getEditText();
            if (editText7 != null) {
                editText7.setOnEditorActionListener(new CurrencyEditorListener(currencyInputHolder, 1));
            }
            EditText editText8 = decimals.getEditText();
            if (editText8 != null) {
                // Symbol edits go to a FieldTextWatcher bound to this fragment.
                editText8.addTextChangedListener(new FieldTextWatcher(this, 6));
            }
            Toolbar toolbar = currencyInputHolder.toolbar;
            toolbar.setNavigationOnClickListener(new CurrencyClickListener(this, 3));
            // The toolbar title, the more button's visibility, the initial data and the save path
            // all switch on args.isNew.
            toolbar.setTitle(getString(getArgs().isNew ? pro.pelledor.R.string.new_currency : pro.pelledor.R.string.update_currency));
            View view2 = currencyInputHolder.imgMore;
            view2.setOnClickListener(new CurrencyPopupClickListener(this, currencyInputHolder, 0));
            view2.setVisibility(!getArgs().isNew ? 0 : 8);
            // Tapping either row goes to CurrencyBindingClickListener with the holder. Each switch
            // reports changes through its own CurrencyFragmentCheckListener selector.
            currencyInputHolder.clSymbolAfter.setOnClickListener(new CurrencyBindingClickListener(currencyInputHolder, 0));
            currencyInputHolder.clSpaceBetween.setOnClickListener(new CurrencyBindingClickListener(currencyInputHolder, 1));
            currencyInputHolder.switchSymbolAfter.setOnCheckedChangeListener(new CurrencyFragmentCheckListener(this, 0));
            currencyInputHolder.switchSpaceBetween.setOnCheckedChangeListener(new CurrencyFragmentCheckListener(this, 1));
            currencyInputHolder.clFormat.setOnClickListener(new CurrencyClickListener(this, 4));
            currencyInputHolder.clDecimalPlaces.setOnClickListener(new CurrencyPopupClickListener(this, currencyInputHolder, 1));
            currencyInputHolder.clRounding.setOnClickListener(new CurrencyClickListener(this, 0));
            currencyInputHolder.txtSave.setOnClickListener(new CurrencyClickListener(this, 1));
            currencyInputHolder.txtCancel.setOnClickListener(new CurrencyClickListener(this, 2));

            if (getArgs().isNew) {
                // A new currency starts with id -1, type 1 (the editable-name branch of
                // populateViews), no secondary name and no symbol, the symbol placed before the
                // number with no space, format 1, precision 2, and rounding -1, which
                // populateViews shows as disabled.
                Account2 currencyEntity = new Account2(-1, 1, "", null, null, false, false, 1, 2, -1);
                this.currency = currencyEntity;
                // Built as a second object rather than a shared reference, so edits to currency
                // leave the snapshot unchanged and confirmDiscardChanges can detect them.
                this.savedCurrency = new Account2(currencyEntity.currencyId, currencyEntity.type, currencyEntity.name, currencyEntity.secondaryName, currencyEntity.symbol, currencyEntity.symbolAfter, currencyEntity.space, currencyEntity.format, currencyEntity.precision, currencyEntity.rounding);
                // formBound is cleared so that this populateViews call fills the name and symbol
                // fields.
                this.formBound = false;
                populateViews();
            } else {
                // An existing currency is loaded by CurrencyLifecycleLauncher on the view's
                // lifecycle scope. That scope is cancelled when the view is destroyed, so the
                // coroutine cannot outlive the view.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CurrencyLifecycleLauncher(this, null));
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Lazily parsed navigation arguments. Their isNew flag drives the title, the more button, the
     * initial data, the dialog title and the save path.
     */
    public final CurrencyFragmentArgs getArgs() {
        return (CurrencyFragmentArgs) this.navArgs$delegate.getValue();
    }

    /**
     * Renders currency into the form and returns the holder. Name and symbol text is written only
     * when currency is non-null and formBound is false. Every other label, switch and example is
     * refreshed on each call, so it is safe to call again after a setting changes.
     */
    public final CurrencyInputHolder populateViews() {
        CurrencyInputHolder ui = this.binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Account2 currency = this.currency;
        // Equivalent to currency != null && !formBound.
        if ((currency == null || this.formBound) ? false : true) {
            // Type 1 gets an editable single-line name limited to 30 characters, with a counter.
            // Any other type gets a disabled field with the counter off, no input filters and
            // unlimited lines.
            boolean editableName = currency != null && currency.type == 1;
            TextInputLayout mainInputLayout = ui.tilName;
            if (editableName) {
                mainInputLayout.setEnabled(true);
                TextInputLayout nameInput = ui.tilName;
                nameInput.setCounterEnabled(true);
                nameInput.setCounterMaxLength(30);
                EditText editText = nameInput.getEditText();
                if (editText != null) {
                    // The LengthFilter enforces the 30-character cap; the counter only displays
                    // it.
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                }
                EditText editText2 = nameInput.getEditText();
                if (editText2 != null) {
                    editText2.setMaxLines(1);
                }
                EditText editText3 = nameInput.getEditText();
                if (editText3 != null) {
                    Account2 account = this.currency;
                    editText3.setText(account != null ? account.name : null);
                }
            } else {
                mainInputLayout.setEnabled(false);
                TextInputLayout nameInput2 = ui.tilName;
                nameInput2.setCounterEnabled(false);
                nameInput2.setCounterMaxLength(0);
                EditText editText4 = nameInput2.getEditText();
                if (editText4 != null) {
                    // Filters are replaced with an empty array so that a cap set earlier for type
                    // 1 cannot clip a longer read-only name.
                    editText4.setFilters(new InputFilter[0]);
                }
                EditText editText5 = nameInput2.getEditText();
                if (editText5 != null) {
                    editText5.setMaxLines(Integer.MAX_VALUE);
                }
                EditText editText6 = nameInput2.getEditText();
                if (editText6 != null) {
                    StringBuilder sb = new StringBuilder();
                    Account2 account2 = this.currency;
                    // Type 2 shows both names: name Dollar and secondaryName USD give Dollar
                    // (USD). Other types show only name.
                    if (account2 != null && account2.type == 2) {
                        sb.append(account2 != null ? account2.name : null);
                        sb.append(" (");
                        sb.append(account2 != null ? account2.secondaryName : null);
                        sb.append(")");
                    } else {
                        sb.append(account2 != null ? account2.name : null);
                    }
                    editText6.setText(sb);
                }
            }
            EditText editText7 = ui.tilSymbol.getEditText();
            if (editText7 != null) {
                Account2 account3 = this.currency;
                editText7.setText(account3 != null ? account3.symbol : null);
            }
            // Set after the symbol is written, so a later call cannot reset either field while the
            // user edits.
            this.formBound = true;
        }
        Account2 account4 = this.currency;
        String separator = "";
        String text;
        // Everything from here runs on every call. text is the symbol, or an empty text when there
        // is no currency or no symbol.
        if (account4 == null || (text = account4.symbol) == null) {
            text = "";
        }
        // The space separator is used only when space is on and the symbol is not blank, so a
        // currency without a symbol never gets a stray space.
        if (account4 != null && account4.space && !StringsKt.isBlank(text)) {
            separator = " ";
        }

        Account2 account5 = this.currency;
        String result;
        // Example: symbol $ with space on gives e.g. 999 $ when the symbol is after the number,
        // and e.g. $ 999 when it is before.
        if (account5 != null && account5.symbolAfter) {
            result = "e.g. 999" + separator + text;
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("e.g. ");
            sb2.append(text);
            sb2.append(separator);
            sb2.append("999");
            result = sb2.toString();
        }
        ui.txtSymbolAfterExample.setText(result);
        // Both switch rows show the same combined example, since together the two settings decide
        // one layout.
        ui.txtSpaceBetweenExample.setText(result);
        Account2 account6 = this.currency;
        boolean isNonNull = account6 != null && account6.symbolAfter;
        ui.switchSymbolAfter.setChecked(isNonNull);
        Account2 account7 = this.currency;
        boolean isRight = account7 != null && account7.space;
        ui.switchSpaceBetween.setChecked(isRight);
        String string;
        Account2 account8 = this.currency;
        // A null currency falls back to format 1. Any format outside 1 to 6 throws
        // IllegalArgumentException, so format must stay in that range.
        switch (account8 != null ? account8.format : 1) {
            case 1:
                string = getString(pro.pelledor.R.string.number_format_1);
                break;
            case 2:
                string = getString(pro.pelledor.R.string.number_format_2);
                break;
            case 3:
                string = getString(pro.pelledor.R.string.number_format_3);
                break;
            case 4:
                string = getString(pro.pelledor.R.string.number_format_4);
                break;
            case 5:
                string = getString(pro.pelledor.R.string.number_format_5);
                break;
            case 6:
                string = getString(pro.pelledor.R.string.number_format_6);
                break;
            default:
                throw new IllegalArgumentException();
        }
        ui.txtFormatValue.setText(string);
        String precision;
        Account2 account9 = this.currency;
        // Despite its name, precision here holds the sample number for the selected format, not
        // the decimal places. It uses the same fallback and range rule as the switch above.
        switch (account9 != null ? account9.format : 1) {
            case 1:
                precision = "9,999.99";
                break;
            case 2:
                precision = "9.999,99";
                break;
            case 3:
                precision = "9 999.99";
                break;
            case 4:
                precision = "9 999,99";
                break;
            case 5:
                precision = "9'999.99";
                break;
            case 6:
                precision = "99,99,999.99";
                break;
            default:
                throw new IllegalArgumentException();
        }
        String finalExample;
        // Places the sample around the symbol like the switch example: format 2 with symbol €
        // after the number and space on gives e.g. 9.999,99 €.
        if (account9 != null && account9.symbolAfter) {
            finalExample = "e.g. " + precision + separator + text;
        } else {
            StringBuilder sb3 = new StringBuilder();
            sb3.append("e.g. ");
            sb3.append(text);
            sb3.append(separator);
            sb3.append(precision);
            finalExample = sb3.toString();
        }
        ui.txtFormatExample.setText(finalExample);

        Account2 account10 = this.currency;
        // Shows the currency's precision, the number of decimal places.
        ui.txtDecimalPlacesValue.setText(String.valueOf(account10 != null ? Integer.valueOf(account10.precision) : null));
        String txtMax = "Max amount: ";
        Account2 account11 = this.currency;
        // The bounds are the raw long values 999999999999 and 1, each formatted by
        // AppHelpers.formatAmount with the currency's settings and false as the third argument.
        // With a null currency both labels are set to null, which a TextView shows as empty.
        ui.txtDecimalPlacesMax.setText(account11 != null ? txtMax.concat(AppHelpers.formatAmount(999999999999L, account11, false)) : null);

        String txtMin = "Min amount: ";
        Account2 account12 = this.currency;
        ui.txtDecimalPlacesMin.setText(account12 != null ? txtMin.concat(AppHelpers.formatAmount(1L, account12, false)) : null);

        Account2 account13 = this.currency;
        // A rounding of -1 means no rounding: the value label and the example show the disabled
        // and no_rounding strings instead of numbers.
        boolean isNoRounding = account13 != null && account13.rounding == -1;
        TextView roundingValue = ui.txtRoundingValue;
        TextView roundingExample = ui.txtRoundingExample;
        if (isNoRounding) {
            roundingValue.setText(getString(pro.pelledor.R.string.disabled));
            roundingExample.setText(getString(pro.pelledor.R.string.no_rounding));
        } else {
            // Any other rounding is shown as its plain integer value.
            String roundingText = account13 != null ? (Integer.valueOf(account13.rounding)).toString() : null;
            roundingValue.setText(roundingText);
            Account2 account14 = this.currency;
            if (account14 != null) {
                // Sample amount of 6s, one digit longer than the decimal places (up to 12 digits)
                StringBuilder sb4 = new StringBuilder();
                int extraOne = account14.precision < 12 ? 1 : 0;
                int i3 = 1;
                int i4 = account14.precision + extraOne;
                // Appends i4 sixes. Precision 2 gives i4 = 3 and the string 666, precision 0 gives
                // 6, and precision 12 gives twelve digits because extraOne is 0.
                if (1 <= i4) {
                    while (true) {
                        sb4.append("6");
                        if (i3 == i4) {
                            break;
                        }
                        i3++;
                    }
                }
                String string2 = sb4.toString();
                Checks.checkExpression(string2, "StringBuilder().apply {\n\u2026             }.toString()");

                // parseLong needs the string to fit in a long, so precision must not exceed 18
                // here; nineteen sixes would throw NumberFormatException.
                long amountToAdd2 = Long.parseLong(string2);

                String emptyVal = "e.g. ";
                String currencyVal = " \u2248 ";
                // The example shows the same sample formatted twice, once with false and once with
                // true as the third argument, joined by an approximately-equal sign. For precision
                // 2 both sides come from the value 666.
                roundingExample.setText(emptyVal + AppHelpers.formatAmount(amountToAdd2, account14, false) + currencyVal + AppHelpers.formatAmount(amountToAdd2, account14, true));
            }
        }
        return ui;
    }

    /**
     * Saves only when currency exists and has a non-blank name. Otherwise it returns without
     * saving and without leaving the screen.
     */
    public final void saveCurrency() {
        Account2 currencyEntity = this.currency;
        if (currencyEntity != null && !StringUtils.isBlank(currencyEntity.name)) {
            String str = currencyEntity.symbol;
            // A whitespace-only symbol is stored as null, the same rule confirmDiscardChanges
            // applies.
            if (str != null && StringUtils.isBlank(str)) {
                currencyEntity.symbol = null;
            }

            // New and existing currencies launch different coroutines, UpdateRecordAction and
            // BudgetInserter. Each receives the view model and the working copy.
            if (getArgs().isNew) {
                MainViewModel viewModel = getMainViewModel();
                // The work runs in the view model's scope, which is cancelled only when that view
                // model is cleared, not when navigateUp tears down this view.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateRecordAction(viewModel, currencyEntity, null));
            } else {
                MainViewModel viewModel = getMainViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BudgetInserter(viewModel, currencyEntity, null));
            }
            // Navigation happens right after the launch and does not wait for the save to finish.
            NavHostFragment.findNavController(this).navigateUp();
        }
    }

    /**
     * Returns null when the base context is gone and contextFixNeeded is false. Otherwise it makes
     * sure the wrapper exists and returns it, so callers get Hilt's wrapper rather than the raw
     * base context.
     */
    @Override
    public final Context getContext() {
        ViewComponentManager.FragmentContextWrapper contextWrapper;
        if (super.getContext() == null && !contextFixNeeded) {
            contextWrapper = null;
        } else {
            ensureInjected();
            contextWrapper = componentContext;
        }
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested through the default factory go through HiltFactories.forFragment,
        // which receives the superclass factory.
        return HiltFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    // R8's short names of Fragment's getters, as the lines that call this class use them
    public final android.content.Context V() {
        // requireContext throws IllegalStateException when the fragment is not attached, so
        // confirmDiscardChanges can build its dialog only while attached.
        return requireContext();
    }

    public final androidx.fragment.app.FragmentActivity l() {
        // May return null when the fragment is detached; onCreate and onResume both check for
        // that.
        return getActivity();
    }
}
