package app.ui.sheets;

import app.bindings.TransactionInputHolder;

/**
 * Coroutine block that copies each emitted String into valueText.
 */
public final class TextSetter extends fd.h_2 implements ld.p_2 {
        public Object value;
        public final TransactionInputHolder binding;

        public TextSetter(TransactionInputHolder binding, dd.d_2 continuation) {
                super(2, continuation);
                this.binding = binding;
        }

        @Override
        public final dd.d_2 create(Object obj, dd.d_2 completion) {
                TextSetter setter = new TextSetter(binding, completion);
                setter.value = obj;
                return setter;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
                // invoke builds a fresh setter for this value, runs its body at once and always
                // returns unit.
                TextSetter setter = (TextSetter) create((String) obj, (dd.d_2) obj2);
                zc.v_2 unit = zc.v_2.a;
                setter.invokeSuspend(unit);
                return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
                ed.a_2 suspended = ed.a_2.COROUTINE_SUSPENDED; dc.g_2.o0(obj);
                // The emitted value goes straight into setText, with no null check.
                final String text = (String) value; binding.valueText.setText(text);
                return zc.v_2.a;
        }
}
