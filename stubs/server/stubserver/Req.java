// Part of the stand-in for the app's server (stubs/server, see StubServer).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request as the handlers see it: the query string, a form, the top-level fields of a JSON
 * object body and the text parts of a multipart body all land in params; file parts in files,
 * whose bytes the handler keeps under the paths it stores (keep), served back under uploadFiles/.
 */
public class Req {

    public record Upload(String filename, byte[] bytes) {
    }

    public final String method;
    /** The part of the path after a prefix route ("appElderuser/" + rest). */
    public final String rest;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, List<Upload>> files = new LinkedHashMap<>();
    /** The file parts' bytes that the handler kept, by path; the server hands them to the store. */
    final Map<String, byte[]> kept = new LinkedHashMap<>();
    /** The JSON object body, if any. */
    public JsonObject json;
    /** The account whose token came with the request, or null. */
    public JsonObject user;

    Req(HttpExchange ex, String rest) throws IOException {
        this.method = ex.getRequestMethod();
        this.rest = rest;
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (body.length == 0) {
            return;
        }
        if (type.toLowerCase().contains("json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                json = e.getAsJsonObject();
                for (Map.Entry<String, JsonElement> f : json.entrySet()) {
                    if (f.getValue().isJsonPrimitive()) {
                        params.put(f.getKey(), f.getValue().getAsString());
                    }
                }
            }
        } else if (type.toLowerCase().startsWith("multipart/")) {
            parseMultipart(body, attr(type, "boundary"));
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    public String get(String key) {
        return params.get(key);
    }

    public String get(String key, String def) {
        String v = params.get(key);
        return v == null || v.isEmpty() ? def : v;
    }

    /** Keeps an uploaded file's bytes under the path that the handler answers or stores; returns the path. */
    public String keep(String path, Upload u) {
        kept.put(path, u.bytes());
        return path;
    }

    public int getInt(String key, int def) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (Exception e) {
            return def;
        }
    }

    private void parseForm(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        // ISO-8859-1 maps each byte to one char, so file bytes survive the round trip.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (filename == null) {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            } else {
                files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Upload(filename, bytes));
            }
        }
    }

    private static String attr(String header, String name) {
        Matcher m = Pattern.compile("\\b" + name + "=\"?([^\";\r\n]*)\"?").matcher(header);
        return m.find() ? m.group(1) : null;
    }
}
