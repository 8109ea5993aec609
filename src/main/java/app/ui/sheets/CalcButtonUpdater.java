/*
 * Runs as a coroutine body that receives an integer state and sets the calculator button's
 * visibility and icon from it. create unboxes the value into state, and invoke runs the body at
 * once and returns Unit. invokeSuspend never suspends.
 */
package app.ui.sheets;

import android.view.View;
import app.bindings.TransactionInputHolder;

import pro.pelledor.R;

public final class CalcButtonUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        /**
         * 0 hides the button, 1 shows the done icon, and any other value shows the equals icon.
         */
        public int state;
        public final TransactionInputHolder binding;

        public CalcButtonUpdater(TransactionInputHolder binding, kotlin.coroutines.Continuation continuation) {
                super(2, continuation);
                this.binding = binding;
        }

        @Override
        public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
                CalcButtonUpdater updater = new CalcButtonUpdater(binding, completion);
                updater.state = ((Number) obj).intValue();
                return updater;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
                int intValue = ((Number) obj).intValue();
                CalcButtonUpdater updater = (CalcButtonUpdater) create(Integer.valueOf(intValue), (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                updater.invokeSuspend(unit);
                return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                int currentState = state;
                if (currentState == 0) {
                        // INVISIBLE, unlike GONE, keeps the button's space in the layout, so
                        // nearby views do not shift when it hides.
                        binding.calcButton.setVisibility(View.INVISIBLE);
                } else {
                        binding.calcButton.setVisibility(View.VISIBLE);
                        // Example: state 2 or state -1 shows ic_calc_equal; only exactly 1 shows
                        // ic_calc_done.
                        binding.calcButton.setImageResource(currentState == 1 ? R.drawable.ic_calc_done : R.drawable.ic_calc_equal);
                }
                return zc.v_2.a;
        }
}
