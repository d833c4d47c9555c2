// Part of the stand-in for the app's server (stubs/server, see StubServer).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server's data: named tables of rows (JSON objects with the field names the app reads),
 * the settings object and the tokens handed out at login. Loaded from the class path resource
 * seed.json, where "{today}", "{today-1}", "{today+2}"... stand for dates (yyyy-MM-dd) relative
 * to the day the server starts. The server answers a request holding the store's lock, which the
 * tests' reads take too.
 */
public class Store {

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    /** The uploaded files' bytes, by the path under the base address that serves them (uploadFiles/...). */
    final Map<String, byte[]> uploads = new HashMap<>();
    private JsonObject settings = new JsonObject();
    private int seq = 1000;

    public static Store load() throws IOException {
        // seed.json and, beside it, the seed-*.json files, in file-name order (seed.json last):
        // tables are appended, settings merged.
        Store store = new Store();
        try (Stream<Path> files = Files.list(Paths.get(Store.class.getResource("/seed.json").toURI()).getParent())) {
            for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                String name = file.getFileName().toString();
                if (name.startsWith("seed") && name.endsWith(".json")) {
                    store.merge(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                }
            }
        } catch (URISyntaxException | NullPointerException e) {
            throw new IOException("seed.json is not on the class path", e);
        }
        return store;
    }

    private void merge(String text) {
        Matcher m = Pattern.compile("\\{today([+-]\\d+)?\\}").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            int days = m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""));
            m.appendReplacement(sb, LocalDate.now().plusDays(days).toString());
        }
        m.appendTail(sb);
        JsonObject seed = JsonParser.parseString(sb.toString()).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if ("//".equals(e.getKey())) {
                continue; // what the file is
            }
            if ("settings".equals(e.getKey())) {
                for (Map.Entry<String, JsonElement> s : e.getValue().getAsJsonObject().entrySet()) {
                    settings.add(s.getKey(), s.getValue());
                }
            } else {
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    table(e.getKey()).add(row.getAsJsonObject());
                }
            }
        }
    }

    /** The rows of a table, created empty when it does not exist yet. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** appOpen (boolean), version (the APP_VERSION data)... */
    public JsonObject settings() {
        return settings;
    }

    public synchronized JsonObject find(String table, String key, String value) {
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(str(row, key))) {
                return row;
            }
        }
        return null;
    }

    public synchronized List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(str(row, key))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Adds a row, giving it a new id under idKey when it has none. */
    public synchronized JsonObject add(String table, String idKey, JsonObject row) {
        if (str(row, idKey).isEmpty()) {
            row.addProperty(idKey, newId(table));
        }
        table(table).add(row);
        return row;
    }

    public synchronized boolean remove(String table, String key, String value) {
        return table(table).removeIf(row -> value != null && value.equals(str(row, key)));
    }

    public String newId(String prefix) {
        return prefix + (++seq);
    }

    public String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user, "ID"));
        return token;
    }

    public JsonObject userByToken(String token) {
        return find("users", "ID", tokens.get(token));
    }

    /** A field as text; "" when missing or null. Numbers come back as written ("0", "12.5"). */
    public static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
