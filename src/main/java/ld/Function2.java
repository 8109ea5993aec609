package ld;

/** Kotlin's function type under the name its callers use. */
public interface Function2 extends kotlin.jvm.functions.Function2 {
}
