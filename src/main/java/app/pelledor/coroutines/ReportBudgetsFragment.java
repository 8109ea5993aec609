package app.pelledor.coroutines;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import animation.ItemAnimator;
import app.bindings.ViewPairBinding;
import app.pelledor.adapter.BudgetAdapter;
import app.pelledor.ext.CoroutineHelpers;
import app.pelledor.ext.Extensions;
import app.pelledor.ext.LazyValue2;
import app.pelledor.ext.ViewModelLazies;
import app.pelledor.lambdas.BudgetsInitializer;
import app.pelledor.lambdas.CallbackLambda;
import app.pelledor.viewmodels.MainViewModel;
import app.model.Account2;
import app.ui.sheets.BackStackEntryStoreSupplier;
import app.ui.sheets.NavMainProvider;
import app.ui.sheets.ViewModelFactorySupplier;
import app.util.LifecycleScopes;

import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.MutableStateFlow;

import pro.pelledor.R;

/**
 * Fragment listing budgets in a RecyclerView. binding is set only when the view is inflated, and
 * each use after that checks it for null.
 */
public final class ReportBudgetsFragment extends HiltBaseFragment {
    public static final int DEFAULT_VALUE;
    public ViewPairBinding binding;
    public Account2 budgetState;
    public final ViewModelLazy viewModel;
    public final LazyValue2 viewModelLazy;
    public final MutableStateFlow pendingState;

    static {
        DEFAULT_VALUE = 0;
    }

    public ReportBudgetsFragment() {
        super(2);
        var ownerProvider = new NavMainProvider(this, 0xf);
        // One LazyValue2 wraps the owner provider and is handed to both the store supplier and the
        // factory supplier. This keeps the view model store and the factory tied to the same
        // owner.
        var storeProducer = new LazyValue2(ownerProvider);
        var ownerProducer = new BackStackEntryStoreSupplier(storeProducer, 0xf);
        viewModel = ViewModelLazies.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), ownerProducer, new ViewModelFactorySupplier(this, storeProducer, 0xf));
        var initializer = new BudgetsInitializer(this, 0xd);
        viewModelLazy = new LazyValue2(initializer);
        // pendingState starts as null until a value is pushed into it.
        pendingState = Extensions.mutableStateFlow(null);
    }

    @Override
    public final View F(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Extensions.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment's container attaches the returned view.
        // Attaching it here would add it twice.
        View view = layoutInflater.inflate(R.layout.fragment_report_budgets, viewGroup, false);
        int budgetsListId = R.id.rv_budgets;
        var budgetsRecyclerView = (RecyclerView) Extensions.findChildViewById(view, budgetsListId);
        // rv_budgets is required. Without it this throws a NullPointerException naming the missing
        // resource instead of failing later.
        if (budgetsRecyclerView != null) {
            binding = new ViewPairBinding((CoordinatorLayout) view, budgetsRecyclerView, 0);
            CoordinatorLayout root = (CoordinatorLayout) view;
            Extensions.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(budgetsListId)));
    }

    @Override
    public final void P(View view) {
        Extensions.checkNotNullParameter(view, "view");
        // Both coroutines use the view lifecycle scope, so they are cancelled with the view, not
        // with the fragment.
        CoroutineHelpers.launch(LifecycleScopes.getLifecycleScope(getViewLifecycleOwner()), null, 0, new ReloadBudgetsCoroutine(this, null), 3);
        BudgetAdapter budgetAdapter = new BudgetAdapter(new CallbackLambda(this, 0x10));
        var binding = this.binding;

        if (binding != null) {
            // secondView is the RecyclerView passed as the second argument when the binding was
            // built.
            RecyclerView budgetsList = (RecyclerView) binding.secondView;
            budgetsList.setAdapter(budgetAdapter);
            budgetsList.setItemAnimator(new ItemAnimator());

            // Launched after the adapter is set on the list, and given that same adapter instance.
            CoroutineHelpers.launch(LifecycleScopes.getLifecycleScope(getViewLifecycleOwner()), null, 0, new LaunchBudgetsLazyLoad(this, budgetAdapter, null), 3);

        } else {
            Extensions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
