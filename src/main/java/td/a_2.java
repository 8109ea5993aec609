package td;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** R8's short name of Kotlin's Charsets.UTF_8, as its callers read it. */
public final class a_2 {
    public static final Charset a = Charsets.UTF_8;

    private a_2() {
    }
}
