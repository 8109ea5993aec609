/*
 * Animator listener that ties a view's visibility to a fade: visible true means the animation
 * shows the view, and false means it hides it. The view becomes visible as soon as a showing fade
 * starts. A hidden view stays laid out until its fade ends and only then becomes GONE.
 */
package app.pelledor.coroutines;

import android.animation.Animator;
import android.view.View;

/**
 * Kinds 0 and 2 hide the view once an animation that does not show it ends;
 * kind 1 and kinds above 2 make the view visible when a showing animation starts.
 */
public final class FadeVisibilityListener implements Animator.AnimatorListener {
    public final int kind;
    public final boolean visible;
    public final View view;

    public FadeVisibilityListener(View view, boolean z, int i) {
        this.kind = i;
        this.visible = z;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled hide still leaves the
        // view GONE.
        switch (this.kind) {
            case 0: {
                if (this.visible) break;
                this.view.setVisibility(View.GONE);
                break;
            }
            case 2: {
                if (this.visible) break;
                this.view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0: {
                return;
            }
            case 1: {
                if (!this.visible) return;
                this.view.setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                return;
            }
            default: {
                // Kinds above 2 and negative kinds act like kind 1.
                if (!this.visible) return;
                this.view.setVisibility(View.VISIBLE);
            }
        }
    }
}
