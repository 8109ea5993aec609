/*
 * Runs the home search when the keyboard's search action is sent from the search field. It passes
 * the field's text to the fragment as the query, hides the keyboard and drops focus.
 */
package app.pelledor.coroutines;

import android.view.KeyEvent;
import android.widget.TextView;

import app.pelledor.ui.MyEditText;
import app.pelledor.ui.fragments.HomeFragment;
import app.pelledor.utils.UiHelpers;

public final class HomeSearchEditorListener implements TextView.OnEditorActionListener {
    public final HomeFragment fragment;
    public final MyEditText searchField;

    public HomeSearchEditorListener(HomeFragment homeFragment, MyEditText myEditText) {
        this.fragment = homeFragment;
        this.searchField = myEditText;
    }

    @Override
    public final boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
        int i2 = HomeFragment.defaultValue;
        HomeFragment fragment = this.fragment;
        dc.d0_2.k(fragment, "this$0");
        MyEditText myEditText = this.searchField;
        dc.d0_2.k(myEditText, "$this_apply");
        boolean z = false;
        // 3 is the IME search action
        if (i == 3) {
            fragment.setSearchQuery(myEditText.getText());
            UiHelpers.hideKeyboard(myEditText);
            myEditText.clearFocus();
            z = true;
        }
        // True tells the TextView that the search action was handled; any other action returns
        // false, so its default handling still runs.
        return z;
    }
}
