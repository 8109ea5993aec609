/*
 * Decides row identity for paged lists, with type choosing the rule: type 5 casts both items to
 * Transaction and matches them by transaction id, while every other type matches only equal items.
 * Contents are compared with Objects.equals for every type.
 */
package app.pelledor.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.model.Transaction;

import java.util.Objects;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {

    public final int type;

    public ItemDiffCallback(int type) {
        super();
        this.type = type;
    }

    /**
     * Type 5 (transactions) keeps a row by its transaction id; other types compare the items.
     */
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (type) {
            case 5:
                return ((Transaction) oldItem).transactionId == ((Transaction) newItem).transactionId;
            default:
                return Objects.equals(oldItem, newItem);
        }
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
