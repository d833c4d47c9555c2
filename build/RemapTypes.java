/*
 * Trades whole type ids of the 0x7f package after aapt has built the app, applying the pairs
 * listed in the remap file. main fills MAP from that file and rewrites every zip entry of the
 * resource package, renumbering resources.arsc through arsc and compiled XML through xml. It then
 * fixes hex id literals in the generated Java sources. All renumbering goes through id, which
 * changes only 0x7f ids whose type byte MAP moves, and counts them in count.
 */
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Swaps whole resource types of the app package (0x7f) after aapt 1, which only builds with attr at
 * type 0x01 (run by build/android-res.sh with `java RemapTypes.java REMAP_FILE RES_AP_ GEN_DIR`).
 * REMAP_FILE has lines "0x01 0x04": the two type ids trade places. Renumbered: in resources.arsc
 * the type strings, typeSpec/type chunk ids, references, attribute values, style parents and bag keys
 * (bags re-sorted); in every compiled XML the resource map and attribute values; in every .java file
 * under GEN_DIR the 0x7fTTEEEE literals.
 */
public class RemapTypes {
    /**
     * Maps each type byte to its new type byte: the identity, except that the two ids of each pair
     * map to each other.
     */
    static final int[] MAP = new int[256];
    static int count;

    public static void main(String[] args) throws IOException {
        if (args.length != 3) { System.err.println("usage: RemapTypes REMAP_FILE RES_AP_ GEN_DIR"); System.exit(2); }
        for (int i = 0; i < 256; i++) MAP[i] = i;
        List<int[]> pairs = new ArrayList<>();
        // Lines that are not exactly two tokens are skipped. Integer.decode accepts the 0x form,
        // so "0x01 0x04" sets MAP[1]=4 and MAP[4]=1.
        for (String l : Files.readAllLines(Paths.get(args[0]))) {
            String[] p = l.trim().split("\\s+");
            if (p.length != 2) continue;
            int a = Integer.decode(p[0]), b = Integer.decode(p[1]);
            MAP[a] = b;
            MAP[b] = a;
            pairs.add(new int[] {a, b});
        }
        Path ap = Paths.get(args[1]);
        // The new archive is written beside the original and moved over it only after every entry
        // is copied.
        Path tmp = Paths.get(args[1] + ".remap");
        int xmls = 0;
        try (ZipFile in = new ZipFile(ap.toFile());
             ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(Files.newOutputStream(tmp)))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] d;
                try (InputStream is = in.getInputStream(e)) { d = is.readAllBytes(); }
                ByteBuffer b = ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) arsc(b, pairs);
                else if (d.length >= 8 && b.getShort(0) == 0x0003 && b.getShort(2) == 8) { xml(b); xmls++; }
                ZipEntry o = new ZipEntry(e.getName());
                o.setMethod(e.getMethod());
                o.setTime(e.getTime());
                // ZipOutputStream needs the size, compressed size and CRC of a STORED entry before
                // writing it, so they are computed from the possibly changed bytes.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(d);
                    o.setSize(d.length);
                    o.setCompressedSize(d.length);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(d);
                out.closeEntry();
            }
        }
        Files.move(tmp, ap, StandardCopyOption.REPLACE_EXISTING);
        int javas = 0;
        // Captures the type byte and entry part of lowercase 0x7f literals; the type byte is
        // rewritten through MAP, so with 0x01 and 0x04 swapped, 0x7f01000a becomes 0x7f04000a.
        Pattern lit = Pattern.compile("0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})");
        List<Path> files;
        try (Stream<Path> s = Files.walk(Paths.get(args[2]))) { files = s.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList()); }
        for (Path p : files) {
            String s = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
            Matcher m = lit.matcher(s);
            StringBuffer sb = new StringBuffer();
            while (m.find()) m.appendReplacement(sb, String.format("0x7f%02x%s", MAP[Integer.parseInt(m.group(1), 16)], m.group(2)));
            m.appendTail(sb);
            String t = sb.toString();
            // A file is rewritten only when something in it changed.
            if (!t.equals(s)) { Files.write(p, t.getBytes(StandardCharsets.UTF_8)); javas++; }
        }
        System.out.println("RemapTypes: " + count + " values in resources.arsc and " + xmls + " XML files, " + javas + " R files");
    }

    /**
     * With 0x01 and 0x04 swapped, 0x7f010003 becomes 0x7f040003 and is counted; ids of other
     * packages or of unmoved types come back unchanged and uncounted.
     */
    static int id(int v) {
        if ((v >>> 24) != 0x7f) return v;
        int t = (v >>> 16) & 0xff;
        if (MAP[t] == t) return v;
        count++;
        return (v & 0xff00ffff) | (MAP[t] << 16);
    }

    /** Res_value at p: size u16, res0 u8, dataType u8, data u32. */
    static void value(ByteBuffer b, int p) {
        int type = b.get(p + 3) & 0xff;
        // Only for data types 1, 2, 7 and 8 is the data word treated as a resource id and
        // renumbered; other values are left alone.
        if (type == 1 || type == 2 || type == 7 || type == 8) b.putInt(p + 4, id(b.getInt(p + 4)));
    }

    static void arsc(ByteBuffer b, List<int[]> pairs) throws IOException {
        // Walks the top-level chunks after the table header, stepping by each chunk's size, and
        // handles only 0x0200 chunks whose id is 0x7f.
        int end = b.getInt(4);
        for (int c = b.getShort(2) & 0xffff; c < end; c += b.getInt(c + 4)) {
            if (b.getShort(c) != 0x0200) continue;
            if (b.getInt(c + 8) != 0x7f) continue;
            int pkgEnd = c + b.getInt(c + 4);
            // type strings: the string of type id t is string t-1
            int pool = c + b.getInt(c + 268);
            int n = b.getInt(pool + 8);
            int offs = pool + (b.getShort(pool + 2) & 0xffff);
            for (int[] p : pairs) {
                if (p[0] > n || p[1] > n) throw new IOException("type " + Math.max(p[0], p[1]) + " not in the type strings (" + n + ")");
                int x = b.getInt(offs + 4 * (p[0] - 1));
                b.putInt(offs + 4 * (p[0] - 1), b.getInt(offs + 4 * (p[1] - 1)));
                b.putInt(offs + 4 * (p[1] - 1), x);
            }
            // Walks the package's child chunks; in both 0x0202 and 0x0201 chunks the id byte at
            // offset 8 is remapped.
            for (int k = c + (b.getShort(c + 2) & 0xffff); k < pkgEnd; k += b.getInt(k + 4)) {
                int type = b.getShort(k) & 0xffff;
                if (type == 0x0202) {
                    b.put(k + 8, (byte) MAP[b.get(k + 8) & 0xff]);
                } else if (type == 0x0201) {
                    b.put(k + 8, (byte) MAP[b.get(k + 8) & 0xff]);
                    // Only the dense offset layout is handled, where slot i holds entry i's offset
                    // and -1 means no entry.
                    if ((b.get(k + 9) & 1) != 0) throw new IOException("sparse type chunk");
                    int entries = b.getInt(k + 12), start = k + b.getInt(k + 16);
                    int offsets = k + (b.getShort(k + 2) & 0xffff);
                    for (int i = 0; i < entries; i++) {
                        int off = b.getInt(offsets + 4 * i);
                        if (off == -1) continue;
                        entry(b, start + off);
                    }
                }
            }
        }
    }

    /**
     * A simple entry's value follows its header. An entry with flag bit 1 instead holds a parent
     * id and a count of 12-byte key/value pairs, all of which are renumbered.
     */
    static void entry(ByteBuffer b, int e) {
        int size = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
        if ((flags & 1) == 0) { value(b, e + size); return; }
        b.putInt(e + 8, id(b.getInt(e + 8)));                 // parent
        int n = b.getInt(e + 12), maps = e + size;
        long[][] m = new long[n][];
        for (int i = 0; i < n; i++) {
            int p = maps + 12 * i;
            b.putInt(p, id(b.getInt(p)));
            value(b, p + 4);
            m[i] = new long[] {b.getInt(p) & 0xffffffffL, b.getLong(p + 4)};
        }
        // Renumbering can reorder keys: with 0x01 and 0x04 swapped, keys 0x7f010002 and 0x7f040001
        // become 0x7f040002 and 0x7f010001, so the pairs are sorted back by unsigned key and
        // written in place.
        Arrays.sort(m, Comparator.comparingLong(x -> x[0]));  // bag keys stay sorted by id
        for (int i = 0; i < n; i++) {
            int p = maps + 12 * i;
            b.putInt(p, (int) m[i][0]);
            b.putLong(p + 4, m[i][1]);
        }
    }

    /**
     * Walks the chunks after the 8-byte file header. A 0x0180 chunk is renumbered as a flat list
     * of u32 ids. In a 0x0102 chunk, each attribute's typed value is renumbered, using the start,
     * size and count read after the header. A 0x0104 chunk has one typed value, 4 bytes past its
     * header.
     */
    static void xml(ByteBuffer b) {
        int end = b.getInt(4);
        for (int c = 8; c < end; c += b.getInt(c + 4)) {
            int type = b.getShort(c) & 0xffff, h = b.getShort(c + 2) & 0xffff;
            if (type == 0x0180) {
                for (int p = c + h; p < c + b.getInt(c + 4); p += 4) b.putInt(p, id(b.getInt(p)));
            } else if (type == 0x0102) {
                int x = c + h;
                int start = b.getShort(x + 8) & 0xffff, size = b.getShort(x + 10) & 0xffff, n = b.getShort(x + 12) & 0xffff;
                for (int i = 0; i < n; i++) value(b, x + start + size * i + 12);
            } else if (type == 0x0104) {
                value(b, c + h + 4);
            }
        }
    }
}
