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
      // kind fixes how target is cast. A target of the wrong type throws ClassCastException.
      switch(kind) {
         case 0:
            TransactionBottomSheet sheet = (TransactionBottomSheet) target;
            // Acts only on gaining focus while notesMode is set.
            if(hasFocus && sheet.notesMode) {
               sheet.toggleCalculator();
            }

            break;
         case 1:
            e8.c_2 field = (e8.c_2) target;
            field.t(field.u());
            break;
         default:
            e8.j_2 fadeTarget = (e8.j_2) target;
            // l is updated before q() runs, so q() sees the new focus state.
            fadeTarget.l = hasFocus;
            fadeTarget.q();
            // Losing focus also calls t(false) and clears m.
            if(!hasFocus) {
               fadeTarget.t(false);
               fadeTarget.m = false;
            }
      }
   }
}
