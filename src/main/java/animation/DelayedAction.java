package animation;

import android.view.View;

/**
 * Id-switch runnable on a view: kind 0 hides it, any other kind shows it.
 */
public final class DelayedAction implements Runnable {
    public final View view;
    public final int kind;

    public DelayedAction(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                view.setVisibility(View.GONE);
                return;
            default:
                view.setVisibility(View.VISIBLE);
        }
    }
}
