/*
 * Keeps the saved state of a suspended runSequentialSteps call. invokeSuspend records the result,
 * sets the sign bit of label and calls runSequentialSteps again with this object.
 */
package app.query;

import app.util.AppHelpersKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DateRangeContinuation extends ContinuationImpl {
   public TransactionReportDao owner;
   public int I$0;
   public Object result;
   public int label;

   public DateRangeContinuation(Continuation var1) {
      super(var1);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return AppHelpersKt.runSequentialSteps(null, 0, this);
   }
}
