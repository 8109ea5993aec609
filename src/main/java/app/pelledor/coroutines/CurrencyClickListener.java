/*
 * Handles clicks on the currency editing screen, with the action index deciding what a click does.
 * The five actions are: cycle the rounding setting, save, navigate up, ask whether to discard
 * changes, or open a dialog to choose one of six number formats. Each path works on the fragment's
 * currency, and the rounding path repopulates the views afterwards so the screen shows the new
 * value.
 */
package app.pelledor.coroutines;

import android.content.Context;
import android.view.View;

import app.pelledor.ui.fragments.CurrencyFragment;

import app.dialog2.SingleChoiceDialog;

import app.model.Account2;

import pro.pelledor.R;

import app.util.AppHelpersKt;

import java.util.List;
import common.CommonUtils;
import navigation.NavigationHelper;

public final class CurrencyClickListener implements View.OnClickListener {
    public final int action;
    public final CurrencyFragment fragment;

    public CurrencyClickListener(CurrencyFragment currencyFragment, int i) {
        this.action = i;
        this.fragment = currencyFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = CurrencyFragment.defaultCode;
        int i3 = 1;
        CurrencyFragment currencyFragment = this.fragment;
        switch (this.action) {
            case 0:
                CommonUtils.checkParameter(currencyFragment, "this$0");
                Account2 account2 = currencyFragment.currency;
                // With no currency loaded, the precision counts as 0 and no field is changed.
                int i4 = account2 != null ? account2.precision : 0;
                if (account2 != null) {
                    // Rounding steps upward modulo precision plus one. For precision 2, -1 becomes
                    // 0, 0 becomes 1, and 1 becomes 2, which the next check turns back into -1.
                    // With precision 0 every click lands on 0 and is reset to -1.
                    account2.rounding = (account2.rounding + 1) % (i4 + 1);
                }
                // Wraps back to "unset" after the last allowed value
                if ((account2 != null ? account2.rounding : -1) == i4 && account2 != null) {
                    account2.rounding = -1;
                }
                currencyFragment.populateViews();
                return;
            case 1:
                CommonUtils.checkParameter(currencyFragment, "this$0");
                currencyFragment.saveCurrency();
                return;
            case 2:
                CommonUtils.checkParameter(currencyFragment, "this$0");
                NavigationHelper.findNavController(currencyFragment).navigateUp();
                return;
            case 3:
                CommonUtils.checkParameter(currencyFragment, "this$0");
                currencyFragment.confirmDiscardChanges();
                return;
            default:
                CommonUtils.checkParameter(currencyFragment, "this$0");
                Context V = currencyFragment.requireContext();
                String s = currencyFragment.getString(R.string.number_format);
                CommonUtils.checkExpression(s, "getString(R.string.number_format)");
                List listOfElements = AppHelpersKt.listOfElements(new String[]{currencyFragment.getString(R.string.number_format_1), currencyFragment.getString(R.string.number_format_2), currencyFragment.getString(R.string.number_format_3), currencyFragment.getString(R.string.number_format_4), currencyFragment.getString(R.string.number_format_5), currencyFragment.getString(R.string.number_format_6)});
                Account2 account22 = currencyFragment.currency;
                // The dialog preselects the current format, or index 1 when no currency is loaded.
                int i2 = account22 != null ? account22.format : i3;
                // The chosen index is handed to CurrencyCallback with index 0.
                new SingleChoiceDialog(V, s, listOfElements, i2, new CurrencyCallback(currencyFragment, 0)).show();
                return;
        }
    }
}
