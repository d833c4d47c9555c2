/*
 * Reads a hand-written R class together with aapt's resource dump or final R, and makes the
 * build's resource ids agree with the hand-written R. In public-xml mode, the R's wanted ids are
 * checked for consistency and matched to real resource names from the dump. They are then written
 * as public.xml entries, plus one pin for each type that would otherwise float. When type 0x01 is
 * not attr, ids are emitted with that type and attr's type traded, and the pair goes to the remap
 * file. In check-r mode, the two R classes are compared id by id and array by array, then library
 * R classes are optionally generated from each AAR's R.txt. Both modes parse R sources with RFile
 * and return 1 on errors.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Keeps the hand-written R.java the compiled R (run by build/android-res.sh with `java RTool.java`).
 *
 *   public-xml HAND_R DUMP OUT_RES_DIR REMAP_FILE MISSING_FILE
 *       DUMP is `aapt dump resources` of aapt pass 1. Writes OUT_RES_DIR/values/public.xml (one entry
 *       per R entry that exists, under its real name), public_ids.xml (the ids) and a pin for every
 *       type, so that aapt pass 2 gives the R's numbers. Attrs named only by styleable arrays are pinned
 *       too. If the R wants a non-attr type at 0x01 (aapt 1 needs attr there), that type and attr are
 *       built swapped and REMAP_FILE says so for RemapTypes. Missing R entries are warnings
 *       (errors with STRICT_R=true), listed in full in MISSING_FILE.
 *   check-r HAND_R AAPT_R [GEN_DIR AAR_DIR...]
 *       Compares the hand-written R with aapt's final app R: ids and styleable arrays. Then writes the
 *       R class of each AAR package into GEN_DIR, with only the symbols of the AAR's R.txt and the
 *       values of the final table (aapt's --extra-packages would copy every resource into each).
 */
public class RTool {
    /**
     * Longest list that firstFew shows inline before cutting it off with an ellipsis.
     */
    static final int MAX_LIST = 8;

    /** An R class: type -> field -> value, and styleable arrays. */
    static final class RFile {
        /**
         * Scalar fields, keyed first by the enclosing class name and then by field name; TreeMaps
         * keep iteration and output sorted by name.
         */
        final Map<String, Map<String, Integer>> ints = new TreeMap<>();
        /**
         * Array fields, keyed by field name alone, whatever class they appear in.
         */
        final Map<String, int[]> arrays = new TreeMap<>();

        /**
         * Parses the source with regexes rather than a Java parser: comments are blanked first,
         * then each match is either a class header, which becomes the current type, or an int or
         * int[] field assigned to that type. Nesting is not tracked, so a field belongs to the
         * last class header seen before it.
         */
        static RFile parse(Path p) throws IOException {
            String s = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
            // Comments become a space, so commented-out fields are ignored and the tokens on
            // either side stay separate.
            s = s.replaceAll("(?s)/\\*.*?\\*/|//[^\\n]*", " ");
            RFile r = new RFile();
            // Group 1 is a class name; otherwise group 2 marks an array, group 3 is the field name
            // and group 4 the initializer, which is either a brace list or everything up to the
            // semicolon.
            Matcher m = Pattern.compile("\\bclass\\s+(\\w+)|\\bint\\s*(\\[\\s*\\])?\\s*(\\w+)\\s*=\\s*(\\{[^}]*\\}|[^;]+);").matcher(s);
            String type = null;
            while (m.find()) {
                if (m.group(1) != null) {
                    type = m.group(1);
                } else if (type == null || type.equals("R")) {
                    throw new IOException(p + ": field outside a type class: " + m.group(3));
                } else if (m.group(2) != null) {
                    String body = m.group(4).trim();
                    // Strips the braces; an empty list such as "{ }" gives a zero-length array.
                    body = body.substring(1, body.length() - 1).trim();
                    String[] parts = body.isEmpty() ? new String[0] : body.split("\\s*,\\s*");
                    int[] a = new int[parts.length];
                    for (int i = 0; i < a.length; i++) a[i] = num(parts[i]);
                    r.arrays.put(m.group(3), a);
                } else {
                    r.ints.computeIfAbsent(type, k -> new TreeMap<>()).put(m.group(3), num(m.group(4)));
                }
            }
            return r;
        }

        /**
         * Parses through long so that unsigned 32-bit hex such as 0xffffffff still parses, then
         * truncates to int; for example "0x7f010000" gives 2130771968.
         */
        static int num(String v) {
            v = v.trim();
            if (v.startsWith("0x") || v.startsWith("0X")) return (int) Long.parseLong(v.substring(2), 16);
            return (int) Long.parseLong(v);
        }

        /**
         * Cache for indexes: styleable array name to attr name to index, built once on the first
         * call from ints and arrays as they are at that moment.
         */
        private Map<String, Map<String, Integer>> index;

        /** attr field name (android_x stays as is) -> index, for styleable array `name`. */
        Map<String, Integer> indexes(String name) {
            // Each styleable int field is split at an underscore into an existing array name and
            // an attr name. Scanning from the last underscore backwards finds the longest array
            // prefix first. With arrays Foo and Foo_Bar, field Foo_Bar_baz goes to Foo_Bar as baz.
            // Foo_android_text, having no array Foo_android, goes to Foo as android_text. Fields
            // that fit no array are left out.
            if (index == null) {
                index = new HashMap<>();
                ints.getOrDefault("styleable", Collections.emptyMap()).forEach((f, v) -> {
                    // the owner is the longest array name that prefixes the field
                    for (int i = f.lastIndexOf('_'); i > 0; i = f.lastIndexOf('_', i - 1)) {
                        if (arrays.containsKey(f.substring(0, i))) {
                            index.computeIfAbsent(f.substring(0, i), k -> new TreeMap<>()).put(f.substring(i + 1), v);
                            break;
                        }
                    }
                });
            }
            // An unknown array name, or an array with no index fields, gives an empty map.
            return index.getOrDefault(name, Collections.emptyMap());
        }
    }

    /**
     * Turns a real resource name into its R field name; several real names can map to one field,
     * which publicXml reports as ambiguous.
     */
    static String mangle(String real) { return real.replace('.', '_').replace('-', '_').replace(':', '_'); }
    static String hex(int v) { return String.format("0x%08x", v); }
    /**
     * Type byte of an id: 0x7f040012 gives 0x04.
     */
    static int typeOf(int id) { return (id >>> 16) & 0xff; }

    /**
     * Joins at most MAX_LIST items: with nine items, the first eight are shown followed by ",
     * ...", while with exactly eight no ellipsis is added.
     */
    static String firstFew(Collection<String> c) {
        StringBuilder b = new StringBuilder();
        int i = 0;
        for (String s : c) {
            if (i++ == MAX_LIST) { b.append(", ..."); break; }
            b.append(i > 1 ? ", " : "").append(s);
        }
        return b.toString();
    }

    /**
     * The exit status is the mode's result: 1 on problems, or 2 for a wrong argument count or an
     * unknown mode.
     */
    public static void main(String[] args) throws Exception {
        int rc;
        if (args.length == 6 && args[0].equals("public-xml")) rc = publicXml(args);
        else if (args.length >= 3 && args[0].equals("check-r")) rc = checkR(args);
        else {
            System.err.println("usage: RTool public-xml HAND_R DUMP OUT_RES_DIR REMAP_FILE MISSING_FILE | check-r HAND_R AAPT_R [GEN_DIR AAR_DIR...]");
            rc = 2;
        }
        System.exit(rc);
    }

    // ---------------------------------------------------------------- public-xml

    static int publicXml(String[] a) throws IOException {
        // Runs in phases: read wanted ids from the R and real names from the dump, validate,
        // decide on a type swap, write an entry for each found R field, pin leftover types, then
        // write the files. Any validation or ambiguity error returns 1 before any file is written.
        RFile hand = RFile.parse(Paths.get(a[1]));
        // type -> real names, from the spec lines of `aapt dump resources`
        Map<String, TreeSet<String>> table = new TreeMap<>();
        // Matches dump lines of the form "spec resource 0x... package:type/name: flags=",
        // capturing the type and the real name; all other lines are ignored.
        Pattern spec = Pattern.compile("^\\s*spec resource 0x[0-9a-f]+ [^:]+:([^/]+)/(.+): flags=");
        for (String line : Files.readAllLines(Paths.get(a[2]), StandardCharsets.UTF_8)) {
            Matcher m = spec.matcher(line);
            if (m.find()) table.computeIfAbsent(m.group(1), k -> new TreeSet<>()).add(m.group(2));
        }
        // Per type, maps an R field name to every real name that mangles to it, so resources whose
        // names contain '.', '-' or ':' can still be found.
        Map<String, Map<String, List<String>>> byField = new HashMap<>();
        table.forEach((t, names) -> {
            Map<String, List<String>> f = new HashMap<>();
            for (String n : names) f.computeIfAbsent(mangle(n), k -> new ArrayList<>()).add(n);
            byField.put(t, f);
        });

        List<String> errors = new ArrayList<>();
        // wanted: type -> field -> id (R entries, plus attrs named only by styleable arrays)
        Map<String, Map<String, Integer>> want = new TreeMap<>();
        // Copies each map, so the attrs added below from styleables do not change hand.ints.
        hand.ints.forEach((t, f) -> { if (!t.equals("styleable")) want.put(t, new TreeMap<>(f)); });
        Map<String, Integer> attrs = want.computeIfAbsent("attr", k -> new TreeMap<>());
        Set<String> styleOnly = new HashSet<>();
        for (String arr : hand.arrays.keySet()) {
            int[] ids = hand.arrays.get(arr);
            for (Map.Entry<String, Integer> e : hand.indexes(arr).entrySet()) {
                String attr = e.getKey();
                int idx = e.getValue();
                if (idx < 0 || idx >= ids.length) { errors.add("styleable " + arr + "_" + attr + " = " + idx + " is outside the array"); continue; }
                // Attrs with android_ names or ids outside the 0x7f package are not app resources
                // and are not pinned.
                if (attr.startsWith("android_") || (ids[idx] >>> 24) != 0x7f) continue;
                Integer have = attrs.get(attr);
                // An attr first seen in a styleable is marked styleOnly; if R.attr or another
                // styleable gives it a different id, that is an error.
                if (have == null) { attrs.put(attr, ids[idx]); styleOnly.add(attr); }
                else if (have != ids[idx]) errors.add("attr " + attr + ": " + hex(have) + " in R.attr or another styleable, " + hex(ids[idx]) + " in styleable " + arr);
            }
        }
        // An attr map that stayed empty is dropped, so attr takes no part in the checks below.
        if (attrs.isEmpty()) want.remove("attr");

        // type ids of the R, one per type; no id twice
        Map<String, Integer> typeId = new TreeMap<>();
        Map<Integer, String> seen = new HashMap<>();
        // Checks every wanted id: it must be in package 0x7f, all ids of one type must share one
        // type byte, and no id may belong to two entries.
        want.forEach((t, f) -> f.forEach((n, id) -> {
            if ((id >>> 24) != 0x7f) errors.add(t + "/" + n + " = " + hex(id) + " is not an app id");
            Integer old = typeId.putIfAbsent(t, typeOf(id));
            if (old != null && old != typeOf(id)) errors.add(t + "/" + n + " = " + hex(id) + ": type " + t + " also has type id " + String.format("0x%02x", old));
            String prev = seen.put(id, t + "/" + n);
            if (prev != null) errors.add(t + "/" + n + " and " + prev + " have the same id " + hex(id));
        }));
        Map<Integer, String> typeAt = new HashMap<>();
        // The reverse map must also be one-to-one, since two types cannot be built into one type
        // id.
        typeId.forEach((t, id) -> { String o = typeAt.put(id, t); if (o != null) errors.add("types " + o + " and " + t + " share type id " + String.format("0x%02x", id)); });
        if (!errors.isEmpty()) return fail("public-xml", errors);

        // aapt 1 wants attr (or nothing) at type 0x01: swap the type there with attr
        int[] swap = null;
        // For example, string at 0x01 and attr at 0x04 gives swap {1, 4}. If the R has no attr,
        // attr takes the lowest type id from 0x02 upward that no type uses, and that slot is
        // reserved.
        String at1 = typeAt.get(1);
        if (at1 != null && !at1.equals("attr")) {
            int attrId = typeId.containsKey("attr") ? typeId.get("attr") : freeSlot(typeAt, 2);
            typeAt.put(attrId, "attr");
            swap = new int[] {1, attrId};
        }
        final int[] sw = swap;
        // Maps an R id to the id aapt must build, trading the two swapped type bytes and keeping
        // the rest. With swap {1, 4}, 0x7f01000a becomes 0x7f04000a and 0x7f040003 becomes
        // 0x7f010003. Ids of other packages, and all ids when there is no swap, pass through
        // unchanged.
        java.util.function.IntUnaryOperator built = id -> {
            if (sw == null || (id >>> 24) != 0x7f) return id;
            int ty = typeOf(id);
            int to = ty == sw[0] ? sw[1] : ty == sw[1] ? sw[0] : ty;
            return (id & 0xff00ffff) | (to << 16);
        };

        StringBuilder pub = new StringBuilder(), ids = new StringBuilder();
        List<String> missing = new ArrayList<>();
        Map<String, Integer> missingByType = new TreeMap<>();
        Set<String> pinned = new HashSet<>();
        int count = 0, pinnedStyle = 0;
        // want iterates types and fields in name order, so public.xml comes out sorted.
        for (Map.Entry<String, Map<String, Integer>> te : want.entrySet()) {
            String t = te.getKey();
            Set<String> real = table.getOrDefault(t, new TreeSet<>());
            Map<String, List<String>> fields = byField.getOrDefault(t, Collections.emptyMap());
            for (Map.Entry<String, Integer> e : te.getValue().entrySet()) {
                String name = e.getKey();
                // A field that is not itself a real name is looked up through its mangled form.
                // With no match it is recorded as missing, and styleable-only attrs are counted
                // under their own key.
                if (!real.contains(name)) {
                    List<String> c = fields.get(name);
                    if (c == null) {
                        boolean so = t.equals("attr") && styleOnly.contains(name);
                        missing.add(t + "/" + name + (so ? " (only in styleables)" : ""));
                        missingByType.merge(so ? "attr in styleables" : t, 1, Integer::sum);
                        continue;
                    }
                    // When two real names mangle to this field there is no way to choose, so it is
                    // an error rather than a guess.
                    if (c.size() > 1) { errors.add(t + "/" + name + " is ambiguous: " + c); continue; }
                    name = c.get(0);
                }
                entry(pub, t, name, built.applyAsInt(e.getValue()));
                if (t.equals("id")) ids.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
                // Types with at least one written entry need no placeholder pin below.
                pinned.add(t);
                if (t.equals("attr") && styleOnly.contains(name)) pinnedStyle++; else count++;
            }
        }
        if (!errors.isEmpty()) return fail("public-xml", errors);

        // every type of the table needs one pin, or it floats into the lowest free slot
        List<String> pins = new ArrayList<>();
        // Each type in the dump that got no entry still gets one, on its alphabetically first
        // name, so that it lands on a fixed type id.
        for (Map.Entry<String, TreeSet<String>> te : table.entrySet()) {
            String t = te.getKey();
            if (pinned.contains(t)) continue;
            String name = te.getValue().first();
            int ty;
            int entry = 0;
            // A type the R names, but whose entries were all missing, keeps its R type id and
            // takes the lowest entry number the R does not use: with entries 0, 1 and 3 wanted,
            // the pin gets entry 2.
            if (typeId.containsKey(t)) {
                ty = typeId.get(t);
                Set<Integer> used = new HashSet<>();
                for (int v : want.get(t).values()) used.add(v & 0xffff);
                while (used.contains(entry)) entry++;
            } else if (t.equals("attr") && sw != null) {
                ty = sw[1];
            } else {
                // A type unknown to the R takes the lowest free type id from 0x02 upward, and the
                // slot is reserved so the next such type gets another one.
                ty = freeSlot(typeAt, 2);
                typeAt.put(ty, t);
            }
            int id = built.applyAsInt(0x7f000000 | (ty << 16) | entry);
            entry(pub, t, name, id);
            if (t.equals("id")) ids.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
            pins.add(t + "=" + String.format("0x%02x", ty));
        }

        Path values = Paths.get(a[3], "values");
        Files.createDirectories(values);
        Files.write(values.resolve("public.xml"), ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + pub + "</resources>\n").getBytes(StandardCharsets.UTF_8));
        Files.write(values.resolve("public_ids.xml"), ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + ids + "</resources>\n").getBytes(StandardCharsets.UTF_8));
        Path remap = Paths.get(a[4]);
        // Without a swap the remap file is deleted, so a file left by an earlier run cannot
        // trigger a remap.
        if (swap != null) Files.write(remap, String.format("0x%02x 0x%02x%n", swap[0], swap[1]).getBytes(StandardCharsets.UTF_8));
        else Files.deleteIfExists(remap);
        // Written even when empty, with one missing entry per line.
        Files.write(Paths.get(a[5]), missing, StandardCharsets.UTF_8);

        System.out.println("public-xml: " + count + " R entries pinned, and " + pinnedStyle + " attrs named only by styleables"
                + (pins.isEmpty() ? "" : "; placeholder pins for types " + pins)
                + (swap == null ? "" : "; built with type " + String.format("0x%02x", swap[0]) + " <-> " + String.format("0x%02x", swap[1]) + " (RemapTypes)"));
        if (!missing.isEmpty()) {
            System.out.println((strict() ? "ERROR" : "WARNING") + ": " + missing.size() + " R entries have no resource yet " + missingByType
                    + " (all in " + a[5] + "): " + firstFew(missing));
            // Missing entries fail the run only when STRICT_R is exactly "true".
            if (strict()) return 1;
        }
        return 0;
    }

    static void entry(StringBuilder b, String type, String name, int id) {
        b.append("  <public type=\"").append(type).append("\" name=\"").append(name).append("\" id=\"").append(hex(id)).append("\"/>\n");
    }

    /**
     * Returns the lowest type id from `from` upward that has no type yet; with 0x02 and 0x03
     * taken, freeSlot(typeAt, 2) is 0x04.
     */
    static int freeSlot(Map<Integer, String> typeAt, int from) {
        int s = from;
        while (typeAt.containsKey(s)) s++;
        return s;
    }

    static boolean strict() { return "true".equals(System.getenv("STRICT_R")); }

    /**
     * Prints the total count but at most the first 30 problems, then returns exit status 1.
     */
    static int fail(String what, List<String> errors) {
        System.err.println(what + ": ERROR: " + errors.size() + " problem(s):");
        for (int i = 0; i < errors.size() && i < 30; i++) System.err.println("  " + errors.get(i));
        return 1;
    }

    // ---------------------------------------------------------------- check-r

    static int checkR(String[] a) throws IOException {
        // Fields are matched by type and name. Styleable ints are skipped here because they are
        // indexes, which are checked through the arrays below.
        RFile hand = RFile.parse(Paths.get(a[1]));
        RFile aapt = RFile.parse(Paths.get(a[2]));
        List<String> errors = new ArrayList<>();
        int match = 0, notInTable = 0, extra = 0;
        Map<Integer, String> byId = new HashMap<>();
        // Maps each id of the final table to "type/name", for reporting which resource took the id
        // of an R entry that has no resource.
        aapt.ints.forEach((t, f) -> { if (!t.equals("styleable")) f.forEach((n, v) -> byId.put(v, t + "/" + n)); });
        List<String> taken = new ArrayList<>();
        for (Map.Entry<String, Map<String, Integer>> te : hand.ints.entrySet()) {
            String t = te.getKey();
            if (t.equals("styleable")) continue;
            Map<String, Integer> table = aapt.ints.getOrDefault(t, Collections.emptyMap());
            for (Map.Entry<String, Integer> e : te.getValue().entrySet()) {
                Integer v = table.get(e.getKey());
                // A field missing from the table is not an error, but if its id went to another
                // resource it is listed in the warning below.
                if (v == null) {
                    notInTable++;
                    String other = byId.get(e.getValue());
                    if (other != null) taken.add(t + "." + e.getKey() + " -> " + other);
                }
                else if (v.intValue() == e.getValue()) match++;
                else errors.add(t + "." + e.getKey() + ": R.java " + hex(e.getValue()) + ", resource table " + hex(v));
            }
        }
        // Counts table resources that the hand-written R does not declare; this count is only
        // reported.
        for (Map.Entry<String, Map<String, Integer>> te : aapt.ints.entrySet())
            if (!te.getKey().equals("styleable"))
                for (String n : te.getValue().keySet())
                    if (!hand.ints.getOrDefault(te.getKey(), Collections.emptyMap()).containsKey(n)) extra++;

        // styleable arrays: equal to aapt's, or each element whose attr is known has its id
        Map<String, Integer> attrIds = new HashMap<>(aapt.ints.getOrDefault("attr", Collections.emptyMap()));
        for (String arr : aapt.arrays.keySet()) {
            int[] ids = aapt.arrays.get(arr);
            aapt.indexes(arr).forEach((attr, idx) -> { if (attr.startsWith("android_") && idx < ids.length) attrIds.put(attr, ids[idx]); });
        }
        int arraysEqual = 0, arraysChecked = 0, unknown = 0;
        for (Map.Entry<String, int[]> e : hand.arrays.entrySet()) {
            String arr = e.getKey();
            int[] ids = e.getValue();
            // An array identical to aapt's needs no further check. Otherwise only elements whose
            // attr id is known are compared, and the rest are counted as unknown.
            if (Arrays.equals(ids, aapt.arrays.get(arr))) { arraysEqual++; continue; }
            arraysChecked++;
            for (Map.Entry<String, Integer> ie : hand.indexes(arr).entrySet()) {
                int idx = ie.getValue();
                Integer v = attrIds.get(ie.getKey());
                if (idx < 0 || idx >= ids.length) errors.add("styleable." + arr + "_" + ie.getKey() + " = " + idx + " is outside the array");
                else if (v == null) unknown++;
                else if (v != ids[idx]) errors.add("styleable." + arr + "[" + idx + "] (" + ie.getKey() + "): R.java " + hex(ids[idx]) + ", resource table " + hex(v));
            }
        }
        if (!errors.isEmpty()) return fail("check-r", errors);
        System.out.println("check-r: " + match + " ids match the resource table, " + arraysEqual + " styleable arrays match"
                + (arraysChecked > 0 ? " (" + arraysChecked + " more differ from the table's declare-styleable; their known attrs match, " + unknown + " attrs unknown)" : "")
                + ", " + notInTable + " not in the table, " + extra + " table resources not in the hand-written R");
        if (!taken.isEmpty())
            System.out.println("WARNING: " + taken.size() + " ids of R entries that have no resource yet are given to other resources: " + firstFew(taken));
        // Library R classes are generated only when GEN_DIR is given; otherwise check-r ends here
        // with 0.
        return a.length > 3 ? libR(aapt, a) : 0;
    }

    // ---------------------------------------------------------------- library R classes

    static int libR(RFile app, String[] a) throws IOException {
        Map<String, Map<String, Map<String, String>>> pkgs = new TreeMap<>();  // package -> type -> name -> value
        List<String> missing = new ArrayList<>();
        int symbols = 0;
        // Takes the first package="..." attribute in the manifest text.
        Pattern pkgAttr = Pattern.compile("\\spackage\\s*=\\s*\"([^\"]+)\"");
        // Arguments from index 4 onward are AAR directories, each needing AndroidManifest.xml and
        // R.txt; AARs that declare the same package share one class.
        for (int i = 4; i < a.length; i++) {
            Path dir = Paths.get(a[i]);
            Matcher m = pkgAttr.matcher(new String(Files.readAllBytes(dir.resolve("AndroidManifest.xml")), StandardCharsets.UTF_8));
            if (!m.find()) throw new IOException(dir + "/AndroidManifest.xml: no package");
            Map<String, Map<String, String>> cls = pkgs.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            for (String line : Files.readAllLines(dir.resolve("R.txt"), StandardCharsets.UTF_8)) {
                // R.txt lines are "int type name value" or "int[] styleable name { ... }";
                // splitting into at most four fields keeps an array literal whole in f[3], and
                // shorter lines are skipped.
                String[] f = line.trim().split("\\s+", 4);
                if (f.length < 4) continue;
                String type = f[1], name = f[2], value;
                if (f[0].equals("int[]")) {
                    int[] v = app.arrays.get(name);
                    // Symbols missing from the app table keep their R.txt value and are reported.
                    if (v == null) { missing.add(type + "/" + name); value = f[3]; }
                    else {
                        StringBuilder b = new StringBuilder("{");
                        for (int j = 0; j < v.length; j++) b.append(j > 0 ? ", " : " ").append(hex(v[j]));
                        value = b.append(" }").toString();
                    }
                    // The prefix is appended directly after "int" when writing, giving "int[]
                    // name" or "int name".
                    name = "[] " + name;
                } else {
                    Integer v = app.ints.getOrDefault(type, Collections.emptyMap()).get(name);
                    if (v == null) missing.add(type + "/" + name);
                    // Styleable scalars are indexes and are written in decimal; ids are written in
                    // hex.
                    value = v == null ? f[3] : type.equals("styleable") ? v.toString() : hex(v);
                    name = " " + name;
                }
                // symbols counts distinct names only; a repeat from another AAR of the same
                // package overwrites the value without being counted again.
                if (cls.computeIfAbsent(type, k -> new TreeMap<>()).put(name, value) == null) symbols++;
            }
        }
        for (Map.Entry<String, Map<String, Map<String, String>>> pe : pkgs.entrySet()) {
            StringBuilder b = new StringBuilder("/* Generated by build/RTool.java from the AAR's R.txt and the app's resource table. */\n");
            b.append("package ").append(pe.getKey()).append(";\n\npublic final class R {\n");
            pe.getValue().forEach((type, fields) -> {
                b.append("    public static final class ").append(type).append(" {\n");
                fields.forEach((n, v) -> b.append("        public static final int").append(n).append(" = ").append(v).append(";\n"));
                b.append("    }\n");
            });
            // The output path follows the package: a.b.c goes to GEN_DIR/a/b/c/R.java.
            Path out = Paths.get(a[3], pe.getKey().replace('.', File.separatorChar), "R.java");
            Files.createDirectories(out.getParent());
            Files.write(out, b.append("}\n").toString().getBytes(StandardCharsets.UTF_8));
        }
        System.out.println("library R: " + pkgs.size() + " classes, " + symbols + " symbols"
                + (missing.isEmpty() ? "" : "; WARNING: " + missing.size() + " R.txt symbols not in the table keep their R.txt value: " + firstFew(missing)));
        return 0;
    }
}
