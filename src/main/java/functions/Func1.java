package functions;

/** Kotlin's one-argument function type under the name its callers use. */
public interface Func1 extends kotlin.jvm.functions.Function1 {
}
