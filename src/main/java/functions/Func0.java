package functions;

/** Kotlin's no-argument function type under the name its callers use. */
public interface Func0 extends kotlin.jvm.functions.Function0 {
}
