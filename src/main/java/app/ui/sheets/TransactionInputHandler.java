/*
 * Holds two handlers for the transaction sheet's input, chosen by which constructor was used. Mode
 * 0 takes a picked LabelItem and writes its name into the input text, either in place of a label
 * that ends at the cursor or at a trigger character just before the cursor, then moves the cursor
 * past the inserted name. Mode 1 takes the Boolean sign from the amount toggle, recolours the
 * amount view and moves the amount into the income or expense field of the transaction. Both modes
 * change the sheet's shared binding and transaction directly.
 */
package app.ui.sheets;

import android.text.Editable;
import android.widget.TextView;

import app.bindings.TransactionInputHolder;
import app.pelledor.ui.MyEditText;
import app.pelledor.ui.bottomsheets.TransactionBottomSheet;
import app.model.LabelItem;
import app.model.Transaction;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Mode 0 inserts a picked label into the input text; mode 1 reacts to the
 * amount sign switching between expense and income.
 */
public final class TransactionInputHandler extends Lambda implements Function1 {
    public final TransactionInputHolder binding;
    public final int switching_field;
    public final TransactionBottomSheet sheet;

    /**
     * Argument order picks the mode: holder first gives mode 1, the sign handler.
     */
    public TransactionInputHandler(TransactionInputHolder transactionInputHolder, TransactionBottomSheet transactionBottomSheet) {
        super(1);
        this.switching_field = 1;
        this.binding = transactionInputHolder;
        this.sheet = transactionBottomSheet;
    }

    /**
     * Sheet first gives mode 0, the label-insert handler.
     */
    public TransactionInputHandler(TransactionBottomSheet transactionBottomSheet, TransactionInputHolder transactionInputHolder) {
        super(1);
        this.switching_field = 0;
        this.sheet = transactionBottomSheet;
        this.binding = transactionInputHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.switching_field;
        Unit unit = Unit.INSTANCE;
        TransactionInputHolder transactionInputHolder = this.binding;
        TransactionBottomSheet transactionBottomSheet = this.sheet;
        switch (i) {
            case 0: {
                LabelItem labelItem = (LabelItem) obj;
                // The calculator is hidden before the text is rewritten.
                transactionBottomSheet.setCalcVisibility(false);
                int selectionEnd = transactionInputHolder.input.getSelectionEnd();
                Editable text = transactionInputHolder.input.getText();
                // The value found for position selectionEnd - 1 decides the branch; with null text
                // it is null, which leads to the replace-label branch.
                Character chCharAtOrNull = text == null ? null : td.j_2.o1(selectionEnd - 1, text);
                String str = labelItem.name;
                // Any value other than '@' or '#', including null, lands here.
                if ((chCharAtOrNull == null || chCharAtOrNull.charValue() != '@') && (chCharAtOrNull == null || chCharAtOrNull.charValue() != '#')) {
                    // Replace the label that ends at the cursor
                    Transaction transaction = transactionBottomSheet.transaction;
                    if (transaction != null) {
                        List<LabelItem> list = transaction.labels;
                        if (list != null) {
                            Iterator it = list.iterator();
                            // Finds the first label of the transaction whose end equals the
                            // cursor; if none matches, the input stays as it is. If the
                            // transaction or its labels are null, the method falls through to the
                            // final return.
                            while (true) {
                                if (!it.hasNext()) {
                                    obj = null;
                                    break;
                                }
                                obj = it.next();
                                if (((LabelItem) obj).end == selectionEnd) {
                                    break;
                                }
                            }
                            LabelItem labelItem2 = (LabelItem) obj;
                            if (labelItem2 == null) {
                                return unit;
                            }
                            MyEditText myEditText = transactionBottomSheet.binding.input;
                            Editable text2 = myEditText.getText();
                            String str2 = labelItem2.name;
                            String string2 = null;
                            // The new text is built from three pieces: the text before
                            // labelItem2.start, the picked name, and the text after the old name.
                            String strSubSequence = text2 == null ? null : td.i_2.f1(text2, dc.d0_2.q0(0, labelItem2.start));
                            if (strSubSequence != null) {
                                String strWithLabel = ab.q.w(strSubSequence, str);
                                if (strWithLabel != null) {
                                    Editable text3 = transactionBottomSheet.binding.input.getText();
                                    String strRest;
                                    if (text3 != null) {
                                        // The old label covers start to start + name length, so
                                        // the tail is taken from that offset to the end of the
                                        // input.
                                        int restStart = str2.length() + labelItem2.start;
                                        strRest = td.i_2.f1(text3, dc.d0_2.q0(restStart, transactionBottomSheet.binding.input.length()));
                                    } else {
                                        strRest = null;
                                    }
                                    string2 = ab.q.w(strWithLabel, strRest);
                                }
                            }
                            myEditText.setText(string2);
                            // The cursor moves by the difference in name length. Example: old name
                            // of 4 characters ending at 10, new name of 9 characters, so the
                            // cursor is set to 15, just after the new name.
                            transactionBottomSheet.binding.input.setSelection((str.length() - str2.length()) + selectionEnd);
                            return unit;
                        }
                    }
                } else {
                    // Replace the trigger character before the cursor with the label
                    MyEditText myEditText2 = transactionBottomSheet.binding.input;
                    Editable text3 = myEditText2.getText();
                    String string3 = null;
                    if (text3 != null) {
                        // The prefix stops at selectionEnd - 1, so the '@' or '#' itself is
                        // dropped from the result.
                        String strPrefix = td.i_2.f1(text3, dc.d0_2.q0(0, selectionEnd - 1));
                        if (strPrefix != null) {
                            String strWithLabel2 = ab.q.w(strPrefix, str);
                            if (strWithLabel2 != null) {
                                Editable text4 = transactionBottomSheet.binding.input.getText();
                                // The tail starts at the cursor, so text after the trigger is kept
                                // unchanged.
                                String strRest2 = text4 == null ? null : td.i_2.f1(text4, dc.d0_2.q0(selectionEnd, transactionBottomSheet.binding.input.length()));
                                string3 = ab.q.w(strWithLabel2, strRest2);
                            }
                        }
                    }
                    myEditText2.setText(string3);
                    // Places the cursor after the inserted name. Example: cursor 6 just after '#',
                    // name of 4 characters, cursor set to 9.
                    transactionBottomSheet.binding.input.setSelection(str.length() + selectionEnd + (-1));
                }
                return unit;
            }
            default: {
                // True means the income sign (ToggleView reports isIncome). The amount view uses the
                // normal colour for it and the error colour otherwise.
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                TextView textView = transactionInputHolder.amountView;
                textView.setTextColor(zBooleanValue ? ((Number) transactionBottomSheet.normalAmountColor.getValue()).intValue() : ((Number) transactionBottomSheet.errorAmountColor.getValue()).intValue());
                if (!zBooleanValue) {
                    Transaction transaction = transactionBottomSheet.transaction;
                    if (transaction != null) {
                        // The current amount() is copied into the field for the new sign, and the
                        // other field is then set to null, so only one of income and expense stays
                        // set.
                        transaction.expense = transaction.amount();
                    }
                    Transaction transaction2 = transactionBottomSheet.transaction;
                    if (transaction2 != null) {
                        transaction2.income = null;
                    }
                } else {
                    Transaction transaction = transactionBottomSheet.transaction;
                    if (transaction != null) {
                        // Same move in the other direction: the amount becomes income and expense
                        // is set to null.
                        transaction.income = transaction.amount();
                    }
                    Transaction transaction2 = transactionBottomSheet.transaction;
                    if (transaction2 != null) {
                        transaction2.expense = null;
                    }
                }
                return unit;
            }
        }
    }
}
