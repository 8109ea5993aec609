/*
 * Routes focus changes by the kind fixed at construction: kind 0 acts on a TransactionBottomSheet,
 * and any other kind forwards the event to the target as a listener.
 */
package app.ui.sheets;

import android.view.View;

import app.pelledor.ui.bottomsheets.TransactionBottomSheet;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
   public final int kind;
   public final Object target;

   public FocusChangeDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onFocusChange(View v, boolean hasFocus) {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
         case 0:
            // With kind 0 the target must be a TransactionBottomSheet, or this cast throws
            // ClassCastException.
            TransactionBottomSheet sheet = (TransactionBottomSheet) target;
            // The calculator is toggled only on gaining focus while in notes mode; losing focus
            // does nothing.
            if(hasFocus && sheet.notesMode) {
               sheet.toggleCalculator();
            }

            break;
         // Kind 1 and every other kind behave the same, so the target must implement
         // OnFocusChangeListener.
         case 1:
            ((View.OnFocusChangeListener) target).onFocusChange(v, hasFocus);
            break;
         default:
            ((View.OnFocusChangeListener) target).onFocusChange(v, hasFocus);
      }
   }
}
