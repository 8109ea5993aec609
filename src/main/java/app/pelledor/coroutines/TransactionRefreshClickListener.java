/*
 * Click handler that reloads a TransactionAdapter by calling its refresh method. The adapter and
 * an action code are fixed at construction. Both switch branches run the same check and refresh,
 * so every actionType value leads to a reload.
 */
package app.pelledor.coroutines;

import android.view.View;

import common.Checks;

public final class TransactionRefreshClickListener implements View.OnClickListener {
    public final int actionType;
    public final app.pelledor.adapter.TransactionAdapter adapter;

    public TransactionRefreshClickListener(app.pelledor.adapter.TransactionAdapter adapter, int i) {
        this.actionType = i;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionType;
        app.pelledor.adapter.TransactionAdapter transactionAdapter = this.adapter;
        switch (i) {
            case 0:
                Checks.checkNotNullParameter(transactionAdapter, "$transactionAdapter");
                transactionAdapter.refresh();
                return;
            default:
                Checks.checkNotNullParameter(transactionAdapter, "$transactionAdapter");
                transactionAdapter.refresh();
                return;
        }
    }
}
