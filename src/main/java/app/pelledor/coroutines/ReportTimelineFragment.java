/*
 * A fragment that shows a report's transactions in a list laid out with load-state, empty, retry
 * and progress views. The constructor only sets up lazy values: the MainViewModel, two values from
 * SettingsValueLambda, and a state flow that starts at null. onCreateView inflates the layout and
 * stores the binding. onViewCreated depends on that binding to build the TransactionAdapter and
 * wire the list and the status text. It then starts three coroutine launches tied to the view's
 * lifecycle.
 */
package app.pelledor.coroutines;

import app.pelledor.lambdas.CallbackLambda;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import app.pelledor.adapter.TransactionAdapter;

import animation.ListItemAnimator;

import app.pelledor.ui.MyLinearLayout;
import app.pelledor.viewmodels.MainViewModel;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.bindings.ProgressListBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import pro.pelledor.R;
import runtime.ClassRefs;
import app.ui.sheets.BackStackEntryStoreSupplier;
import app.ui.sheets.NavMainProvider;
import app.ui.sheets.ViewModelFactorySupplier;
import viewmodel.ParcelReader;
import base.LazyValue2;
import common.CommonUtils;
import common.CoroutineUtils;

import app.util.LifecycleScopes;

public final class ReportTimelineFragment extends HiltBaseFragment {
    public static final int $stable;
    public static final int REQUEST_TAG = 0;
    public final LazyValue2 timeFormat;
    /**
     * Holds the inflated views. It stays null until onCreateView runs, and the reads in
     * onViewCreated throw if it is still unset.
     */
    public ProgressListBinding binding;
    public final MutableStateFlow reloadTrigger;
    public final LazyValue2 reportId;
    public final Lazy<MainViewModel> viewModel;

    static {
        $stable = 0;
    }

    public ReportTimelineFragment() {
        super(3);
        LazyValue2 navMainLazy = new LazyValue2(new NavMainProvider(this, 17));
        // The store and factory suppliers share navMainLazy, so both resolve against the same
        // lazily obtained object.
        this.viewModel = ParcelReader.createViewModelLazy(this, ClassRefs.get(MainViewModel.class), new BackStackEntryStoreSupplier(navMainLazy, 17), new ViewModelFactorySupplier(this, navMainLazy, 17));
        // reportId and timeFormat are computed on first read by SettingsValueLambda with indexes 0
        // and 1.
        this.reportId = new LazyValue2(new SettingsValueLambda(this, 0));
        this.timeFormat = new LazyValue2(new SettingsValueLambda(this, 1));
        this.reloadTrigger = CommonUtils.mutableStateFlow(null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        CoordinatorLayout root;
        CommonUtils.checkParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_report_timeline, group, false);
        int i = R.id.frame_load_state;
        // i always holds the ID currently being looked up, so if a view is missing the exception
        // names that view. For example, a layout without ll_retry fails with the resource name of
        // R.id.ll_retry.
        FrameLayout frameLayout = (FrameLayout) CommonUtils.findChildViewById(view, R.id.frame_load_state);
        if (frameLayout != null) {
            i = R.id.ll_empty_list;
            MyLinearLayout myLinearLayout = (MyLinearLayout) CommonUtils.findChildViewById(view, R.id.ll_empty_list);
            if (myLinearLayout != null) {
                i = R.id.ll_retry;
                LinearLayout linearLayout = (LinearLayout) CommonUtils.findChildViewById(view, R.id.ll_retry);
                if (linearLayout != null) {
                    i = R.id.progress_indicator;
                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) CommonUtils.findChildViewById(view, R.id.progress_indicator);
                    if (circularProgressIndicator != null) {
                        i = R.id.rv_transactions;
                        RecyclerView recyclerView = (RecyclerView) CommonUtils.findChildViewById(view, R.id.rv_transactions);
                        if (recyclerView != null) {
                            i = R.id.txt_error;
                            TextView textView = (TextView) CommonUtils.findChildViewById(view, R.id.txt_error);
                            if (textView != null) {
                                i = R.id.txt_retry;
                                TextView textView2 = (TextView) CommonUtils.findChildViewById(view, R.id.txt_retry);
                                if (textView2 != null) {
                                    root = (CoordinatorLayout) view;
                                    // Every view was found, so the binding is built and the root
                                    // is returned as the fragment's view.
                                    this.binding = new ProgressListBinding(root, frameLayout, myLinearLayout, linearLayout, circularProgressIndicator, recyclerView, textView, textView2, 2);
                                    CommonUtils.checkExpression(root, "binding.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        // The resource name is used rather than the numeric ID so the message is readable.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        CommonUtils.checkParameter(view, "view");
        // Starts the view model load in the view lifecycle scope, so it is cancelled when the view
        // is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ViewModelLoadLauncherCoroutineKt.launchViewModelLoadCoroutine(this, continuation));
        // Reading timeFormat here forces its evaluation. The value must be a Number.
        TransactionAdapter transactionAdapter = new TransactionAdapter(requireContext(), null, ((Number) this.timeFormat.getValue()).intValue(), new CallbackLambda(this, 17));
        ProgressListBinding binding = this.binding;
        // The binding is checked before each use. It is set only by onCreateView, which the
        // framework calls before onViewCreated.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = binding.listView;
        recyclerView.setAdapter(transactionAdapter);
        recyclerView.setItemAnimator(new ListItemAnimator());
        ProgressListBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Tapping the status text triggers TransactionRefreshClickListener with action 1 on this
        // adapter.
        binding2.statusText.setOnClickListener(new TransactionRefreshClickListener(transactionAdapter, 1));
        // LaunchTransactionsCoroutine receives the same adapter instance that was just attached to
        // the list.
        CoroutineUtils.launch(LifecycleScopes.lifecycleScope(getViewLifecycleOwner()), null, 0, new LaunchTransactionsCoroutine(transactionAdapter, this, null), 3);
        // The report's transactions go to the adapter and end with the view lifecycle.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ReportFlowStarter(transactionAdapter, this).start(continuation));
    }
}
