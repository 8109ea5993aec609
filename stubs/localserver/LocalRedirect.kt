// Stand-in setting for the Ktor client: installed in an HttpClient, it sends every request to the
// local server (LocalServer.url), so https://config.example/bd.json is served from its folder.
package localserver

import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.http.Url
import io.ktor.http.takeFrom

val LocalRedirect = createClientPlugin("LocalRedirect") {
    onRequest { request, _ ->
        request.url.takeFrom(Url(LocalServer.url(request.url.buildString())))
    }
}
