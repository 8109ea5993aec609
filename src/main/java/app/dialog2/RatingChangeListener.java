/*
 * Shows the binding's titleView when the rating is below one star and hides it otherwise. For
 * example, 0.5 gives 0 (View.VISIBLE) and 1.0 gives 8 (View.GONE).
 */
package app.dialog2;

import android.view.View;
import android.widget.RatingBar;

import app.bindings.ScrollFormBinding;
import dc.d0_2;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final ScrollFormBinding binding;

    public RatingChangeListener(ScrollFormBinding scrollFormBinding) {
        this.binding = scrollFormBinding;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        ScrollFormBinding scrollFormBinding = this.binding;
        d0_2.k(scrollFormBinding, "$this_apply");
        View view = scrollFormBinding.titleView;
        d0_2.j(view, "txtError");
        view.setVisibility(f < 1.0f ? 0 : 8);
    }
}
