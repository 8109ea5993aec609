package app.ui.sheets;

import app.bindings.TransactionInputHolder;

import pro.pelledor.R;

/**
 * Coroutine block that shows the calculator button according to an int state.
 */
public final class CalcButtonUpdater extends fd.h_2 implements ld.p_2 {
        public int state;
        public final TransactionInputHolder binding;

        public CalcButtonUpdater(TransactionInputHolder binding, dd.d_2 continuation) {
                super(2, continuation);
                this.binding = binding;
        }

        @Override
        public final dd.d_2 create(Object obj, dd.d_2 completion) {
                CalcButtonUpdater updater = new CalcButtonUpdater(binding, completion);
                updater.state = ((Number) obj).intValue();
                return updater;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
                int intValue = ((Number) obj).intValue();
                CalcButtonUpdater updater = (CalcButtonUpdater) create(Integer.valueOf(intValue), (dd.d_2) obj2);
                zc.v_2 unit = zc.v_2.a;
                // The body runs directly and unit is always returned.
                updater.invokeSuspend(unit);
                return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
                ed.a_2 suspended = ed.a_2.COROUTINE_SUSPENDED;
                dc.g_2.o0(obj);
                int currentState = state;
                // State 0 makes the button INVISIBLE, so it keeps its space. State 1 shows the
                // done icon, and any other non-zero state shows the equals icon.
                if (currentState == 0) {
                        binding.calcButton.setVisibility(4);
                } else {
                        binding.calcButton.setVisibility(0);
                        binding.calcButton.setImageResource(currentState == 1 ? R.drawable.ic_calc_done : R.drawable.ic_calc_equal);
                }
                return zc.v_2.a;
        }
}
