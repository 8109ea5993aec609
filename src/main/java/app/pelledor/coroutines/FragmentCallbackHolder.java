package app.pelledor.coroutines;

import androidx.fragment.app.Fragment;

import animation.StateChangeListener;

/**
 * Keeps a dialog binding holder, a fragment and a kind together. The class body adds no behaviour.
 */
public final class FragmentCallbackHolder implements StateChangeListener {
    public final int kind;
    public final Object action;
    public final Fragment fragment;

    public FragmentCallbackHolder(Object dialogBindingHolder, Fragment fragment, int i) {
        this.kind = i;
        this.action = dialogBindingHolder;
        this.fragment = fragment;
    }

    /** The app bar's state changes need nothing of the screens that pass this holder. */
    @Override
    public final void onStateChanged(int state) {
    }
}
