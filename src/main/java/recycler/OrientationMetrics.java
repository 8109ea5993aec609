/*
 * Wraps one OrientationHelper and forwards four of its measurements unchanged, so the helpers that
 * take this type measure children along whichever axis the wrapped helper was created for.
 */
package recycler;

import android.view.View;
import androidx.recyclerview.widget.OrientationHelper;

/** RecyclerView's OrientationHelper, under the name the scrollbar helpers take. */
public final class OrientationMetrics {
    public final OrientationHelper helper;

    public OrientationMetrics(OrientationHelper helper) {
        this.helper = helper;
    }

    public int getDecoratedStart(View view) {
        return helper.getDecoratedStart(view);
    }

    public int getDecoratedEnd(View view) {
        return helper.getDecoratedEnd(view);
    }

    public int getTotalSpace() {
        return helper.getTotalSpace();
    }

    public int getStartAfterPadding() {
        return helper.getStartAfterPadding();
    }
}
