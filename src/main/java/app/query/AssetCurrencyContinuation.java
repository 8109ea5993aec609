/*
 * Holds the saved fields of a suspended hasTransactionsBetween call. Each resume stores the
 * incoming result and calls that function again, passing this object as its continuation.
 */
package app.query;

import app.util.AppHelpersKt;
import coroutines.Continuation;
import suspending.ContinuationImpl;

public final class AssetCurrencyContinuation extends ContinuationImpl {
   public ChildSource owner;
   public int I$0;
   public long J$0;
   public long J$1;
   public Object result;
   public int label;

   public AssetCurrencyContinuation(Continuation var1) {
      super(var1);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of label is set before re-entry. The other arguments below are null or zero,
      // so the state travels only in this object.
      this.label |= Integer.MIN_VALUE;
      return AppHelpersKt.hasTransactionsBetween(null, 0, 0L, 0L, this);
   }
}
