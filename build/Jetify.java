// The Android build's jetifier for the AAR classes that were built against the old support
// library (ARouter's arouter-api): rewrites their android.support references to the AndroidX
// classes the app has. Usage: java build/Jetify.java <jar or classes dir> <entry prefix> <out classes dir>;
// writes the rewritten classes of the jar under the prefix that name the support library.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class Jetify {
    static final Map<String, String> MAP = Map.of(
            "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
            "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
            "android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat");
    static final Pattern REF = Pattern.compile("android/support/v4/app/(Fragment|ActivityCompat|ActivityOptionsCompat)(?![\\w$])");

    public static void main(String[] args) throws IOException {
        Path src = Paths.get(args[0]);
        if (Files.isDirectory(src)) { // the aars module's unpacked classes (a reactor build)
            try (var files = Files.walk(src.resolve(args[1]))) {
                for (Path f : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    write(Files.readAllBytes(f), args[2], src.relativize(f).toString());
                }
            }
            return;
        }
        try (ZipFile jar = new ZipFile(args[0])) {
            for (ZipEntry e : Collections.list(jar.entries())) {
                if (!e.getName().startsWith(args[1]) || !e.getName().endsWith(".class")) continue;
                write(jar.getInputStream(e).readAllBytes(), args[2], e.getName());
            }
        }
    }

    static void write(byte[] in, String dir, String name) throws IOException {
        byte[] out = rewrite(in);
        if (out == null) return;
        Path p = Paths.get(dir, name);
        Files.createDirectories(p.getParent());
        Files.write(p, out);
    }

    /** The class with its constant-pool strings mapped, or null when it names none. */
    static byte[] rewrite(byte[] cls) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    String s = in.readUTF();
                    Matcher m = REF.matcher(s);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(MAP.get(m.group())));
                    m.appendTail(sb);
                    changed |= !sb.toString().equals(s);
                    out.writeUTF(sb.toString());
                    break;
                }
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 5: case 6:
                    out.writeLong(in.readLong());
                    i++;
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                default:
                    throw new IOException("unknown constant tag " + tag);
            }
        }
        if (!changed) return null;
        in.transferTo(out);
        out.flush();
        return bytes.toByteArray();
    }
}
