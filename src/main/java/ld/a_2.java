package ld;

/** R8's short name of Kotlin's Function0, whose invoke its implementers write as b(). */
public interface a_2 extends kotlin.jvm.functions.Function0 {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
