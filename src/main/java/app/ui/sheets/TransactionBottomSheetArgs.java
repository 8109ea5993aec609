/*
 * Navigation arguments for the transaction sheet: transaction and asset ids, plus the isNew and
 * isExpense flags. fromBundle reads them, with the ids required and the flags given defaults.
 * equals, hashCode and toString cover all four fields by value.
 */
package app.ui.sheets;

import android.os.Bundle;

public final class TransactionBottomSheetArgs implements androidx.navigation.NavArgs {

    public final int transactionId;
    public final int assetId;
    public final boolean isNew;

    public final boolean isExpense;

    public TransactionBottomSheetArgs(int tid, int aid, boolean isNew, boolean isEx) {
        this.transactionId = tid;
        this.assetId = aid;
        this.isNew = isNew;
        this.isExpense = isEx;
    }

    public static final TransactionBottomSheetArgs fromBundle(Bundle bundle) {
        dc.d0_2.k(bundle, "bundle");
        bundle.setClassLoader(TransactionBottomSheetArgs.class.getClassLoader());
        int tid;
        // transactionId and assetId have no default, so a bundle missing either makes fromBundle
        // throw IllegalArgumentException. transactionId is checked first, so a bundle missing both
        // reports transactionId.
        if (bundle.containsKey("transactionId")) {
            tid = bundle.getInt("transactionId");
        } else {
            throw new IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue");
        }
        int aid;
        if (bundle.containsKey("assetId")) {
            aid = bundle.getInt("assetId");
        } else {
            throw new IllegalArgumentException("Required argument \"assetId\" is missing and does not have an android:defaultValue");
        }

        boolean isNew = bundle.containsKey("isNew") ? bundle.getBoolean("isNew") : false;

        // Unlike isNew, which defaults to false, isExpense defaults to true, so a missing key
        // gives isExpense = true.
        boolean isExpense = bundle.containsKey("isExpense") ? bundle.getBoolean("isExpense") : true;
        return new TransactionBottomSheetArgs(tid, aid, isNew, isExpense);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransactionBottomSheetArgs)) {
            return false;
        }
        TransactionBottomSheetArgs other = (TransactionBottomSheetArgs) obj;
        if (transactionId != other.transactionId) {
            return false;
        }
        if (assetId != other.assetId) {
            return false;
        }
        if (isNew != other.isNew) {
            return false;
        }
        if (isExpense != other.isExpense) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the fields with multiplier 31, counting each boolean as 1 or 0. Example: ids 2
        // and 3, isNew true and isExpense false give ((2×31+3)×31+1)×31+0 = 62496. The int
        // arithmetic wraps around for large ids.
        int result = Integer.hashCode(transactionId);
        result = ((result * 31) + Integer.hashCode(assetId)) * 31;
        boolean newValue = isNew;
        int newHash = 1;
        if (!newValue) {
            newHash = 0;
        }
        result = (result + newHash) * 31;
        boolean expenseValue = isExpense;
        return result + (expenseValue ? 1 : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TransactionBottomSheetArgs(transactionId=");
        sb.append(transactionId);
        sb.append(", assetId=");
        sb.append(assetId);
        sb.append(", isNew=");
        sb.append(isNew);
        sb.append(", isExpense=");
        sb.append(isExpense);
        sb.append(')');
        return sb.toString();
    }
}
