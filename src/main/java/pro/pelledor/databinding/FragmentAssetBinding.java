/*
 * Groups the views of the asset editing screen into one object that is passed around in place of
 * the view tree. Unlike the inflating bindings beside it, it has no inflate method and does no
 * lookups: the public constructor takes every view ready-made, so whoever builds it decides where
 * each view comes from and must pass them in the declared order. getRoot returns the
 * CoordinatorLayout given first.
 */
package pro.pelledor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.pelledor.ui.ColorPickerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of fragment_asset, built by AssetFragment from the views it looks up. */
public final class FragmentAssetBinding implements ViewBinding {
    /**
     * root and coordinator are separate parameters of the same type; nothing here requires them to
     * be the same view or to differ.
     */
    public final CoordinatorLayout root;
    public final AppBarLayout appBarLayout;
    public final ConstraintLayout clCurrency;
    public final ColorPickerView colorPicker;
    public final CoordinatorLayout coordinator;
    public final ImageView imgMore;
    public final NestedScrollView nestedScrollView;
    public final TextInputLayout tilName;
    public final TextInputLayout tilNotes;
    public final MaterialToolbar toolbar;
    public final TextView txtCancel;
    public final TextView txtCurrencyValue;
    public final TextView txtSave;

    /**
     * Thirteen parameters, with runs of the same type (the two TextInputLayouts, the three
     * TextViews); swapping two of them still compiles but binds the wrong view, so keep to the
     * field order. No argument is checked for null.
     */
    public FragmentAssetBinding(CoordinatorLayout root, AppBarLayout appBarLayout, ConstraintLayout clCurrency,
            ColorPickerView colorPicker, CoordinatorLayout coordinator, ImageView imgMore,
            NestedScrollView nestedScrollView, TextInputLayout tilName, TextInputLayout tilNotes,
            MaterialToolbar toolbar, TextView txtCancel, TextView txtCurrencyValue, TextView txtSave) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.clCurrency = clCurrency;
        this.colorPicker = colorPicker;
        this.coordinator = coordinator;
        this.imgMore = imgMore;
        this.nestedScrollView = nestedScrollView;
        this.tilName = tilName;
        this.tilNotes = tilNotes;
        this.toolbar = toolbar;
        this.txtCancel = txtCancel;
        this.txtCurrencyValue = txtCurrencyValue;
        this.txtSave = txtSave;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
