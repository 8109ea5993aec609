package animation;

import app.pelledor.ui.MyAppBarLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns the app bar's offset into a state (0 expanded, 1 collapsed, 2 in between) and tells the
 * bar's StateChangeListener when the state changes.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final MyAppBarLayout appBar;

    public AppBarOffsetListener(MyAppBarLayout appBar) {
        this.appBar = appBar;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int state = verticalOffset == 0 ? 0 : Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() ? 1 : 2;
        appBar.expandedFlag = state == 0;
        if (state != appBar.lastStateValue) {
            appBar.lastStateValue = state;
            if (appBar.onStateChangeListener != null) {
                appBar.onStateChangeListener.onStateChanged(state);
            }
        }
    }
}
