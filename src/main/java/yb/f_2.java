package yb;

import io.ktor.client.plugins.HttpClientPlugin;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation;

/** R8's short name of Ktor's ContentNegotiation: c is its plugin. */
public final class f_2 {
    public static final HttpClientPlugin c = ContentNegotiation.Plugin;

    private f_2() {
    }
}
