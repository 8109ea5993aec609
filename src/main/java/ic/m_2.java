package ic;

import io.ktor.util.StringValues;

import kotlin.jvm.functions.Function2;

/** R8's short name of Ktor's StringValues: c is forEach. */
public interface m_2 extends StringValues {
    default void c(Function2 body) {
        forEach(body);
    }
}
