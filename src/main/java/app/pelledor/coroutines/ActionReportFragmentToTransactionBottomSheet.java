/*
 * Describes a navigation from the report screen to the transaction sheet. It carries a transaction
 * id, an asset id and the flags isNew and isExpense. getArguments writes the four values into a
 * Bundle under their own names for the destination to read, and getActionId gives the navigation
 * action id. Equality, hashing and the string form are built from the same four fields.
 */
package app.pelledor.coroutines;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import pro.pelledor.R;
import helpers.Outlines;

public final class ActionReportFragmentToTransactionBottomSheet implements NavDirections {
    public final int assetId;
    public final boolean isExpense;
    public final boolean isNew;
    public final int transactionId;

    public ActionReportFragmentToTransactionBottomSheet(int i, int i2, boolean z, boolean z2) {
        this.transactionId = i;
        this.assetId = i2;
        this.isNew = z;
        this.isExpense = z2;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Keys must match the names the transaction sheet reads back, or the value is lost on
        // arrival.
        bundle.putInt("transactionId", this.transactionId);
        bundle.putInt("assetId", this.assetId);
        bundle.putBoolean("isNew", this.isNew);
        bundle.putBoolean("isExpense", this.isExpense);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_reportFragment_to_transactionBottomSheet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionReportFragmentToTransactionBottomSheet)) {
            return false;
        }
        ActionReportFragmentToTransactionBottomSheet other = (ActionReportFragmentToTransactionBottomSheet) obj;
        if (this.transactionId != other.transactionId || this.assetId != other.assetId || this.isNew != other.isNew || this.isExpense != other.isExpense) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines transactionId times 31 with assetId through Outlines.hashInt. It then adds
        // isNew as 1 or 0, multiplies by 31 and adds isExpense as 1 or 0, so a true isNew shifts
        // the hash by 31 and a true isExpense by 1.
        return ((Outlines.hashInt(this.assetId, Integer.hashCode(this.transactionId) * 31, 31) + (this.isNew ? 1 : 0)) * 31) + (this.isExpense ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ActionReportFragmentToTransactionBottomSheet(transactionId=" + this.transactionId + ", assetId=" + this.assetId + ", isNew=" + this.isNew + ", isExpense=" + this.isExpense + ")";
    }
}
