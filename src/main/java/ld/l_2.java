package ld;

/** R8's short name of Kotlin's Function1 (invoke(Object)). */
public interface l_2 extends kotlin.jvm.functions.Function1 {
}
