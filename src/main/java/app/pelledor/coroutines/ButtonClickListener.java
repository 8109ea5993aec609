package app.pelledor.coroutines;

import android.view.View;

import app.pelledor.adapter.TransactionAdapter;

/**
 * The asset page's retry click under the name AssetScreenLoader calls; TransactionRefreshClickListener
 * does the work (case 0 refreshes the adapter).
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final TransactionRefreshClickListener listener;

    public ButtonClickListener(TransactionAdapter adapter, int i) {
        this.listener = new TransactionRefreshClickListener(adapter, i);
    }

    @Override
    public final void onClick(View view) {
        this.listener.onClick(view);
    }
}
