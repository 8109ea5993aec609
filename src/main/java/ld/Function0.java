package ld;

/** Kotlin's function type under the name its callers use. */
public interface Function0 extends kotlin.jvm.functions.Function0 {
}
