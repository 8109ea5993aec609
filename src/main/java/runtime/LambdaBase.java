package runtime;

/** Kotlin's lambda base class under the name its callers use. */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
