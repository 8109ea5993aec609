package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import app.pelledor.ui.ThemeApplyView;

import kotlin.jvm.functions.Function1;

/**
 * Ends of the theme screen's apply animation. Id 1: the reveal circle has filled the screen, so
 * onRevealEnd is told (true) and the filled colour fades out. Id 0: the fade is over and the view
 * draws nothing again.
 */
public final class ThemeApplyAnimatorListener extends AnimatorListenerAdapter {
    public final ThemeApplyView view;
    public final int id;

    public ThemeApplyAnimatorListener(ThemeApplyView view, int id) {
        this.view = view;
        this.id = id;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ThemeApplyView view = this.view;
        if (id == 1) {
            Function1 onRevealEnd = view.onRevealEnd;
            view.onRevealEnd = null;
            if (onRevealEnd != null) {
                onRevealEnd.invoke(Boolean.TRUE);
            }
            // From here the whole view is drawn in the paint colour at the animated alpha.
            view.radius = -1;
            ValueAnimator fade = ValueAnimator.ofInt(255, 0);
            view.fadeAnimator = fade;
            fade.setDuration(300L);
            fade.setInterpolator(new LinearInterpolator());
            fade.addUpdateListener(new ThemeApplyUpdateListener(view, 1));
            fade.addListener(new ThemeApplyAnimatorListener(view, 0));
            fade.start();
        } else {
            view.color = -1;
            view.invalidate();
        }
    }
}
