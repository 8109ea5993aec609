/*
 * Runs as a coroutine body for each emitted String and shows it in the binding's valueText. create
 * stores the value on a new instance, and invoke runs the body at once and returns Unit.
 * invokeSuspend never suspends.
 */
package app.ui.sheets;

import app.bindings.TransactionInputHolder;

public final class TextSetter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public Object value;
        public final TransactionInputHolder binding;

        public TextSetter(TransactionInputHolder binding, kotlin.coroutines.Continuation continuation) {
                super(2, continuation);
                this.binding = binding;
        }

        @Override
        public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
                TextSetter setter = new TextSetter(binding, completion);
                setter.value = obj;
                return setter;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
                // The cast to String happens here, so a value that is not a String fails before
                // the body runs.
                TextSetter setter = (TextSetter) create((String) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                setter.invokeSuspend(unit);
                return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED; kotlin.ResultKt.throwOnFailure(obj);
                // Sets the text without suspending. The coroutine's dispatcher decides the thread,
                // and Android views must be changed on the main thread.
                final String text = (String) value; binding.valueText.setText(text);
                return zc.v_2.a;
        }
}
