package k1;

import ic.AttributeStore;

/** Makes the installed plugins' store on first use (CallbackLambda's case 22). */
public final class ValueFactory implements java.util.function.Function<Object, Object> {
    public static final ValueFactory attributes = new ValueFactory();

    @Override
    public Object apply(Object key) {
        return new AttributeStore();
    }
}
