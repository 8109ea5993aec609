/*
 * Edits one label, either a tag or a person, new or existing as the navigation arguments say. The
 * constructor prepares a lazy MainViewModel and lazy arguments. onAttach sets up the Hilt context
 * wrapper and onCreate hooks the back button. onCreateView builds a RadioSettingsBinding or throws
 * if a required view is absent. onViewCreated configures the inputs, then either builds a new
 * label and fills the inputs through populateFields, or launches LabelListStarter. currentTag
 * holds the edits and initialTag a copy of the starting state: confirmLeave compares them to
 * choose between a leave-without-saving dialog and navigating up, and saveTag hands currentTag to
 * LabelSaver.
 */
package app.pelledor.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import app.pelledor.coroutines.FieldTextWatcher;
import app.ui.sheets.MultiTextWatcher;
import app.ui.sheets.NavMainProvider;
import app.ui.sheets.ViewModelFactorySupplier;
import zc.l_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.random.Random;
import kotlin.Lazy;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelProvider;

import app.pelledor.adapter.DispatchClickListener;
import app.dialog2.ImeDoneListener;

import app.pelledor.MainActivity;
import app.pelledor.ui.ColorPickerView;
import app.pelledor.ui.IconPickerView;
import app.pelledor.viewmodels.MainViewModel;

import app.bindings.RadioSettingsBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.pelledor.billing.ViewModelComponentImpl;

import app.dialog2.ConfirmationDialog;

import insets.FragmentInsetsListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.util.regex.Pattern;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import app.model.Label;

import dagger.hilt.internal.GeneratedComponentManager;

import app.pelledor.coroutines.LabelClickListener;
import app.pelledor.coroutines.LabelFragmentArgs;
import screens.LabelFragmentInjector;
import app.pelledor.coroutines.LabelFragmentLambda;
import app.pelledor.coroutines.LabelFragmentNavigationAction;
import app.pelledor.coroutines.LabelListStarter;
import app.pelledor.coroutines.LabelSaver;
import app.ui.sheets.BackStackEntryStoreSupplier;

import app.util3.AppHelpers;
import dc.d0_2;
import k0.o0_2;
import md.u_2;

public final class LabelFragment extends Fragment implements GeneratedComponentManager<Object> {
    public static final int stable = 0;
    public static final int UNSET_STATE = 0;
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public RadioSettingsBinding binding;
    /**
     * Copy of the label as first filled in. It is kept apart from currentTag so confirmLeave can
     * tell whether anything was edited.
     */
    public Label initialTag;
    /**
     * The label being edited. saveTag and populateFields do nothing while it is null.
     */
    public Label currentTag;
    /**
     * Stops populateFields from copying the label into the inputs more than once, which would
     * overwrite what the user typed. onViewCreated clears it before filling in a new label.
     */
    public boolean fieldsPopulated;
    /**
     * Compiled in onViewCreated from a pattern of one or more Unicode letters, digits or spaces.
     * For example, "Trip 24" matches, while "a-b" fails on the hyphen.
     */
    public Pattern namePattern;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final Lazy<MainViewModel> viewModel;
    public final NavArgsLazy tagViewModelDelegate;

    public LabelFragment() {
        final NavMainProvider ownerProducer = new NavMainProvider(this, 11);
        final l_2 owner = new l_2(ownerProducer);
        final BackStackEntryStoreSupplier storeProducer = new BackStackEntryStoreSupplier(owner, 11);
        viewModel = rd.l_2.T(this, u_2.a(MainViewModel.class), storeProducer, new ViewModelFactorySupplier(this, owner, 11));
        // The arguments are read from requireArguments only when first needed, so the first
        // getTagViewModel call throws if the fragment has no arguments.
        tagViewModelDelegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(LabelFragmentArgs.class), () -> requireArguments());
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final FragmentContextWrapper context = componentContext;
        // Throws IllegalStateException when a wrapper already exists for a different activity, as
        // happens when a retained fragment is attached again.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The injected flag keeps the component lookup to a single run, even when both onAttach
        // overloads run for the same attach.
        if (!injected) {
            injected = true;
            final SharedPreferences preferences = (SharedPreferences) ((ViewModelComponentImpl) (LabelFragmentInjector) generatedComponent()).applicationModuleImpl.preferencesProvider.get();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            final SharedPreferences preferences = (SharedPreferences) ((ViewModelComponentImpl) (LabelFragmentInjector) generatedComponent()).applicationModuleImpl.preferencesProvider.get();
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        // The callback is handed over in onCreate, before any view exists. If getActivity returns
        // null, nothing is registered and back presses never reach LabelFragmentLambda.
        final ComponentActivity activity = getActivity();
        if (activity != null) {
            final OnBackPressedDispatcher backPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (backPressedDispatcher != null) {
                rd.l_2.j(backPressedDispatcher, this, new LabelFragmentLambda(this, 1));
            }
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(pro.pelledor.R.layout.fragment_label, container, false);
        // missingId moves on before each lookup, so a null result throws with that view's name.
        // Example: a layout with til_name but no til_notes fails naming til_notes.
        int missingId = pro.pelledor.R.id.app_bar_layout;
        final AppBarLayout appBarLayout = (AppBarLayout) d0_2.v(view, pro.pelledor.R.id.app_bar_layout);
        if (appBarLayout != null) {
            missingId = pro.pelledor.R.id.color_picker;
            final ColorPickerView colorPicker = (ColorPickerView) d0_2.v(view, pro.pelledor.R.id.color_picker);
            if (colorPicker != null) {
                final CoordinatorLayout root = (CoordinatorLayout) view;
                missingId = pro.pelledor.R.id.icon_picker;
                final IconPickerView iconPicker = (IconPickerView) d0_2.v(view, pro.pelledor.R.id.icon_picker);
                if (iconPicker != null) {
                    missingId = pro.pelledor.R.id.img_more;
                    final ImageView imgMore = (ImageView) d0_2.v(view, pro.pelledor.R.id.img_more);
                    if (imgMore != null) {
                        missingId = pro.pelledor.R.id.nested_scroll_view;
                        final NestedScrollView scrollView = (NestedScrollView) d0_2.v(view,
                                pro.pelledor.R.id.nested_scroll_view);
                        if (scrollView != null) {
                            missingId = pro.pelledor.R.id.til_name;
                            final TextInputLayout nameField = (TextInputLayout) d0_2.v(view, pro.pelledor.R.id.til_name);
                            if (nameField != null) {
                                missingId = pro.pelledor.R.id.til_notes;
                                final TextInputLayout notesField = (TextInputLayout) d0_2.v(view,
                                        pro.pelledor.R.id.til_notes);
                                if (notesField != null) {
                                    missingId = pro.pelledor.R.id.toolbar;
                                    final MaterialToolbar toolbar = (MaterialToolbar) d0_2.v(view,
                                            pro.pelledor.R.id.toolbar);
                                    if (toolbar != null) {
                                        missingId = pro.pelledor.R.id.txt_cancel;
                                        final TextView cancelText = (TextView) d0_2.v(view, pro.pelledor.R.id.txt_cancel);
                                        if (cancelText != null) {
                                            missingId = pro.pelledor.R.id.txt_save;
                                            final TextView saveText = (TextView) d0_2.v(view, pro.pelledor.R.id.txt_save);
                                            if (saveText != null) {
                                                missingId = pro.pelledor.R.id.view_divider;
                                                final View divider = d0_2.v(view, pro.pelledor.R.id.view_divider);
                                                if (divider != null) {
                                                    // root fills two slots, because the inflated root is
                                                    // itself the CoordinatorLayout.
                                                    binding = new RadioSettingsBinding(root, appBarLayout, colorPicker,
                                                            root, iconPicker, imgMore, scrollView, nameField, notesField,
                                                            toolbar, cancelText, saveText, divider);
                                                    final FragmentInsetsListener insetsListener = new FragmentInsetsListener(this, 7);
                                                    o0_2.u(root, insetsListener);
                                                    return binding.getRoot();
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
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        final FragmentActivity hostActivity = getActivity();
        final MainActivity activity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (activity != null) {
            activity.setCurrentScreen("LabelFragment");
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        namePattern = Pattern.compile("[\\p{L}\\p{N}\\x20]+");

        final RadioSettingsBinding binding = this.binding;
        // The binding's generic slots are used through casts: sixthView is the name field,
        // seventhView the notes, fifthView the toolbar, thirdView the color picker, detailView the
        // icon picker, footerView the more icon and extraView the divider.
        final TextInputLayout nameField = (TextInputLayout) binding.sixthView;

        // getEditText can return null, so every use below fetches it again and checks it.
        final TextView editText = nameField.getEditText();
        if (editText != null) {
            // Shows a done action on the keyboard and keeps the keyboard from taking over the
            // screen in landscape.
            editText.setImeOptions(EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_ACTION_DONE);
        }

        final TextView editText1 = nameField.getEditText();
        if (editText1 != null) {
            editText1.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        }

        final TextView editText2 = nameField.getEditText();
        if (editText2 != null) {
            editText2.setOnEditorActionListener(new ImeDoneListener(binding, 5));
        }

        final TextView editText3 = nameField.getEditText();
        if (editText3 != null) {
            editText3.addTextChangedListener(new MultiTextWatcher(5, binding, this));
        }

        // A new label gets an editable, single-line name capped at 20 characters by both the
        // counter and a LengthFilter. An existing label's name field is disabled, so it cannot be
        // renamed here, and its filters and line limit are cleared so a longer stored name shows
        // in full.
        if (getTagViewModel().isNew) {
            nameField.setEnabled(true);
            nameField.setCounterEnabled(true);
            nameField.setCounterMaxLength(20);

            final TextView editText4 = nameField.getEditText();
            if (editText4 != null) {
                editText4.setFilters(new InputFilter.LengthFilter[]{ new InputFilter.LengthFilter(20) });
            }

            final TextView editText5 = nameField.getEditText();
            if (editText5 != null) {
                editText5.setMaxLines(1);
            }
        } else {
            nameField.setEnabled(false);
            nameField.setCounterEnabled(false);
            nameField.setCounterMaxLength(0);

            final TextView editText5 = nameField.getEditText();
            if (editText5 != null) {
                editText5.setFilters(new InputFilter[0]);
            }

            final TextView editText6 = nameField.getEditText();
            if (editText6 != null) {
                editText6.setMaxLines(Integer.MAX_VALUE);
            }
        }

        final TextInputLayout notesField = (TextInputLayout) binding.seventhView;

        final TextView editText7 = notesField.getEditText();
        if (editText7 != null) {
            editText7.addTextChangedListener(new FieldTextWatcher(this, 8));
        }

        final MaterialToolbar toolbar = (MaterialToolbar) binding.fifthView;
        toolbar.setNavigationOnClickListener( new LabelClickListener(this, 0));
        // The same choice reappears in confirmLeave. For example, isNew true with isPerson false
        // picks new_tag, and isNew false with isPerson true picks update_person.
        toolbar.setTitle(
                s(getTagViewModel().isNew ? getTagViewModel().isPerson ? pro.pelledor.R.string.new_person : pro.pelledor.R.string.new_tag : getTagViewModel().isPerson ? pro.pelledor.R.string.update_person : pro.pelledor.R.string.update_tag));

        final ImageView imgMore = (ImageView) binding.footerView;
        imgMore.setOnClickListener( new DispatchClickListener(16, this, binding));
        // The more icon appears only for existing labels. The divider and icon picker are hidden
        // for persons.
        imgMore.setVisibility(!getTagViewModel().isNew ? View.VISIBLE : View.GONE);

        final View divider = binding.extraView;
        divider.setVisibility(!getTagViewModel().isPerson ? View.VISIBLE : View.GONE);

        final IconPickerView iconPicker = (IconPickerView) binding.detailView;
        iconPicker.setVisibility(!getTagViewModel().isPerson ? View.VISIBLE : View.GONE);

        binding.subtitleView.setOnClickListener( new LabelClickListener(this, 1));
        binding.titleView.setOnClickListener( new LabelClickListener(this,  2));

        if (getTagViewModel().isNew) {
            final boolean isPerson = getTagViewModel().isPerson;
            // IntRange includes both ends, so the color index is one of 1 to 20, each equally
            // likely.
            final IntRange colorRange = new IntRange(1, 20);
            final int color = RangesKt.random(colorRange, Random.Default);
            // Tags start with icon 1 and persons with icon 0; persons never see the icon picker.
            final int icon = !getTagViewModel().isPerson ? 1 : 0;

            // A new label starts with id -1, an empty name, no notes, the random color, the chosen
            // icon and a usage count of 0.
            currentTag = new Label(-1, isPerson, "", null, color, icon, 0);
            // Copied field by field instead of sharing the reference, because confirmLeave changes
            // currentTag.notes and the comparison needs an unchanged original.
            initialTag = new Label(
                        currentTag.id,
                        currentTag.isPerson,
                        currentTag.name,
                        currentTag.notes,
                        currentTag.color,
                        currentTag.icon,
                        currentTag.usages);

            // Cleared first so populateFields is sure to fill the inputs for this fresh label.
            fieldsPopulated = false;
            populateFields();
        } else {
            // Nothing is filled in here for an existing label. LabelListStarter is launched in the
            // view lifecycle scope, so it is cancelled along with the view.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LabelListStarter(this, null));
        }
    }

    /**
     * Returns the LabelFragmentArgs held by tagViewModelDelegate, with its isNew and isPerson
     * flags; they are resolved on the first call.
     */
    public final LabelFragmentArgs getTagViewModel() {
        return (LabelFragmentArgs) tagViewModelDelegate.getValue();
    }

    public final MainViewModel getMainViewModel() {
        return viewModel.getValue();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile read skips the lock once the manager exists, and
        // the inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            final Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void confirmLeave() {
        // Runs before the comparison below: notes for which td.i_2.O0 holds become null, and that
        // change counts toward whether the label differs from initialTag.
        if (currentTag != null && currentTag.notes != null && td.i_2.O0(currentTag.notes)) {
            currentTag.notes = null;
        }
        // A new label always goes on to the name check. An existing one goes on only when d0_2.e
        // returns false for currentTag and initialTag.
        if (getTagViewModel().isNew || !d0_2.e(currentTag, initialTag)) {
            final boolean isNotBlank = currentTag != null && currentTag.name != null && !td.i_2.O0(currentTag.name);

            // Only here is the dialog shown, titled like the toolbar, with save and leave buttons
            // wired to LabelFragmentNavigationAction 0 and 1. The return hands navigation over to
            // those actions.
            if (isNotBlank) {
                final Context context = V();
                final String pageTitle = s(getTagViewModel().isNew ? getTagViewModel().isPerson ? pro.pelledor.R.string.new_person : pro.pelledor.R.string.new_tag : getTagViewModel().isPerson ? pro.pelledor.R.string.update_person : pro.pelledor.R.string.update_tag);
                final SpannedString message = SpannedString.valueOf(s(pro.pelledor.R.string.leave_without_saving));
                final String s = s(pro.pelledor.R.string.save);
                final String s1 = s(pro.pelledor.R.string.leave);
                new ConfirmationDialog(
                        context,
                        pageTitle,
                        message,
                        s,
                        s1,
                        false,
                        new LabelFragmentNavigationAction(this, 0),
                        new LabelFragmentNavigationAction(this, 1),
                        32).show();
                return;
            }
        }
        // Every other case leaves at once, and navigateUp pops this screen without saving.
        NavHostFragment.findNavController(this).navigateUp();
    }

    /**
     * Must be called while the view exists, because getViewLifecycleOwner throws otherwise. The
     * save runs in the view's scope and is cancelled if the view is destroyed first.
     */
    public final void saveTag() {
        final Label currentTag = this.currentTag;
        if (currentTag != null) {
            BuildersKt.launch(
                    LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new LabelSaver(currentTag, this, null));
        }
    }

    public final void populateFields() {
        final RadioSettingsBinding binding = this.binding;

        // Later calls return without touching the inputs until fieldsPopulated is cleared again.
        if (currentTag != null && !fieldsPopulated) {
            final TextView editText = ((TextInputLayout) binding.sixthView).getEditText();
            if (editText != null) {
                // The name is shown as AppHelpers.toSpacedWords returns it, not as stored.
                editText.setText(currentTag != null && currentTag.name != null
                        ? AppHelpers.toSpacedWords(currentTag.name) : null);
            }
            final TextView editText1 = ((TextInputLayout) binding.seventhView).getEditText();
            if (editText1 != null) {
                editText1.setText(currentTag != null ? currentTag.notes : null);
            }
            final ColorPickerView colorPicker = (ColorPickerView) binding.thirdView;
            final int colorIndex = currentTag != null
                    ? currentTag.color : 1;

            // Each picker gets its listener before its selection is assigned. The invalidate calls
            // are needed because setting the public selectedIndex field runs no code and so cannot
            // redraw the picker.
            colorPicker.onColorSelected = new LabelFragmentLambda(this, 2);
            colorPicker.selectedIndex = colorIndex;
            colorPicker.invalidate();
            final IconPickerView iconSelector = (IconPickerView) binding.detailView;
            final int iconIndex = currentTag != null
                    ? currentTag.icon : 1;

            iconSelector.onIconSelected = new LabelFragmentLambda(this, 3);
            iconSelector.selectedIndex = iconIndex;
            iconSelector.invalidate();

            fieldsPopulated = true;
        }
    }

    @Override
    public final Context getContext() {
        // While the fix is active, a fragment whose host context is gone reports null. Otherwise
        // the wrapper is built on demand and returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so view models with injected constructors can be
        // created, and other view models still go through the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // R8's short names of Fragment's getters, as the lines that call this class use them
    public final android.content.Context V() {
        return requireContext();
    }

    /**
     * Calls getString, which needs an attached fragment and throws otherwise; the title and dialog
     * texts above all come through here.
     */
    public final String s(int resId) {
        return getString(resId);
    }

    // R8's short name of Fragment's getViewLifecycleOwner, as the merged ActionLambda calls it
    public final androidx.lifecycle.LifecycleOwner u() {
        return getViewLifecycleOwner();
    }
}
