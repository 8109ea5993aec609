/*
 * Holds the currency screen's views as public final fields, assigned once in the constructor, and
 * returns the root through getRoot typed as View. The fields imgMore and anchorView are both
 * filled from the single imgMore argument, so the constructor takes one parameter fewer than there
 * are fields. The five cl layouts, the two switches and the eleven TextViews each come in
 * same-typed runs, so only the argument order decides which view lands in which field.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of fragment_currency; the more button is also the anchor of its menu. */
public final class CurrencyInputHolder implements ViewBinding {
    /**
     * root and coordinatorLayout are both CoordinatorLayout fields filled from separate arguments,
     * and getRoot reads only root.
     */
    public final CoordinatorLayout root;
    public final AppBarLayout appBarLayout;
    public final ConstraintLayout clDecimalPlaces;
    public final ConstraintLayout clFormat;
    public final ConstraintLayout clRounding;
    public final ConstraintLayout clSpaceBetween;
    public final ConstraintLayout clSymbolAfter;
    public final CoordinatorLayout coordinatorLayout;
    public final ImageView imgMore;
    /**
     * anchorView has no parameter of its own because it is a second name for imgMore. A listener
     * or visibility change made through either name acts on the same view.
     */
    public final ImageView anchorView;
    public final MaterialSwitch switchSpaceBetween;
    public final MaterialSwitch switchSymbolAfter;
    public final TextInputLayout tilName;
    public final TextInputLayout tilSymbol;
    public final MaterialToolbar toolbar;
    public final TextView txtCancel;
    public final TextView txtDecimalPlacesMax;
    public final TextView txtDecimalPlacesMin;
    public final TextView txtDecimalPlacesValue;
    public final TextView txtFormatExample;
    public final TextView txtFormatValue;
    public final TextView txtRoundingExample;
    public final TextView txtRoundingValue;
    public final TextView txtSave;
    public final TextView txtSpaceBetweenExample;
    public final TextView txtSymbolAfterExample;

    /**
     * The 25 parameters fill 26 fields, and imgMore's argument is the one used twice.
     */
    public CurrencyInputHolder(CoordinatorLayout root, AppBarLayout appBarLayout, ConstraintLayout clDecimalPlaces,
            ConstraintLayout clFormat, ConstraintLayout clRounding, ConstraintLayout clSpaceBetween,
            ConstraintLayout clSymbolAfter, CoordinatorLayout coordinatorLayout, ImageView imgMore,
            MaterialSwitch switchSpaceBetween, MaterialSwitch switchSymbolAfter,
            TextInputLayout tilName, TextInputLayout tilSymbol, MaterialToolbar toolbar,
            TextView txtCancel, TextView txtDecimalPlacesMax,
            TextView txtDecimalPlacesMin, TextView txtDecimalPlacesValue,
            TextView txtFormatExample, TextView txtFormatValue,
            TextView txtRoundingExample, TextView txtRoundingValue,
            TextView txtSave, TextView txtSpaceBetweenExample,
            TextView txtSymbolAfterExample) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.clDecimalPlaces = clDecimalPlaces;
        this.clFormat = clFormat;
        this.clRounding = clRounding;
        this.clSpaceBetween = clSpaceBetween;
        this.clSymbolAfter = clSymbolAfter;
        this.coordinatorLayout = coordinatorLayout;
        this.imgMore = imgMore;
        this.anchorView = imgMore;
        this.switchSpaceBetween = switchSpaceBetween;
        this.switchSymbolAfter = switchSymbolAfter;
        this.tilName = tilName;
        this.tilSymbol = tilSymbol;
        this.toolbar = toolbar;
        this.txtCancel = txtCancel;
        this.txtDecimalPlacesMax = txtDecimalPlacesMax;
        this.txtDecimalPlacesMin = txtDecimalPlacesMin;
        this.txtDecimalPlacesValue = txtDecimalPlacesValue;
        this.txtFormatExample = txtFormatExample;
        this.txtFormatValue = txtFormatValue;
        this.txtRoundingExample = txtRoundingExample;
        this.txtRoundingValue = txtRoundingValue;
        this.txtSave = txtSave;
        this.txtSpaceBetweenExample = txtSpaceBetweenExample;
        this.txtSymbolAfterExample = txtSymbolAfterExample;
    }

    /**
     * Unlike AppBarBinding, ManageBinding and NotifTroubleshootBinding, this override keeps
     * ViewBinding's View return type, so code that needs the coordinator reads the root field
     * instead.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
