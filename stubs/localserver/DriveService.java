// Stand-in for Google Drive's REST API v3 (the part the app's Drive client calls): list files by
// query, create folders and files (metadata only, multipart, media or resumable upload), read
// metadata, download (alt=media, with byte ranges) and delete. It stores what it is sent in its
// folder, one <id>.json (metadata) and <id>.bin (content) per file, and needs a token that the
// local server issued (GoogleAuthUtil).
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request first passes the bearer check in handle, then route picks list, create, upload,
 * resume, read, download or delete by method and path, and a DriveError or JSONException becomes
 * Drive's JSON error body. The metadata map mirrors the .json files in the folder and is reloaded
 * from them at construction, while resumable uploads live only in memory, so a restart drops any
 * still under way. Unlike Drive, there is no update or copy: PATCH and other routes answer 405,
 * and modifiedTime always stays the creation time.
 */
final class DriveService implements HttpHandler {
    private static final String FOLDER_MIME = "application/vnd.google-apps.folder";
    private static final String QUOTED = "'((?:[^'\\\\]|\\\\.)*)'";
    private static final Pattern IN_PARENTS = Pattern.compile(QUOTED + "\\s+in\\s+parents");
    private static final Pattern FIELD = Pattern.compile("(name|mimeType)\\s*(=|!=|contains)\\s*" + QUOTED);
    private static final Pattern TRASHED = Pattern.compile("trashed\\s*(=|!=)\\s*(true|false)");
    private static final Pattern CONTENT_RANGE = Pattern.compile("bytes (\\*|(\\d+)-(\\d+))/(\\*|\\d+)");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private final LocalServer server;
    private final File dir;
    private final Map<String, JSONObject> files = new LinkedHashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();

    /** A resumable upload under way: its metadata and the bytes received so far. */
    private static final class Upload {
        final JSONObject metadata;
        final String mimeType;
        final ByteArrayOutputStream content = new ByteArrayOutputStream();

        Upload(JSONObject metadata, String mimeType) {
            this.metadata = metadata;
            this.mimeType = mimeType;
        }
    }

    /** An answer with a status code, for the client's error handling. */
    private static final class DriveError extends Exception {
        final int code;
        final String reason;

        DriveError(int code, String reason, String message) {
            super(message);
            this.code = code;
            this.reason = reason;
        }
    }

    DriveService(LocalServer server, File dir) {
        this.server = server;
        this.dir = dir;
        dir.mkdirs();
        File[] stored = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (stored != null) {
            for (File file : stored) {
                try {
                    JSONObject metadata = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                    files.put(metadata.getString("id"), metadata);
                } catch (IOException | JSONException e) {
                    // A file that can't be read is left out of the store.
                }
            }
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            try {
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                if (authorization == null || !authorization.startsWith("Bearer ")
                        || !server.isValidToken(authorization.substring("Bearer ".length()))) {
                    throw new DriveError(401, "authError", "Invalid Credentials");
                }
                route(exchange);
            } catch (DriveError e) {
                sendError(exchange, e.code, e.reason, e.getMessage());
            } catch (JSONException e) {
                sendError(exchange, 400, "parseError", "Parse Error: " + e.getMessage());
            }
        }
    }

    private void route(HttpExchange exchange) throws IOException, DriveError, JSONException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange);
        if (path.startsWith("/upload/drive/v3/files")) {
            if (method.equals("POST") && path.equals("/upload/drive/v3/files")) {
                upload(exchange, query);
            } else if (method.equals("PUT") && query.containsKey("upload_id")) {
                resume(exchange, query.get("upload_id"));
            } else {
                throw new DriveError(405, "methodNotAllowed", "Method not allowed");
            }
            return;
        }
        String id = path.length() > "/drive/v3/files/".length() ? path.substring("/drive/v3/files/".length()) : null;
        if (id == null && method.equals("GET")) {
            list(exchange, query);
        } else if (id == null && method.equals("POST")) {
            sendJson(exchange, 200, create(new JSONObject(readText(exchange)), null, null));
        } else if (id != null && method.equals("GET")) {
            JSONObject file = find(id);
            if ("media".equals(query.get("alt"))) {
                download(exchange, file);
            } else {
                sendJson(exchange, 200, file);
            }
        } else if (id != null && method.equals("DELETE")) {
            delete(find(id));
            exchange.sendResponseHeaders(204, -1);
        } else {
            throw new DriveError(405, "methodNotAllowed", "Method not allowed");
        }
    }

    private void list(HttpExchange exchange, Map<String, String> query) throws IOException, DriveError, JSONException {
        Predicate<JSONObject> filter = filter(query.get("q"));
        List<JSONObject> matches = new ArrayList<>();
        synchronized (this) {
            for (JSONObject file : files.values()) {
                if (filter.test(file)) {
                    matches.add(file);
                }
            }
        }
        String orderBy = query.get("orderBy");
        if (orderBy != null && !orderBy.isBlank()) {
            matches.sort(order(orderBy));
        }
        int pageSize = query.containsKey("pageSize") ? Math.max(1, Math.min(1000, Integer.parseInt(query.get("pageSize")))) : 100;
        int start = 0;
        if (query.get("pageToken") != null && !query.get("pageToken").isEmpty()) {
            try {
                start = Integer.parseInt(query.get("pageToken"));
            } catch (NumberFormatException e) {
                throw new DriveError(400, "invalid", "Invalid Value: pageToken");
            }
        }
        JSONArray page = new JSONArray();
        int end = Math.min(matches.size(), start + pageSize);
        for (int i = start; i < end; i++) {
            page.put(matches.get(i));
        }
        // Unlike Drive, which gives only a few default fields per file unless fields is asked for,
        // each match goes out with its whole stored metadata, and fields is ignored.
        JSONObject result = new JSONObject().put("kind", "drive#fileList").put("incompleteSearch", false).put("files", page);
        // Drive's page tokens are opaque; here the token is the decimal index of the next match,
        // so with 250 matches and pageSize 100 the tokens are "100" and "200" and the third page
        // has none, and files added or removed between pages shift what the next page holds.
        if (end < matches.size()) {
            result.put("nextPageToken", String.valueOf(end));
        }
        sendJson(exchange, 200, result);
    }

    /** The query's clauses, joined by "and": name/mimeType =, != or contains, 'id' in parents, trashed. */
    private static Predicate<JSONObject> filter(String q) throws DriveError {
        Predicate<JSONObject> filter = file -> true;
        if (q == null || q.isBlank()) {
            return filter;
        }
        for (String clause : splitAnd(q)) {
            Matcher m;
            if ((m = IN_PARENTS.matcher(clause)).matches()) {
                String parent = unescape(m.group(1));
                filter = filter.and(file -> contains(file.optJSONArray("parents"), parent));
            } else if ((m = FIELD.matcher(clause)).matches()) {
                String field = m.group(1);
                String op = m.group(2);
                String value = unescape(m.group(3));
                // Drive's contains on name matches only word prefixes; here it is a plain,
                // case-sensitive substring test.
                filter = filter.and(file -> {
                    String actual = file.optString(field);
                    return op.equals("=") ? actual.equals(value) : op.equals("!=") ? !actual.equals(value) : actual.contains(value);
                });
            } else if ((m = TRASHED.matcher(clause)).matches()) {
                // Deleted files leave the store at once: none is in the trash.
                boolean wanted = m.group(1).equals("=") == m.group(2).equals("true");
                filter = filter.and(file -> !wanted);
            } else {
                // Drive also takes or, not, parentheses, date and other field clauses; here any
                // clause but these three shapes fails with 400.
                throw new DriveError(400, "invalid", "Invalid Value: q");
            }
        }
        return filter;
    }

    private static List<String> splitAnd(String q) {
        List<String> clauses = new ArrayList<>();
        boolean quoted = false;
        int start = 0;
        for (int i = 0; i < q.length(); i++) {
            char c = q.charAt(i);
            if (c == '\\' && quoted) {
                i++;
            } else if (c == '\'') {
                quoted = !quoted;
            } else if (!quoted && q.regionMatches(true, i, " and ", 0, 5)) {
                clauses.add(q.substring(start, i).trim());
                start = i + 5;
                i += 4;
            }
        }
        clauses.add(q.substring(start).trim());
        return clauses;
    }

    private static String unescape(String text) {
        return text.replaceAll("\\\\(.)", "$1");
    }

    private static boolean contains(JSONArray array, String value) {
        if (array == null) {
            return false;
        }
        for (int i = 0; i < array.length(); i++) {
            if (value.equals(array.optString(i))) {
                return true;
            }
        }
        return false;
    }

    /** orderBy keys (createdTime, modifiedTime, name), each optionally followed by desc. */
    private static Comparator<JSONObject> order(String orderBy) throws DriveError {
        Comparator<JSONObject> order = null;
        for (String key : orderBy.split(",")) {
            String[] words = key.trim().split("\\s+");
            if (!words[0].matches("createdTime|modifiedTime|name") || words.length > 2
                    || (words.length == 2 && !words[1].equalsIgnoreCase("desc"))) {
                // Drive accepts further keys such as folder, starred or recency; here only these
                // three sort, and any other fails with 400.
                throw new DriveError(400, "invalid", "Invalid Value: orderBy");
            }
            Comparator<JSONObject> next = Comparator.comparing(file -> file.optString(words[0]));
            if (words.length == 2) {
                next = next.reversed();
            }
            order = order == null ? next : order.thenComparing(next);
        }
        return order;
    }

    /** uploadType media (content only), multipart (metadata and content) or resumable (metadata, then PUTs). */
    private void upload(HttpExchange exchange, Map<String, String> query) throws IOException, DriveError, JSONException {
        String type = query.get("uploadType");
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readBody(exchange);
        if ("media".equals(type)) {
            sendJson(exchange, 200, create(new JSONObject(), contentType, body));
        } else if ("multipart".equals(type)) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
            if (!boundary.find()) {
                throw new DriveError(400, "badContent", "Multipart body without a boundary");
            }
            List<byte[][]> parts = parts(body, boundary.group(1));
            if (parts.size() != 2) {
                throw new DriveError(400, "badContent", "Multipart body must have metadata and media parts");
            }
            JSONObject metadata = new JSONObject(new String(parts.get(0)[1], StandardCharsets.UTF_8));
            sendJson(exchange, 200, create(metadata, header(parts.get(1)[0], "Content-Type"), parts.get(1)[1]));
        } else if ("resumable".equals(type)) {
            JSONObject metadata = body.length == 0 ? new JSONObject() : new JSONObject(new String(body, StandardCharsets.UTF_8));
            String uploadId = UUID.randomUUID().toString();
            synchronized (this) {
                uploads.put(uploadId, new Upload(metadata, exchange.getRequestHeaders().getFirst("X-Upload-Content-Type")));
            }
            exchange.getResponseHeaders().set("Location", server.baseUrl() + "upload/drive/v3/files?uploadType=resumable&upload_id=" + uploadId);
            exchange.sendResponseHeaders(200, -1);
        } else {
            throw new DriveError(400, "invalid", "Invalid Value: uploadType");
        }
    }

    /** One PUT of a resumable upload: 308 with the range held until the last byte, then the file. */
    private void resume(HttpExchange exchange, String uploadId) throws IOException, DriveError, JSONException {
        Upload upload;
        synchronized (this) {
            upload = uploads.get(uploadId);
        }
        if (upload == null) {
            throw new DriveError(404, "notFound", "Upload not found: " + uploadId);
        }
        byte[] chunk = readBody(exchange);
        String range = exchange.getRequestHeaders().getFirst("Content-Range");
        long total = -1;
        if (range != null) {
            Matcher m = CONTENT_RANGE.matcher(range.trim());
            if (!m.matches()) {
                throw new DriveError(400, "badContent", "Invalid Content-Range: " + range);
            }
            if (m.group(2) != null && Long.parseLong(m.group(2)) != upload.content.size()) {
                throw new DriveError(400, "badContent", "Content-Range does not follow the bytes received");
            }
            total = m.group(4).equals("*") ? -1 : Long.parseLong(m.group(4));
        } else {
            total = upload.content.size() + chunk.length;
        }
        // Drive wants every chunk but the last to be a multiple of 256 KiB; here chunks of any
        // size are taken.
        upload.content.write(chunk);
        if (total >= 0 && upload.content.size() >= total) {
            synchronized (this) {
                uploads.remove(uploadId);
            }
            sendJson(exchange, 200, create(upload.metadata, upload.mimeType, upload.content.toByteArray()));
        } else {
            if (upload.content.size() > 0) {
                exchange.getResponseHeaders().set("Range", "bytes=0-" + (upload.content.size() - 1));
            }
            exchange.sendResponseHeaders(308, -1);
        }
    }

    /** Stores a new file (a folder when content is null and the metadata says so). */
    private JSONObject create(JSONObject metadata, String contentType, byte[] content) throws IOException, JSONException, DriveError {
        String now = DateTimeFormatter.ISO_INSTANT.format(Instant.now().truncatedTo(ChronoUnit.MILLIS));
        String mimeType = metadata.optString("mimeType", contentType != null ? contentType.split(";")[0].trim() : "application/octet-stream");
        if (mimeType.isEmpty()) {
            mimeType = "application/octet-stream";
        }
        if (mimeType.equals(FOLDER_MIME) && content != null && content.length > 0) {
            throw new DriveError(400, "badContent", "A folder cannot have content");
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        JSONArray parents = metadata.optJSONArray("parents");
        JSONObject file = new JSONObject()
                .put("kind", "drive#file")
                .put("id", id)
                .put("name", metadata.optString("name", "Untitled"))
                .put("mimeType", mimeType)
                .put("parents", parents != null && parents.length() > 0 ? parents : new JSONArray().put("root"))
                .put("createdTime", now)
                .put("modifiedTime", now)
                .put("trashed", false);
        if (!mimeType.equals(FOLDER_MIME)) {
            byte[] bytes = content == null ? new byte[0] : content;
            file.put("size", String.valueOf(bytes.length));
            Files.write(new File(dir, id + ".bin").toPath(), bytes);
        }
        Files.write(new File(dir, id + ".json").toPath(), file.toString().getBytes(StandardCharsets.UTF_8));
        synchronized (this) {
            files.put(id, file);
        }
        return file;
    }

    private synchronized JSONObject find(String id) throws DriveError {
        JSONObject file = files.get(id);
        if (file == null) {
            throw new DriveError(404, "notFound", "File not found: " + id + ".");
        }
        return file;
    }

    /** Deletes the file, and a folder's contents with it. */
    private void delete(JSONObject file) {
        String id = file.optString("id");
        List<JSONObject> children = new ArrayList<>();
        synchronized (this) {
            files.remove(id);
            for (JSONObject other : files.values()) {
                if (contains(other.optJSONArray("parents"), id)) {
                    children.add(other);
                }
            }
        }
        new File(dir, id + ".json").delete();
        new File(dir, id + ".bin").delete();
        for (JSONObject child : children) {
            delete(child);
        }
    }

    /** The content, whole (200) or the range asked for (206 with Content-Range). */
    private void download(HttpExchange exchange, JSONObject file) throws IOException, DriveError {
        if (FOLDER_MIME.equals(file.optString("mimeType"))) {
            throw new DriveError(403, "fileNotDownloadable", "Only files with binary content can be downloaded.");
        }
        byte[] content = Files.readAllBytes(new File(dir, file.optString("id") + ".bin").toPath());
        String rangeHeader = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = rangeHeader == null ? null : RANGE.matcher(rangeHeader.trim());
        exchange.getResponseHeaders().set("Content-Type", file.optString("mimeType"));
        if (m != null && m.matches() && content.length > 0) {
            int first = (int) Math.min(Long.parseLong(m.group(1)), content.length - 1);
            int last = m.group(2).isEmpty() ? content.length - 1 : (int) Math.min(Long.parseLong(m.group(2)), content.length - 1);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + first + "-" + last + "/" + content.length);
            exchange.sendResponseHeaders(206, last - first + 1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content, first, last - first + 1);
            }
        } else {
            exchange.sendResponseHeaders(200, content.length == 0 ? -1 : content.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content);
            }
        }
    }

    /** The parts of a multipart body, each as {headers, content}. */
    private static List<byte[][]> parts(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<byte[][]> parts = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start = skipLineEnd(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            byte[] part = java.util.Arrays.copyOfRange(body, start, Math.max(start, end));
            byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int split = indexOf(part, blank, 0);
            int skip = 4;
            if (split < 0) {
                split = indexOf(part, "\n\n".getBytes(StandardCharsets.ISO_8859_1), 0);
                skip = 2;
            }
            if (split < 0) {
                parts.add(new byte[][] {new byte[0], part});
            } else {
                parts.add(new byte[][] {java.util.Arrays.copyOfRange(part, 0, split),
                        java.util.Arrays.copyOfRange(part, split + skip, part.length)});
            }
            at = next;
        }
        return parts;
    }

    private static int skipLineEnd(byte[] body, int at) {
        if (at < body.length && body[at] == '\r') {
            at++;
        }
        if (at < body.length && body[at] == '\n') {
            at++;
        }
        return at;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String header(byte[] headers, String name) {
        for (String line : new String(headers, StandardCharsets.ISO_8859_1).split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** The request body, unzipped when the client sent it gzip-encoded (as the Drive client does). */
    private static byte[] readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        return in.readAllBytes();
    }

    private static String readText(HttpExchange exchange) throws IOException {
        return new String(readBody(exchange), StandardCharsets.UTF_8);
    }

    private static void sendJson(HttpExchange exchange, int code, JSONObject json) throws IOException {
        byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Drive's error shape, which the client turns into a GoogleJsonResponseException. */
    private static void sendError(HttpExchange exchange, int code, String reason, String message) throws IOException {
        try {
            JSONObject error = new JSONObject().put("code", code).put("message", message)
                    .put("errors", new JSONArray().put(new JSONObject().put("domain", "global").put("reason", reason).put("message", message)));
            sendJson(exchange, code, new JSONObject().put("error", error));
        } catch (JSONException e) {
            exchange.sendResponseHeaders(code, -1);
        }
    }
}
