/*
 * Builds a rating dialog from the dialog_rate layout, tints its background and wires up its rating
 * bar and three text buttons. In feedback mode it relabels two views and hides a third. The two
 * plain buttons go to ButtonClickListener, which reads listener and dismisses. The rating bar goes
 * to RatingChangeListener, which toggles an error line. The remaining button goes to
 * DispatchClickListener with code 12, together with the binding and this dialog.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import app.bindings.ScrollFormBinding;

import app.pelledor.adapter.DispatchClickListener;

import app.pelledor.coroutines.HomeCallback;

import app.util3.AppHelpers;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.functions.Function1;

import pro.pelledor.R;
import dc.d0_2;

public final class RateAppDialog extends AppCompatDialog {
    public static final int $stable = 0;
    public final Context context;
    /**
     * When true, onCreate swaps the thirdView and subtitleView texts and hides captionView; the
     * listeners stay the same either way.
     */
    public final boolean isFeedbackMode;
    /**
     * Read by ButtonClickListener. It may be null, and then a button click only dismisses the
     * dialog.
     */
    public final Function1 listener;
    public final Function1 onRate;
    /**
     * Set in onCreate from AppHelpers.resolveElevationColor and used as the background tint; it
     * stays 0 until then.
     */
    public int accentColor;
    public ScrollFormBinding binding;

    /**
     * Bits in i pick defaults. Bit 2 forces z to false and bit 8 forces function12 to null, so i =
     * 10 ignores both passed values and i = 0 keeps them. The third argument becomes onRate and
     * the fourth becomes listener.
     */
    public RateAppDialog(Context context, boolean z, Function1 function1, HomeCallback function12, int i) {
        super(context, 0);
        z = (i & 2) != 0 ? false : z;
        function12 = (i & 8) != 0 ? null : function12;
        this.context = context;
        this.isFeedbackMode = z;
        this.onRate = function1;
        this.listener = function12;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            // A zero colour gives the window a transparent backdrop, so only the layout's own
            // background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setLayout(-2, -2);
        }
        // Inflating with a null parent and false leaves the view unattached; setContentView
        // attaches it below.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.dialog_rate, null, false);
        // i3 is set to each id just before that id is fetched. If any fetch yields null, the chain
        // falls through to the final throw with that id still in i3.
        int i3 = R.id.rating_bar;
        AppCompatRatingBar appCompatRatingBar = (AppCompatRatingBar) d0_2.v(inflate, R.id.rating_bar);
        if (appCompatRatingBar != null) {
            i3 = R.id.txt_error;
            TextView textView = (TextView) d0_2.v(inflate, R.id.txt_error);
            if (textView != null) {
                i3 = R.id.txt_maybe_later;
                TextView textView2 = (TextView) d0_2.v(inflate, R.id.txt_maybe_later);
                if (textView2 != null) {
                    i3 = R.id.txt_never;
                    TextView textView3 = (TextView) d0_2.v(inflate, R.id.txt_never);
                    if (textView3 != null) {
                        i3 = R.id.txt_rate_app;
                        TextView textView4 = (TextView) d0_2.v(inflate, R.id.txt_rate_app);
                        if (textView4 != null) {
                            i3 = R.id.txt_text;
                            TextView textView5 = (TextView) d0_2.v(inflate, R.id.txt_text);
                            if (textView5 != null) {
                                i3 = R.id.txt_title;
                                TextView textView6 = (TextView) d0_2.v(inflate, R.id.txt_title);
                                if (textView6 != null) {
                                    i3 = R.id.view_divider;
                                    View v = d0_2.v(inflate, R.id.view_divider);
                                    if (v != null) {
                                        // The same inflated ScrollView fills two slots of the
                                        // binding.
                                        this.binding = new ScrollFormBinding((ScrollView) inflate, appCompatRatingBar, (ScrollView) inflate, textView, textView2, textView3, textView4, textView5, textView6, v);
                                        setContentView(this.binding.getRoot());
                                        ScrollFormBinding scrollFormBinding = this.binding;
                                        if (scrollFormBinding != null) {
                                            this.accentColor = AppHelpers.resolveElevationColor(this.context, 3);
                                            Drawable background = scrollFormBinding.scrollView.getBackground();
                                            if (background != null) {
                                                // SRC_IN keeps the drawable's shape and alpha and
                                                // replaces its colours with accentColor.
                                                background.setColorFilter(new PorterDuffColorFilter(this.accentColor, PorterDuff.Mode.SRC_IN));
                                            }
                                            if (this.isFeedbackMode) {
                                                TextView textView7 = (TextView) scrollFormBinding.thirdView;
                                                Context context2 = this.context;
                                                textView7.setText(context2.getString(R.string.rate_or_send_feedback));
                                                scrollFormBinding.subtitleView.setText(context2.getString(R.string.cancel));
                                                View view = scrollFormBinding.captionView;
                                                d0_2.j(view, "txtNever");
                                                view.setVisibility(View.GONE);
                                            }
                                            ((AppCompatRatingBar) scrollFormBinding.firstView).setOnRatingBarChangeListener(new RatingChangeListener(scrollFormBinding));
                                            // messageView's click is handled by
                                            // DispatchClickListener under code 12, which receives
                                            // both the binding and this dialog.
                                            scrollFormBinding.messageView.setOnClickListener(new DispatchClickListener(12, scrollFormBinding, this));
                                            // subtitleView gets kind 0, so a click reports 0
                                            // through listener. captionView gets kind 1, which
                                            // reports -1. Both then dismiss the dialog.
                                            scrollFormBinding.subtitleView.setOnClickListener(new ButtonClickListener(this, 0));
                                            scrollFormBinding.captionView.setOnClickListener(new ButtonClickListener(this, 1));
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
        // Reached only when a fetch returned null. The message carries the full resource name of
        // the id in i3; for example, it names the txt_never id when that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
    }
}
