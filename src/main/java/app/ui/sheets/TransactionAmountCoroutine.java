/*
 * Stores an amount from the calculator in the transaction being edited, as a coroutine body that
 * never suspends. create keeps the BigDecimal argument in the amount field of a fresh instance,
 * and invoke runs it at once. invokeSuspend converts the value to minor units using the precision
 * of the account's group, then either stores and shows it, or stores zero and plays an error shake
 * on the calculator text. Nothing happens while the sheet has no account or the account has no
 * group.
 */
package app.ui.sheets;

import android.animation.ObjectAnimator;
import android.widget.TextView;

import app.bindings.TransactionInputHolder;
import app.pelledor.ui.bottomsheets.TransactionBottomSheet;
import app.model.Account2;
import app.model.Asset;
import app.model.Transaction;
import app.util3.AppHelpers;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Applies a calculated amount to the transaction being edited. */
public final class TransactionAmountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend reads it as a BigDecimal.
     */
    public Object amount;
    public final TransactionBottomSheet sheet;

    public TransactionAmountCoroutine(TransactionBottomSheet transactionBottomSheet, Continuation continuation) {
        super(2, continuation);
        this.sheet = transactionBottomSheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TransactionAmountCoroutine transactionAmountCoroutine = new TransactionAmountCoroutine(this.sheet, continuation);
        // This instance, not the receiver, carries the amount into invokeSuspend.
        transactionAmountCoroutine.amount = obj;
        return transactionAmountCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TransactionAmountCoroutine transactionAmountCoroutine = (TransactionAmountCoroutine) create((BigDecimal) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        transactionAmountCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BigDecimal bigDecimal = (BigDecimal) this.amount;
        Asset asset = this.sheet.account;
        if (asset != null) {
            Account2 group = asset.group;
            if (group != null) {
                // Rounds HALF_UP to the currency's digits first. Example with precision 2: 12.345
                // becomes 12.35.
                double doubleValue = bigDecimal.setScale(group.precision, RoundingMode.HALF_UP).doubleValue();
                double dPow = Math.pow(10.0d, (double) group.precision);
                // Amount in minor units
                long j = Math.round(doubleValue * dPow);
                // Accepted range is 1 to 999,999,999,999 minor units; zero, negative and larger
                // amounts all take the error branch.
                if (1 <= j && j < 1000000000000L) {
                    Transaction transaction = this.sheet.transaction;
                    if (transaction != null) {
                        // Only the field for the transaction's current sign is written; the other
                        // one is left as it is.
                        if (transaction.isIncome()) {
                            transaction.income = j;
                        } else {
                            transaction.expense = j;
                        }
                    }
                    TransactionInputHolder transactionInputHolder = this.sheet.binding;
                    TextView textView = transactionInputHolder.amountView;
                    String strFormatAmount = AppHelpers.formatAmount(j, group, true);
                    textView.setText(strFormatAmount);
                    TransactionInputHolder transactionInputHolder2 = this.sheet.binding;
                    // A valid amount restores the defaultSlot colour, undoing the maxSlot colour
                    // from an earlier rejected value.
                    int iIntValue = ((Number) this.sheet.defaultSlot.getValue()).intValue();
                    transactionInputHolder2.txtCalc.setTextColor(iIntValue);
                } else {
                    Transaction transaction2 = this.sheet.transaction;
                    if (transaction2 != null) {
                        if (transaction2.isIncome()) {
                            // A rejected amount is stored as zero rather than kept, so the
                            // transaction does not hold the out-of-range value.
                            transaction2.income = 0L;
                        } else {
                            transaction2.expense = 0L;
                        }
                    }
                    TransactionInputHolder transactionInputHolder3 = this.sheet.binding;
                    TextView textView2 = transactionInputHolder3.amountView;
                    String strFormatAmount2 = AppHelpers.formatAmount(0L, group, true);
                    textView2.setText(strFormatAmount2);
                    TransactionInputHolder transactionInputHolder4 = this.sheet.binding;
                    int iIntValue2 = ((Number) this.sheet.maxSlot.getValue()).intValue();
                    transactionInputHolder4.txtCalc.setTextColor(iIntValue2);
                    TransactionInputHolder transactionInputHolder5 = this.sheet.binding;
                    TextView calcView = transactionInputHolder5.txtCalc;
                    // Shake the calculator text to signal an out-of-range amount
                    float fDpToPx = AppHelpers.dpToPx(this.sheet.V(), 25);
                    // Offsets swing between +d and -d, then ±d/2 and ±d/4, and come back to 0
                    // within 150 ms, where d is 25 dp converted to pixels.
                    ObjectAnimator.ofFloat(calcView, "translationX", 0.0f, fDpToPx, -fDpToPx, fDpToPx, -fDpToPx, fDpToPx / 2.0f, (-fDpToPx) / 2.0f, fDpToPx / 4.0f, (-fDpToPx) / 4.0f, 0.0f).setDuration(150L).start();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
