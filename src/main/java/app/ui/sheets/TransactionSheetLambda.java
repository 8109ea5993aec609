/*
 * A one-argument callback for the transaction sheet. Kind 0 handles a picked Asset, and any other
 * kind handles a picked LocalDate. For a new transaction the asset is applied at once, and the
 * calculator history is cleared if the group currencyId changes. For an existing transaction with
 * a different asset, a confirmation dialog is shown with an AssetChangeAction. A picked date
 * replaces the date part of the transaction's time and keeps its time of day. invoke returns Unit.
 */
package app.ui.sheets;

import android.content.Context;
import android.text.SpannedString;

import app.actions.AssetChangeAction;
import app.dialog2.ConfirmationDialog;
import app.pelledor.ui.bottomsheets.TransactionBottomSheet;
import app.model.Account2;
import app.model.Asset;
import app.model.Transaction;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import pro.pelledor.R;

public final class TransactionSheetLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final TransactionBottomSheet sheet;

    public TransactionSheetLambda(TransactionBottomSheet sheet, int kind) {
        super(1);
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        TransactionBottomSheet sheet = this.sheet;
        switch (kind) {
            case 0: {
                Asset asset = (Asset) obj;
                dc.d0_2.k(asset, "it");
                // The group currency of the asset in use before the change, read first because the
                // new-transaction branch overwrites sheet.account. It is null when there is no
                // account or no group.
                final Integer currentGroupId;
                Asset current = sheet.account;
                Account2 currentGroup;
                if (current != null && (currentGroup = current.group) != null) {
                    currentGroupId = currentGroup.currencyId;
                } else {
                    currentGroupId = null;
                }
                int newAssetId = asset.assetId;
                if (sheet.getArgs().isNew) {
                    Transaction tx2 = sheet.transaction;
                    if (tx2 != null)
                        tx2.assetId = newAssetId;
                    sheet.account = asset;
                    sheet.refreshViews();

                    Account2 newGroup = asset.group;
                    // Compares boxed ids, so a null on either side counts as a value. Example: old
                    // 3 and new 3 keep the history; 3 and 5, or 3 and no group, clear it.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(currentGroupId, newGroup != null ? Integer.valueOf(newGroup.currencyId) : null)) {
                        sheet.calcHistory.clear();
                    }
                } else {
                    Transaction tx = sheet.transaction;
                    boolean sameAsset = false;
                    // Picking the asset already on the transaction does nothing. A null
                    // transaction counts as a different asset, so the dialog is shown.
                    if (tx != null && tx.assetId == newAssetId) {
                        sameAsset = true;
                    }
                    if (!sameAsset) {
                        int titleRes = R.string.change_asset;
                        Context context = sheet.V();
                        String string = sheet.s(titleRes);
                        dc.d0_2.j(string, "getString(R.string.change_asset)");
                        String msg;
                        Asset ac = sheet.account;
                        // Compares the assets' own currencyId, not the group's. A different
                        // currency, or no current account, selects the currency warning text.
                        if (ac == null || ac.currencyId != asset.currencyId) {
                            msg = sheet.s(R.string.change_asset_diff_currency_warning);
                        } else {
                            msg = sheet.s(R.string.change_asset_warning);
                        }
                        dc.d0_2.j(msg, "getString(\n             …                        )");
                        SpannedString message = SpannedString.valueOf(msg);
                        String changeButton = sheet.s(R.string.move);
                        dc.d0_2.j(changeButton, "getString(R.string.move)");
                        // The action handed to the dialog is built with the picked asset and the
                        // old group currency id captured above.
                        AssetChangeAction action = new AssetChangeAction(sheet, asset, currentGroupId, 2);
                        new ConfirmationDialog(context, string, message, changeButton, null, false, null, action, 112).show();
                    }
                }
                break;
            }
            default: {
                LocalDate ld = (LocalDate) obj;
                dc.d0_2.k(ld, "date");
                Transaction tx = sheet.transaction;
                if (tx != null) {
                    long instant = tx.time;
                    // Splits the stored epoch milliseconds in the device's current zone, then
                    // joins the picked date with the old time of day in that same zone. Example: a
                    // 14:30 transaction moved to another day stays at 14:30. A result inside a
                    // daylight-saving gap is moved later by the length of the gap.
                    LocalDateTime time = LocalDateTime.ofInstant(Instant.ofEpochMilli(instant), ZoneId.systemDefault());
                    dc.d0_2.j(time, "ofInstant(Instant.ofEpoc…, ZoneId.systemDefault())");
                    LocalTime lt = time.toLocalTime();
                    if (lt != null) {
                        Transaction tx2 = sheet.transaction;
                        if (tx2 != null) {
                            LocalDateTime time2 = LocalDateTime.of(ld, lt);
                            dc.d0_2.j(time2, "of(date, time)");
                            ZonedDateTime zdt = time2.atZone(ZoneId.systemDefault());
                            Instant inst = zdt.toInstant();
                            tx2.time = inst.toEpochMilli();
                        }
                        sheet.refreshViews();
                    }
                }
                break;
            }
        }
        return result;
    }
}
