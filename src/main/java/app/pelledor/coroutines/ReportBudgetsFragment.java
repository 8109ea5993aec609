/*
 * Lists a report's budgets in a RecyclerView. The constructor sets up deferred state: a
 * MainViewModel resolved through a chain of owner and factory suppliers, the report id read from
 * the arguments on first use, and a state flow starting at null. onCreateView inflates the layout
 * and builds the binding. onViewCreated then starts a coroutine that reloads budgets, attaches an
 * adapter and animator to the list, and starts a second coroutine that feeds that adapter. Both
 * coroutines run in the view lifecycle scope.
 */
package app.pelledor.coroutines;

import app.pelledor.lambdas.CallbackLambda;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import animation.ListItemAnimator;
import app.bindings.ViewPairBinding;
import app.pelledor.adapter.BudgetAdapter;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.pelledor.viewmodels.MainViewModel;
import app.model.Account2;
import app.ui.sheets.BackStackEntryStoreSupplier;
import app.ui.sheets.NavMainProvider;
import app.ui.sheets.ViewModelFactorySupplier;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.MutableStateFlow;

import pro.pelledor.R;
import app.pelledor.ext.Extensions;
import app.pelledor.ext.LazyValue2;
import app.pelledor.ext.ViewModelLazies;

public final class ReportBudgetsFragment extends HiltBaseFragment {
    public static final int DEFAULT_VALUE;
    public ViewPairBinding binding;
    public Account2 budgetState;
    public final Lazy<MainViewModel> viewModel;
    /**
     * Holds the report id. The lazy defers requireArguments until after construction, when the
     * arguments can have been set; it throws if there are none, and getInt gives 0 if report_id is
     * missing.
     */
    public final Lazy viewModelLazy;
    public final MutableStateFlow pendingState;

    static {
        DEFAULT_VALUE = 0;
    }

    public ReportBudgetsFragment() {
        super(2);
        var ownerProvider = new NavMainProvider(this, 0xf);
        // The same storeProducer feeds both the owner supplier and the factory supplier, so the
        // view model and its factory come from one store source.
        var storeProducer = new LazyValue2(ownerProvider);
        var ownerProducer = new BackStackEntryStoreSupplier(storeProducer, 0xf);
        viewModel = ViewModelLazies.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), ownerProducer, new ViewModelFactorySupplier(this, storeProducer, 0xf));
        // The report id argument.
        viewModelLazy = LazyKt.lazy(() -> requireArguments().getInt("report_id"));
        pendingState = Extensions.mutableStateFlow(null);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Extensions.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_report_budgets, viewGroup, false);
        int budgetsListId = R.id.rv_budgets;
        // findChildViewById returns null when the layout lacks rv_budgets, which leads to the
        // NullPointerException below naming the missing resource.
        var budgetsRecyclerView = (RecyclerView) Extensions.findChildViewById(view, budgetsListId);
        if (budgetsRecyclerView != null) {
            binding = new ViewPairBinding((CoordinatorLayout) view, budgetsRecyclerView, 0);
            CoordinatorLayout root = (CoordinatorLayout) view;
            Extensions.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(budgetsListId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Extensions.checkNotNullParameter(view, "view");
        // Tied to the view lifecycle, so this is cancelled when the view is destroyed. It is
        // launched before the adapter exists and does not receive it.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ReloadBudgetsCoroutineKt.reloadBudgetsCoroutine(this, continuation));
        BudgetAdapter budgetAdapter = new BudgetAdapter(new CallbackLambda(this, 0x10));
        var binding = this.binding;

        // The binding is assigned in onCreateView, which runs before onViewCreated, so a null here
        // means the view was never created and it throws.
        if (binding != null) {
            // The cast requires secondView to be the rv_budgets list that was handed to the
            // binding in onCreateView.
            RecyclerView budgetsList = (RecyclerView) binding.secondView;
            budgetsList.setAdapter(budgetAdapter);
            budgetsList.setItemAnimator(new ListItemAnimator());

            // Launched only after the adapter is attached, so whatever this coroutine sends to the
            // adapter goes to a list already on screen.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LaunchBudgetsCoroutineKt.launchBudgetsCoroutine(this, budgetAdapter, continuation));

        } else {
            Extensions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
