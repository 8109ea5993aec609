// Stand-in for the outside servers the app talks to: Google Drive's REST API (see DriveService)
// and the announcement file at https://config.example/bd.json. One JDK HTTP server on 127.0.0.1
// (a free port) serves both, so no run or test reaches the network.
//
// Settings:
// - the system property pelledor.server.dir names the folder the server keeps its data in: the
//   Drive files under drive-files/, and any other file as a static file, served for the URL
//   https://<host>/<path> from <folder>/<host>/<path> (e.g. config.example/bd.json). Without it a
//   new temporary folder is used.
// - driveRootUrl() is the root URL to give the Drive client (Drive.Builder.setRootUrl), and
//   url(String) / the Ktor plugin LocalRedirect point any https URL at this server.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class LocalServer {
    public static final String DIR_PROPERTY = "pelledor.server.dir";

    private static LocalServer instance;

    private final File folder;
    private final HttpServer server;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    private LocalServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "local-server");
            thread.setDaemon(true);
            return thread;
        }));
        DriveService drive = new DriveService(this, new File(folder, "drive-files"));
        server.createContext("/drive/v3/files", drive);
        server.createContext("/upload/drive/v3/files", drive);
        server.createContext("/", this::serveFile);
    }

    /** The running server, started on first use. */
    public static synchronized LocalServer get() {
        if (instance == null) {
            try {
                String dir = System.getProperty(DIR_PROPERTY);
                File folder = dir != null ? new File(dir) : Files.createTempDirectory("local-server").toFile();
                folder.mkdirs();
                LocalServer started = new LocalServer(folder);
                // Threads inherit the daemon flag: started from a daemon thread, the server's
                // dispatcher doesn't keep the JVM alive.
                Thread starter = new Thread(started.server::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                instance = started;
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("The local server could not start", e);
            }
        }
        return instance;
    }

    /** The root URL for the Drive client: Drive's paths (drive/v3/, upload/drive/v3/) lie under it. */
    public static String driveRootUrl() {
        return get().baseUrl();
    }

    /** The same URL on this server: https://host/path?query becomes http://127.0.0.1:port/host/path?query. */
    public static String url(String url) {
        URI uri = URI.create(url);
        LocalServer local = get();
        if (local.server.getAddress().getHostString().equals(uri.getHost())) {
            return url;
        }
        String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        return local.baseUrl() + uri.getHost() + path + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }

    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + "/";
    }

    /** The folder the server keeps its files in. */
    public File folder() {
        return folder;
    }

    /** An OAuth access token for the account, good until revoked. */
    public String issueToken(String accountName, String scope) {
        String token = "local." + UUID.randomUUID();
        tokens.add(token);
        return token;
    }

    public void revokeToken(String token) {
        tokens.remove(token);
    }

    boolean isValidToken(String token) {
        return token != null && tokens.contains(token);
    }

    /** GET or HEAD of a static file under the folder; anything else is 404 or 405. */
    private void serveFile(HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            File file = new File(folder, exchange.getRequestURI().getPath()).getCanonicalFile();
            boolean inside = file.toPath().startsWith(folder.getCanonicalFile().toPath());
            if (!method.equals("GET") && !method.equals("HEAD")) {
                exchange.sendResponseHeaders(405, -1);
            } else if (!inside || !file.isFile() || file.toPath().startsWith(new File(folder, "drive-files").getCanonicalFile().toPath())) {
                byte[] body = "Not found".getBytes();
                exchange.sendResponseHeaders(404, body.length);
                exchange.getResponseBody().write(body);
            } else {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.getResponseHeaders().set("Content-Type", file.getName().endsWith(".json")
                        ? "application/json; charset=UTF-8" : "application/octet-stream");
                if (method.equals("HEAD")) {
                    exchange.sendResponseHeaders(200, -1);
                } else {
                    exchange.sendResponseHeaders(200, body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                }
            }
        }
    }
}
