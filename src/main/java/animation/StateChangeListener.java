package animation;

/**
 * Told when a MyAppBarLayout changes between expanded, collapsed and in-between.
 */
public interface StateChangeListener {
    void onStateChanged(int state);
}
