/*
 * Linear layout that shows itself after a short delay but hides at once, using two DelayedAction
 * runnables posted to its own message queue. hide cancels any pending show, so a quick show
 * followed by hide does not end up visible.
 */
package app.pelledor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import animation.DelayedAction;

public final class MyLinearLayout extends LinearLayout {

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final int delayMs = 150;

    public final DelayedAction hideRunnable = new DelayedAction(this, 0);

    public final DelayedAction showRunnable = new DelayedAction(this, 1);

    public final void scheduleShow() {
        if (delayMs > 0) {
            // Removing first keeps only one pending show, timed from the latest call.
            removeCallbacks(showRunnable);
            postDelayed(showRunnable, delayMs);
        } else {
            showRunnable.run();
        }
    }

    /** Cancels a pending show and hides the view at once. */
    public final void hide() {
        removeCallbacks(showRunnable);
        hideRunnable.run();
    }

}
