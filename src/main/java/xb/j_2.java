package xb;

import io.ktor.util.logging.KtorSimpleLoggerJvmKt;
import org.slf4j.Logger;

/** R8's short name of Ktor's DefaultTransformKt: a is its logger (the same name as Ktor's). */
public final class j_2 {
    public static final Logger a = KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.defaultTransformers");

    private j_2() {
    }
}
