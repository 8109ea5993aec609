package app.support;

import android.view.View;

import app.pelledor.ui.fragments.ProFragment;

/** A snackbar's RETRY on the purchase screen (kind 2: check the purchases again). */
public final class RetryClickListener implements View.OnClickListener {
    public final ProFragment fragment;
    public final int kind;

    public RetryClickListener(ProFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.refreshPurchases();
    }
}
