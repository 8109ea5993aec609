package app.pelledor.coroutines;

import androidx.fragment.app.Fragment;

import animation.AnimationListener;
import holders.DialogBindingHolder;

/**
 * Keeps a dialog binding holder, a fragment and a kind together. The class body adds no behaviour.
 */
public final class FragmentCallbackHolder implements AnimationListener {
    public final int kind;
    public final DialogBindingHolder action;
    public final Fragment fragment;

    public FragmentCallbackHolder(DialogBindingHolder dialogBindingHolder, Fragment fragment, int i) {
        this.kind = i;
        this.action = dialogBindingHolder;
        this.fragment = fragment;
    }
}
