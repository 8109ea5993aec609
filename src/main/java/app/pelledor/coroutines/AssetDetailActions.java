/*
 * Single-argument callback whose behaviour is fixed by kind; every branch reads or updates the
 * owning fragment and returns Unit. A custom range is picked in two steps. Choosing range 0 opens
 * a start-date dialog whose callback is a new kind-0 instance, and that instance opens the
 * end-date dialog and hands it the chosen start.
 */
package app.pelledor.coroutines;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.navigation.NavController;

import app.dialog2.DatePickerDialog;
import app.model.RangeOption;
import app.model.Transaction;
import app.pelledor.viewmodels.MainViewModel;

import app.util3.AppHelpers;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.pelledor.utils.UiHelpers;

import pro.pelledor.R;
import navigation.NavigationHelper;

/**
 * Callbacks of the asset details screen: start date picked (kind 0), balance
 * info tapped (kind 1), range option chosen (kind 2) and transaction tapped
 * (any other kind).
 */
public final class AssetDetailActions extends Lambda implements Function1 {
    public final int kind;
    public final HomeAssetFragment owner;

    public AssetDetailActions(HomeAssetFragment assetDetailsFragment, int i) {
        super(1);
        this.kind = i;
        this.owner = assetDetailsFragment;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        int n = this.kind;
        HomeAssetFragment owner = this.owner;
        switch (n) {
            case 0: {
                // The argument must be a LocalDate here; any other type throws ClassCastException.
                LocalDate start = (LocalDate)object;
                new DatePickerDialog(owner.V(), owner.getPageSize(), owner.getString(R.string.end_date), new h1.v_2(8, start, owner), 24).show();
                return unit;
            }
            case 1: {
                View view = (View)object;
                CoordinatorLayout root = owner.binding.root;
                Object[] objectArray = new Object[1];
                objectArray[0] = owner.asset.name;
                // The asset name fills the single placeholder of the balance string.
                String message = owner.getString(R.string.balance_for_asset, objectArray);
                UiHelpers.showMessage(root, message, view);
                return unit;
            }
            case 2: {
                int n2 = ((Number)object).intValue();
                RangeOption rangeOption = owner.rangeOption;
                // Picking the option that is already active does nothing, except 0, which always
                // reopens the dialogs. With autoRange 3, choosing 3 is ignored, while choosing 0
                // starts a new custom range.
                if (n2 != rangeOption.autoRange || n2 == 0) {
                    // 0 means a custom range picked with the date dialogs
                    if (n2 == 0) {
                        new DatePickerDialog(owner.V(), owner.getPageSize(), owner.getString(R.string.start_date), new AssetDetailActions(owner, 0), 24).show();
                    } else {
                        // An automatic range discards any shifted offset and any custom bounds.
                        // Both bounds are set to -1 before the option is saved and the range
                        // redrawn.
                        rangeOption.autoRange = n2;
                        rangeOption.autoRangeOffset = 0;
                        rangeOption.rangeStart = -1L;
                        rangeOption.rangeEnd = -1L;
                        MainViewModel viewModel = owner.getViewModel();
                        viewModel.saveAssetPrefs(owner.rangeOption);
                        owner.updateRange();
                    }
                }
                return unit;
            }
            default: {
                Transaction transaction = (Transaction)object;
                NavController navController = NavigationHelper.findNavController(owner);
                n = HomeAssetFragment.DEFAULT_RANGE_OPTION;
                int assetId = transaction.assetId;
                // Opens the sheet for the tapped existing transaction: isNew is false, and
                // isExpense is passed as true for every transaction.
                UiHelpers.navigate(navController, R.id.homeFragment, new ActionHomeFragmentToTransactionBottomSheet(transaction.transactionId, assetId, false, true));
                return unit;
            }
        }
    }
}
