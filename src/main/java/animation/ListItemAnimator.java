package animation;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * List item animator: rows are added, moved and removed with animation, a changed row is redrawn
 * in place without a cross-fade.
 */
public final class ListItemAnimator extends DefaultItemAnimator {
    public ListItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
