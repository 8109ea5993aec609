package xb;

import io.ktor.client.plugins.HttpClientPlugin;
import io.ktor.client.plugins.HttpTimeout;

/** R8's short name of a Ktor client plugin's holder: d read as HttpTimeout's plugin (shared/maps/obf-map.md). */
public final class j0_2 {
    public static final HttpClientPlugin d = HttpTimeout.Plugin;

    private j0_2() {
    }
}
