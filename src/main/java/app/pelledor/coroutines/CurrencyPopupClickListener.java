/*
 * Handles two click targets on the currency screen, picked by the action index and given the
 * fragment plus its input view holder. Action 0 opens a menu popup built from the currency's type,
 * but only for an existing currency. Any other action cycles the currency's precision while it is
 * still new. For an existing currency it instead shows a snackbar saying precision cannot be
 * changed. Rounding is kept below the new precision so the two fields stay consistent.
 */
package app.pelledor.coroutines;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.pelledor.ui.fragments.CurrencyFragment;

import app.bindings.CurrencyInputHolder;

import app.util3.AppHelpers;

import app.model.Account2;

import app.popup.CurrencyMenuPopup;

import pro.pelledor.R;
import common.CommonUtils;

public final class CurrencyPopupClickListener implements View.OnClickListener {
    public final int action;
    public final CurrencyFragment fragment;
    public final CurrencyInputHolder binding;

    public CurrencyPopupClickListener(CurrencyFragment currencyFragment, CurrencyInputHolder currencyInputHolder, int i) {
        this.action = i;
        this.fragment = currencyFragment;
        this.binding = currencyInputHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = CurrencyFragment.defaultCode;
        CurrencyInputHolder currencyInputHolder = this.binding;
        CurrencyFragment currencyFragment = this.fragment;
        switch (this.action) {
            case 0:
                CommonUtils.checkParameter(currencyFragment, "this$0");
                CommonUtils.checkParameter(currencyInputHolder, "$this_apply");
                if (!currencyFragment.getArgs().isNew) {
                    Account2 account2 = currencyFragment.currency;
                    if (account2 != null) {
                        CurrencyMenuPopup currencyMenuPopup = new CurrencyMenuPopup(account2.type, currencyFragment.requireContext(), new CurrencyCallback(currencyFragment, 1));
                        // The x offset moves the popup left by its own menu width and back right
                        // by 40 dp, so its right edge sits about 40 dp past the anchor's left
                        // edge.
                        currencyMenuPopup.showAsDropDown(currencyInputHolder.anchorView, -currencyMenuPopup.menuWidth + AppHelpers.dpToPx(currencyFragment.requireContext(), 40), 0);
                        break;
                    }
                }
                break;
            default:
                CommonUtils.checkParameter(currencyFragment, "this$0");
                CommonUtils.checkParameter(currencyInputHolder, "$this_apply");
                if (!currencyFragment.getArgs().isNew) {
                    CoordinatorLayout coordinatorLayout = currencyInputHolder.root;
                    CommonUtils.checkExpression(coordinatorLayout, "root");
                    String s = currencyFragment.getString(R.string.can_not_change_precision);
                    CommonUtils.checkExpression(s, "getString(R.string.can_not_change_precision)");
                    CommonUtils.showSnackbar(coordinatorLayout, s, null, 6);
                    break;
                } else {
                    Account2 account22 = currencyFragment.currency;
                    // Precision cycles through 0..12
                    int i3 = account22 != null ? (account22.precision + 1) % 13 : 0;
                    if (account22 != null) {
                        account22.precision = i3;
                    }
                    // A rounding at or above the new precision is reset to -1. For example, going
                    // from 12 to 0 turns rounding 3 into -1, while going from 2 to 3 keeps
                    // rounding 2.
                    if ((account22 != null ? account22.rounding : -1) >= i3 && account22 != null) {
                        account22.rounding = -1;
                    }
                    currencyFragment.populateViews();
                    break;
                }
        }
    }
}
