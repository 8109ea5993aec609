/*
 * Shows a single-choice dialog of up to six radio options from dialog_single_choice, with a title,
 * an optional subtitle and note, and cancel and done labels. The constructor fixes the texts.
 * onCreate fetches every view, fills in the texts, shows only as many radio buttons as there are
 * options and checks the one picked by selectedIndex. subtitleView's click goes to
 * SingleChoiceClickListener kind 0 and titleView's to kind 1. detailView's click goes to
 * DispatchClickListener with code 15, this dialog and the binding.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.radiobutton.MaterialRadioButton;

import app.bindings.ScrollOptionsBinding;

import app.pelledor.adapter.DispatchClickListener;

import app.util3.AppHelpers;

import androidx.appcompat.app.AppCompatDialog;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import pro.pelledor.R;
import ad.n_2;
import dc.d0_2;

public final class SingleChoiceDialog extends AppCompatDialog {
    public static final int $stable = 0;
    /**
     * Taken from R.string.cancel in the constructor and shown on titleView.
     */
    public final String cancelLabel;
    public final Context context;
    /**
     * Always null from the constructor; when non-null it is shown on subtitleView.
     */
    public final String note;
    /**
     * Needs at least two entries, since onCreate reads indices 0 and 1 directly. Entries past the
     * sixth get no button.
     */
    public final List options;
    public ScrollOptionsBinding binding;
    public final String title;
    /**
     * Always null from the constructor; a non-null value would be shown on eighthView.
     */
    public final String subtitle;
    /**
     * Taken from R.string.done and shown on detailView.
     */
    public final String confirmLabel;
    /**
     * Left null by the constructor. SingleChoiceClickListener kind 0 runs it only when it is
     * non-null.
     */
    public final Function0 onCancel;
    public final Function1 onSelect;
    /**
     * One-based: 2 to 6 check item_2 to item_6, and any other value, including 0 or 1, checks
     * item_1.
     */
    public final int selectedIndex;

    /**
     * The title, option list, starting index and selection callback come from the caller.
     * subtitle, note and onCancel are fixed to null, and the button labels to the cancel and done
     * strings.
     */
    public SingleChoiceDialog(Context context, String str, List list, int i, Function1 function1) {
        super(context, 0);
        // The labels are read here rather than in onCreate, so they come from the resources of the
        // context passed in.
        String string = context.getString(R.string.cancel);
        d0_2.j(string, "ctx.getString(R.string.cancel)");
        String string2 = context.getString(R.string.done);
        d0_2.j(string2, "ctx.getString(R.string.done)");
        this.context = context;
        this.title = str;
        this.subtitle = null;
        this.options = list;
        this.selectedIndex = i;
        this.note = null;
        this.cancelLabel = string;
        this.confirmLabel = string2;
        this.onCancel = null;
        this.onSelect = function1;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            // A zero colour leaves the window backdrop transparent, so only the layout's
            // background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setLayout(-2, -2);
        }
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.dialog_single_choice, null, false);
        // i2 is set to each id right before its fetch. A null result drops to the final throw with
        // i2 naming that view.
        int i2 = R.id.item_1;
        MaterialRadioButton materialRadioButton = (MaterialRadioButton) d0_2.v(inflate, R.id.item_1);
        if (materialRadioButton != null) {
            i2 = R.id.item_2;
            MaterialRadioButton materialRadioButton2 = (MaterialRadioButton) d0_2.v(inflate, R.id.item_2);
            if (materialRadioButton2 != null) {
                i2 = R.id.item_3;
                MaterialRadioButton materialRadioButton3 = (MaterialRadioButton) d0_2.v(inflate, R.id.item_3);
                if (materialRadioButton3 != null) {
                    i2 = R.id.item_4;
                    MaterialRadioButton materialRadioButton4 = (MaterialRadioButton) d0_2.v(inflate, R.id.item_4);
                    if (materialRadioButton4 != null) {
                        i2 = R.id.item_5;
                        MaterialRadioButton materialRadioButton5 = (MaterialRadioButton) d0_2.v(inflate, R.id.item_5);
                        if (materialRadioButton5 != null) {
                            i2 = R.id.item_6;
                            MaterialRadioButton materialRadioButton6 = (MaterialRadioButton) d0_2.v(inflate, R.id.item_6);
                            if (materialRadioButton6 != null) {
                                i2 = R.id.radio_group;
                                RadioGroup radioGroup = (RadioGroup) d0_2.v(inflate, R.id.radio_group);
                                if (radioGroup != null) {
                                    i2 = R.id.txt_negative;
                                    TextView textView = (TextView) d0_2.v(inflate, R.id.txt_negative);
                                    if (textView != null) {
                                        i2 = R.id.txt_neutral;
                                        TextView textView2 = (TextView) d0_2.v(inflate, R.id.txt_neutral);
                                        if (textView2 != null) {
                                            i2 = R.id.txt_positive;
                                            TextView textView3 = (TextView) d0_2.v(inflate, R.id.txt_positive);
                                            if (textView3 != null) {
                                                i2 = R.id.txt_text;
                                                TextView textView4 = (TextView) d0_2.v(inflate, R.id.txt_text);
                                                if (textView4 != null) {
                                                    i2 = R.id.txt_title;
                                                    TextView textView5 = (TextView) d0_2.v(inflate, R.id.txt_title);
                                                    if (textView5 != null) {
                                                        i2 = R.id.view_divider;
                                                        View v = d0_2.v(inflate, R.id.view_divider);
                                                        if (v != null) {
                                                            // The inflated ScrollView fills both the first and
                                                            // the ninth slots of the binding.
                                                            this.binding = new ScrollOptionsBinding((ScrollView) inflate, materialRadioButton, materialRadioButton2, materialRadioButton3, materialRadioButton4, materialRadioButton5, materialRadioButton6, radioGroup, (ScrollView) inflate, textView, textView2, textView3, textView4, textView5, v);
                                                            setContentView((ScrollView) inflate);
                                                            ScrollOptionsBinding scrollOptionsBinding = this.binding;
                                                            if (scrollOptionsBinding != null) {
                                                                Drawable background = ((ScrollView) scrollOptionsBinding.appBarView).getBackground();
                                                                if (background != null) {
                                                                    // SRC_IN recolours the background with the resolved
                                                                    // colour while keeping its shape; the colour is not
                                                                    // stored in a field.
                                                                    background.setColorFilter(new PorterDuffColorFilter(AppHelpers.resolveElevationColor(this.context, 3), PorterDuff.Mode.SRC_IN));
                                                                }
                                                                ((TextView) scrollOptionsBinding.ninthView).setText(this.title);
                                                                String str = this.subtitle;
                                                                // Skipped for the constructor's null subtitle,
                                                                // leaving eighthView as the layout defines it.
                                                                if (str != null) {
                                                                    TextView textView6 = (TextView) scrollOptionsBinding.eighthView;
                                                                    textView6.setText(str);
                                                                    textView6.setVisibility(View.VISIBLE);
                                                                }
                                                                String str3 = this.note;
                                                                // Likewise skipped for a null note, so subtitleView
                                                                // keeps its layout state while still getting the
                                                                // kind 0 listener below.
                                                                if (str3 != null) {
                                                                    TextView textView8 = scrollOptionsBinding.subtitleView;
                                                                    textView8.setText(str3);
                                                                    textView8.setVisibility(View.VISIBLE);
                                                                }
                                                                // titleView gets the cancel text but the
                                                                // dismiss-only listener below, while subtitleView
                                                                // gets the listener that runs onCancel.
                                                                scrollOptionsBinding.titleView.setText(this.cancelLabel);
                                                                scrollOptionsBinding.detailView.setText(this.confirmLabel);
                                                                ((MaterialRadioButton) scrollOptionsBinding.firstView).setText((CharSequence) this.options.get(0));
                                                                ((MaterialRadioButton) scrollOptionsBinding.secondView).setText((CharSequence) this.options.get(1));
                                                                MaterialRadioButton materialRadioButton7 = (MaterialRadioButton) scrollOptionsBinding.thirdView;
                                                                d0_2.j(materialRadioButton7, "item3");
                                                                List list = this.options;
                                                                // Buttons three to six show only when the list
                                                                // reaches that size. With 4 options, item3 and item4
                                                                // are visible (0) and item5 and item6 are gone (8).
                                                                materialRadioButton7.setVisibility(list.size() >= 3 ? 0 : 8);
                                                                MaterialRadioButton materialRadioButton8 = (MaterialRadioButton) scrollOptionsBinding.fourthView;
                                                                d0_2.j(materialRadioButton8, "item4");
                                                                materialRadioButton8.setVisibility(list.size() >= 4 ? 0 : 8);
                                                                MaterialRadioButton materialRadioButton9 = (MaterialRadioButton) scrollOptionsBinding.fifthView;
                                                                d0_2.j(materialRadioButton9, "item5");
                                                                materialRadioButton9.setVisibility(list.size() >= 5 ? 0 : 8);
                                                                MaterialRadioButton materialRadioButton10 = (MaterialRadioButton) scrollOptionsBinding.sixthView;
                                                                d0_2.j(materialRadioButton10, "item6");
                                                                materialRadioButton10.setVisibility(list.size() >= 6 ? 0 : 8);
                                                                // Texts for items 3 to 6 are set whatever their
                                                                // visibility, using indices 2 to 5 through n_2.H0.
                                                                materialRadioButton7.setText((CharSequence) n_2.H0(2, list));
                                                                materialRadioButton8.setText((CharSequence) n_2.H0(3, list));
                                                                materialRadioButton9.setText((CharSequence) n_2.H0(4, list));
                                                                materialRadioButton10.setText((CharSequence) n_2.H0(5, list));
                                                                // Example: selectedIndex 4 checks item_4, while 0 or
                                                                // 9 checks item_1. With fewer options than the
                                                                // index, the checked button may be one hidden above,
                                                                // so callers keep the index within the list size.
                                                                int i3 = this.selectedIndex;
                                                                ((RadioGroup) scrollOptionsBinding.seventhView).check(i3 != 2 ? i3 != 3 ? i3 != 4 ? i3 != 5 ? i3 != 6 ? R.id.item_1 : R.id.item_6 : R.id.item_5 : R.id.item_4 : R.id.item_3 : R.id.item_2);
                                                                // subtitleView runs onCancel if present and
                                                                // dismisses. titleView only dismisses. detailView
                                                                // passes this dialog and the binding to
                                                                // DispatchClickListener under code 15.
                                                                scrollOptionsBinding.subtitleView.setOnClickListener(new SingleChoiceClickListener(this, 0));
                                                                scrollOptionsBinding.titleView.setOnClickListener(new SingleChoiceClickListener(this, 1));
                                                                scrollOptionsBinding.detailView.setOnClickListener(new DispatchClickListener(15, this, scrollOptionsBinding));
                                                                return;
                                                            }
                                                            d0_2.i0("binding");
                                                            throw null;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown only after a null fetch. For example, a layout lacking radio_group yields a
        // message naming radio_group.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
