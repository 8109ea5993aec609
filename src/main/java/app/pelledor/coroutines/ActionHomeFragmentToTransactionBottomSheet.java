/*
 * Navigation action that carries a transaction id, an asset id and two flags to the transaction
 * bottom sheet. It packs them into a Bundle under keys that match the field names, and it compares
 * by value across all four fields.
 */
package app.pelledor.coroutines;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import helpers.CancellationHelper;

import pro.pelledor.R;

public final class ActionHomeFragmentToTransactionBottomSheet implements NavDirections {
    public final int transactionId;
    public final int assetId;
    public final boolean isNew;
    public final boolean isExpense;

    /**
     * Parameters map in order to transactionId, assetId, isNew and isExpense. Nothing is checked,
     * so any int, including zero or a negative id, is carried as is.
     */
    public ActionHomeFragmentToTransactionBottomSheet(int n, int n2, boolean bl, boolean bl2) {
        this.transactionId = n;
        this.assetId = n2;
        this.isNew = bl;
        this.isExpense = bl2;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so changing one result never touches another or this
        // action.
        Bundle bundle = new Bundle();
        bundle.putInt("transactionId", this.transactionId);
        bundle.putInt("assetId", this.assetId);
        bundle.putBoolean("isNew", this.isNew);
        bundle.putBoolean("isExpense", this.isExpense);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_homeFragment_to_transactionBottomSheet;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActionHomeFragmentToTransactionBottomSheet)) {
            return false;
        }
        ActionHomeFragmentToTransactionBottomSheet other = (ActionHomeFragmentToTransactionBottomSheet)object;
        if (this.transactionId != other.transactionId) {
            return false;
        }
        if (this.assetId != other.assetId) {
            return false;
        }
        if (this.isNew != other.isNew) {
            return false;
        }
        return this.isExpense == other.isExpense;
    }

    @Override
    public final int hashCode() {
        // Hashes in field order with factor 31. Booleans add 1 or 0, so with isNew true and
        // isExpense false the tail is (n2 + 1) * 31 + 0.
        int n = Integer.hashCode(this.transactionId) * 31;
        int n2 = CancellationHelper.hashInt(this.assetId, n, 31);
        int n3 = (n2 + (this.isNew ? 1 : 0)) * 31;
        return n3 + (this.isExpense ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ActionHomeFragmentToTransactionBottomSheet(transactionId=" + this.transactionId + ", assetId=" + this.assetId + ", isNew=" + this.isNew + ", isExpense=" + this.isExpense + ")";
    }
}
