/*
 * Handles clicks on the transaction sheet's note controls, with the action chosen by kind. Kind 0
 * hides the calculator and deals with an '@' or '#' just left of the cursor. Kind 1 starts
 * SheetButtonJob in the view lifecycle scope. Kind 2 and every other kind add '@' or '#' to the
 * end of the note, move the cursor to the end and show the label guide. The two constructors
 * differ only in parameter order.
 */
package app.ui.sheets;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.bindings.TransactionInputHolder;
import app.pelledor.ui.MyEditText;
import app.pelledor.ui.bottomsheets.TransactionBottomSheet;

public final class TagInsertClickListener implements View.OnClickListener {

    public final int kind;
    public final TransactionInputHolder binding;
    public final TransactionBottomSheet sheet;

    public TagInsertClickListener(TransactionBottomSheet sheet, TransactionInputHolder binding, int kind) {
        this.kind = kind;
        this.sheet = sheet;
        this.binding = binding;
    }

    /**
     * Sets the same fields as the other constructor; the swapped order gives it a distinct
     * signature.
     */
    public TagInsertClickListener(TransactionInputHolder binding, TransactionBottomSheet sheet, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        TransactionBottomSheet sheet = this.sheet;
        TransactionInputHolder binding = this.binding;
        switch (kind) {
            case 0: {
                int ignored = TransactionBottomSheet.DEFAULT_ZERO;
                dc.d0_2.k(sheet, "this$0");
                dc.d0_2.k(binding, "$this_apply");
                sheet.setCalcVisibility(false);
                MyEditText maxEdit = binding.noteInput;
                // The cursor position is read before any edit, and the character checked is the
                // one at start - 1, just left of the cursor.
                int start = maxEdit.getSelectionEnd();
                Editable text = maxEdit.getText();
                Character ch = text != null ? td.j_2.o1(start - 1, text) : null;
                if ((ch != null && ch.charValue() == '@') || (ch != null && ch.charValue() == '#')) {
                    // The edit goes through sheet.binding, which is read again here. If it is not
                    // yet set, this throws UninitializedPropertyAccessException.
                    TransactionInputHolder sheetBinding = sheet.binding;
                    if (sheetBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MyEditText sheetEdit = sheetBinding.noteInput;
                    Editable sheetText = sheetEdit.getText();
                    sheetEdit.setText(sheetText != null ? td.i_2.f1(sheetText, dc.d0_2.q0(0, start - 1)) : null);
                    TransactionInputHolder selectionBinding = sheet.binding;
                    if (selectionBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    EditText selectionEdit = selectionBinding.noteInput;
                    // The cursor goes to start - 1, where the symbol was. Example: with the cursor
                    // at 7 after "lunch @", index 6 holds '@', so the cursor ends at 6.
                    selectionEdit.setSelection(start - 1);
                }
                break;
            }
            case 1: {
                int ignored = TransactionBottomSheet.DEFAULT_ZERO;
                dc.d0_2.k(sheet, "this$0");
                dc.d0_2.k(binding, "$this_apply");
                // SheetButtonJob runs in the view lifecycle scope, so it is cancelled when the
                // sheet's view is destroyed.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(sheet.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SheetButtonJob(sheet, binding, null));
                break;
            }
            case 2: {
                int ignored = TransactionBottomSheet.DEFAULT_ZERO;
                dc.d0_2.k(binding, "$this_apply");
                dc.d0_2.k(sheet, "this$0");
                MyEditText atMaxEdit = binding.noteInput;
                Editable atText = atMaxEdit.getText();
                if (atText != null) {
                    // A space goes before the '@' unless the note is empty or already ends with a
                    // space. Example: "Lunch" becomes "Lunch @", "Lunch " becomes "Lunch @", and
                    // "" becomes "@".
                    if (atText.length() == 0 || atText.charAt(atText.length() - 1) == ' ')
                        atText.append("@");
                    else
                        atText.append(" @");
                // toggleCalculator runs only when notesMode is true, and only when the note text
                // was non-null, because the call sits inside that block.
                if (sheet.notesMode) sheet.toggleCalculator(); }
                // The cursor moves to the end, after the added symbol, so typing carries on the
                // tag. This step runs even when the text was null.
                atMaxEdit.setSelection(atMaxEdit.length());
                sheet.showLabelGuide();
                break;
            }
            default: {
                int ignored = TransactionBottomSheet.DEFAULT_ZERO;
                dc.d0_2.k(binding, "$this_apply");
                dc.d0_2.k(sheet, "this$0");
                MyEditText hashMaxEdit = binding.noteInput;
                Editable hashText = hashMaxEdit.getText();
                if (hashText != null) {
                    // Same spacing rule as kind 2, with '#' in place of '@'.
                    if (hashText.length() == 0 || hashText.charAt(hashText.length() - 1) == ' ')
                        hashText.append("#");
                    else
                        hashText.append(" #");
                if (sheet.notesMode) sheet.toggleCalculator(); }
                hashMaxEdit.setSelection(hashMaxEdit.length());
                sheet.showLabelGuide();
                break;
            }
        }
    }
}
