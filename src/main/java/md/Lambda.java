package md;

/** Kotlin's lambda base class under the name its callers use. */
public abstract class Lambda extends kotlin.jvm.internal.Lambda {
    public Lambda(int arity) {
        super(arity);
    }
}
