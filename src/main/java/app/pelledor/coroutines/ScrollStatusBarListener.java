/*
 * Animates the status bar strip on ManageFragment's screen when scrolling moves between the top
 * and a scrolled position. The animation target comes from the fragment's lazily computed value.
 * The running ValueAnimator is stored on the fragment, so each new transition cancels the previous
 * one before starting.
 */
package app.pelledor.coroutines;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.pelledor.ui.fragments.ManageFragment;
import kotlin.Lazy;
import common.Checks;

public final class ScrollStatusBarListener implements View.OnScrollChangeListener {
    public final ManageFragment fragment;
    public final app.bindings.ManageBinding binding;

    public ScrollStatusBarListener(ManageFragment manageFragment, app.bindings.ManageBinding manageBinding) {
        this.fragment = manageFragment;
        this.binding = manageBinding;
    }

    @Override
    public final void onScrollChange(View v, int i, int scrollY, int i3, int i4) {
        ManageFragment fragment = this.fragment;
        Checks.checkNotNullParameter(fragment, "this$0");
        app.bindings.ManageBinding binding = this.binding;
        Checks.checkNotNullParameter(binding, "$this_apply");
        View viewStatusBar = binding.viewStatusBar;
        Checks.checkNotNullExpressionValue(viewStatusBar, "viewStatusBar");
        // Visibility 0 is View.VISIBLE, so work happens only when the wanted state differs from
        // the shown one. Scrolling to y = 120 with the bar hidden animates from 0 to the target,
        // and returning to y = 0 with the bar visible animates from the target to 0; any other
        // scroll event does nothing.
        boolean z = scrollY > 0;
        if (z != (viewStatusBar.getVisibility() == 0)) {
            Lazy hiltOwnerProvider = fragment.hiltOwnerProvider;
            float f = 0.0f;
            float floatValue = z ? 0.0f : ((Number) hiltOwnerProvider.getValue()).floatValue();
            if (z) {
                f = ((Number) hiltOwnerProvider.getValue()).floatValue();
            }
            ValueAnimator valueAnimator = fragment.valueAnimator;
            if (valueAnimator != null) {
                // Cancelling first stops two animators from driving the same view at once when the
                // direction flips mid-animation.
                valueAnimator.cancel();
            }
            ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(floatValue, f);
            fragment.valueAnimator = valueAnimatorOfFloat;
            if (valueAnimatorOfFloat != null) {
                valueAnimatorOfFloat.setDuration(150L);
            }
            ValueAnimator valueAnimator2 = fragment.valueAnimator;
            if (valueAnimator2 != null) {
                valueAnimator2.setInterpolator(new LinearInterpolator());
            }
            ValueAnimator valueAnimator3 = fragment.valueAnimator;
            if (valueAnimator3 != null) {
                // Each animation frame goes to an ElevationUpdateListener on the bar. Two
                // FadeVisibilityListener instances, tagged 1 and 0, receive the direction z.
                valueAnimator3.addUpdateListener(new animation.ElevationUpdateListener(viewStatusBar, 2));
            }
            ValueAnimator valueAnimator4 = fragment.valueAnimator;
            if (valueAnimator4 != null) {
                valueAnimator4.addListener(new FadeVisibilityListener(viewStatusBar, z, 1));
            }
            ValueAnimator valueAnimator5 = fragment.valueAnimator;
            if (valueAnimator5 != null) {
                valueAnimator5.addListener(new FadeVisibilityListener(viewStatusBar, z, 0));
            }
            ValueAnimator valueAnimator6 = fragment.valueAnimator;
            if (valueAnimator6 != null) {
                valueAnimator6.start();
            }
        }
    }
}
