package functions;

/** Kotlin's three-argument function type under the name its callers use. */
public interface Action3 extends kotlin.jvm.functions.Function3 {
}
