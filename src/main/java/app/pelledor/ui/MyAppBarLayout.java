/*
 * App bar layout that attaches an AppBarOffsetListener to itself at construction and holds a
 * StateChangeListener set by callers through the accessor pair. expandedFlag and lastStateValue
 * are public fields that this class itself never reads or writes.
 */
package app.pelledor.ui;

import android.content.Context;
import android.util.AttributeSet;

import animation.AppBarOffsetListener;
import animation.StateChangeListener;

import com.google.android.material.appbar.AppBarLayout;

public final class MyAppBarLayout extends AppBarLayout {
    public boolean expandedFlag;
    public int lastStateValue;

    public MyAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        addOnOffsetChangedListener(new AppBarOffsetListener(this));
    }

    public final StateChangeListener getOnStateChangeListener() {
        return onStateChangeListener;
    }

    public final void setOnStateChangeListener(StateChangeListener stateChangeListener) {
        onStateChangeListener = stateChangeListener;
    }

    public StateChangeListener onStateChangeListener;

}
