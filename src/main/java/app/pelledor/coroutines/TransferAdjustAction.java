/*
 * Three-argument callback for AssetsFragment's transfer and balance adjustment, with actionType
 * choosing which. Type 0 records a transfer as two transactions, and any other type corrects an
 * asset's balance. Both hand the data work to coroutines in the MainViewModel's scope, then
 * confirm with a snackbar anchored to the binding's floating action button.
 */
package app.pelledor.coroutines;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.pelledor.ui.fragments.AssetsFragment;
import app.pelledor.viewmodels.MainViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.time.LocalDateTime;
import java.time.ZoneId;

import common.Checks;
import common.CoroutineLauncher;
import app.jobs.InsertTransactionJob;
import app.model.Asset;
import app.model.Transaction;
import extensions.ComponentExtensions;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import functions.Action3;
import lambdas.LambdaBase;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import pro.pelledor.R;
import kotlin.Unit;

public final class TransferAdjustAction extends LambdaBase implements Action3 {
    public final int actionType;
    public final AssetsFragment fragment;
    public final app.bindings.RadioSettingsBinding binding;

    public TransferAdjustAction(AssetsFragment owner, app.bindings.RadioSettingsBinding binding, int type) {
        super(3);
        this.actionType = type;
        this.fragment = owner;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit r = Unit.INSTANCE;
        // Every transaction built here gets this empty label list.
        java.util.List tags = CollectionsKt.emptyList();
        int i = this.actionType;
        app.bindings.RadioSettingsBinding binding = this.binding;
        AssetsFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // Type 0 arguments are the source asset, the destination asset and the amount as a
                // Number.
                Asset sender = (Asset) obj;
                Asset receiver = (Asset) obj2;
                long amount = ((Number) obj3).longValue();
                Checks.checkNotNullParameter(sender, "from");
                Checks.checkNotNullParameter(receiver, "to");
                // Both halves of the transfer share one timestamp: the current instant in epoch
                // milliseconds.
                long epochMillis = LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                // The fourth constructor argument holds an income amount and the fifth an expense
                // amount, matching the adjust branch. The source gets an expense and the
                // destination an income of the same amount, each with a note naming the other
                // asset.
                Transaction expense = new Transaction(-1, sender.assetId, epochMillis, null, Long.valueOf(amount), fragment.getString(R.string.transferred_to, receiver.name));
                expense.labels = tags;
                Transaction income = new Transaction(-1, receiver.assetId, epochMillis, Long.valueOf(amount), null, fragment.getString(R.string.transferred_from, sender.name));
                income.labels = tags;
                MainViewModel viewModel = AssetsFragment.getViewModel(fragment);
                // Both transactions go to a single ReportUpdater coroutine in the view model's
                // scope, which is cancelled when that view model is cleared.
                CoroutineLauncher.launch(ComponentExtensions.viewModelScope(viewModel), null, 0, new tasks.ReportUpdater(viewModel, expense, income, null), 3);
                CoordinatorLayout coordinatorRoot = binding.getCoordinatorRoot();
                Checks.checkNotNullExpressionValue(coordinatorRoot, "root");
                String string = fragment.getString(R.string.transfer_successful);
                Checks.checkNotNullExpressionValue(string, "getString(R.string.transfer_successful)");
                Checks.showSnackbar(coordinatorRoot, string, (FloatingActionButton) binding.seventhView, 4);
                return r;
            default:
                // Other types receive an asset, the wanted total balance, and a flag choosing to
                // change the initial balance instead of adding a transaction.
                Asset asset = (Asset) obj;
                long adjustedAmount = ((Number) obj2).longValue();
                boolean includeInit = ((Boolean) obj3).booleanValue();
                Checks.checkNotNullParameter(asset, "asset");
                // The shown total is balance plus initBalance.
                long currentBalance = asset.balance + asset.initBalance;
                if (includeInit) {
                    MainViewModel viewModel2 = AssetsFragment.getViewModel(fragment);
                    // Passes the initial balance that makes the total equal the target. For
                    // example, balance 300, initBalance 200 and target 1000 give a current total
                    // of 500 and (1000 − 500) + 200 = 700.
                    CoroutineLauncher.launch(ComponentExtensions.viewModelScope(viewModel2), null, 0, new tasks.ReportTimeUpdater(viewModel2, (adjustedAmount - currentBalance) + asset.initBalance, asset.assetId, null), 3);
                } else {
                    // Otherwise a correcting transaction is added. A target of 400 against a
                    // current total of 500 gives diff −100, stored as an expense of 100; a
                    // positive diff is stored as income, and a diff of 0 leaves both amounts null.
                    long diff = adjustedAmount - currentBalance;
                    int i2 = asset.assetId;
                    long epochMillis2 = LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                    Long income2 = diff > 0 ? Long.valueOf(diff) : null;
                    Transaction expense2 = new Transaction(-1, i2, epochMillis2, income2, diff < 0 ? Long.valueOf(Math.abs(diff)) : null, fragment.getString(R.string.balance_adjustment));
                    expense2.labels = tags;
                    MainViewModel viewModel3 = AssetsFragment.getViewModel(fragment);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, InsertTransactionJob.InsertTransactionJob(expense2, viewModel3));
                }
                CoordinatorLayout coordinatorRoot2 = binding.getCoordinatorRoot();
                Checks.checkNotNullExpressionValue(coordinatorRoot2, "root");
                String str = fragment.getString(R.string.adjust_successful);
                Checks.checkNotNullExpressionValue(str, "getString(R.string.adjust_successful)");
                Checks.showSnackbar(coordinatorRoot2, str, (FloatingActionButton) binding.seventhView, 4);
                return r;
        }
    }
}
