import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build helper for an Android app built by Maven + Debian's aapt (run by the pom through Ant's java sourcefile).
 *
 * java AarTool.java prepare AAR_LIST SUPPORT OUT
 *   AAR_LIST  file with the paths of all AAR dependencies, ':'-joined (written by dependency:build-classpath)
 *   SUPPORT   folder of jars/AARs built against the old support library: jetified into OUT/jetified
 *   OUT/aar/NAME/  every AAR unpacked (Maven cannot: "No such archiver: 'aar'"), res/ patched for aapt v1
 *   OUT/aapt.properties  aapt.res = "-S DIR" for every library res/ folder
 *
 * java AarTool.java r APP_R_TXT AAR_DIR OUT
 *   writes, for every unpacked AAR with resources, OUT/its/package/R.java holding the symbols of its own
 *   R.txt with the app's final ids (as the Android Gradle plugin does)
 */
public class AarTool {
    public static void main(String[] a) throws Exception {
        if (a[0].equals("prepare")) prepare(Path.of(a[1]), new File(a[2]), Path.of(a[3]));
        else libraryR(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]));
    }

    static void prepare(Path aarList, File support, Path out) throws Exception {
        Path unpacked = out.resolve("aar"), jetified = out.resolve("jetified");
        List<File> aars = new ArrayList<>();
        for (String p : Files.readString(aarList).trim().split(File.pathSeparator))
            if (!p.isEmpty()) aars.add(new File(p));

        Files.createDirectories(jetified);
        Set<FileMapping> files = new HashSet<>();
        for (File f : support.listFiles()) files.add(new FileMapping(f, jetified.resolve(f.getName()).toFile()));
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null)
                .transform2(files, true, false);
        for (File f : jetified.toFile().listFiles()) if (f.getName().endsWith(".aar")) aars.add(f);

        if (Files.exists(unpacked)) try (Stream<Path> s = Files.walk(unpacked)) {
            s.sorted(Collections.reverseOrder()).forEach(p -> p.toFile().delete());
        }
        StringJoiner res = new StringJoiner(" ");
        for (File f : aars) {
            Path dest = unpacked.resolve(f.getName().replaceAll("\\.aar$", ""));
            for (int i = 2; Files.exists(dest); i++) dest = unpacked.resolve(f.getName() + "-" + i);
            unzip(f, dest);
            Path resDir = dest.resolve("res");
            if (!Files.isDirectory(resDir)) continue;
            res.add("-S " + resDir);
            try (Stream<Path> s = Files.walk(resDir)) {
                for (Path x : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml"))::iterator) patch(x);
            }
        }
        Files.writeString(out.resolve("aapt.properties"), "aapt.res=" + res + "\n");
    }

    /** aapt v1 rejects three aapt2-isms found in newer AARs. */
    static void patch(Path xml) throws Exception {
        String s = Files.readString(xml), t = s;
        if (xml.getParent().getFileName().toString().startsWith("values")) {
            t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")     // <id name=".."/>
                 .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:"); // re-typed framework attr
        } else {
            t = t.replace("=\"@id/", "=\"@+id/");                                                 // forward @id/ reference
        }
        if (!t.equals(s)) Files.writeString(xml, t);
    }

    static void unzip(File zip, Path dest) throws Exception {
        try (ZipFile z = new ZipFile(zip)) {
            for (ZipEntry e : Collections.list(z.entries())) {
                Path p = dest.resolve(e.getName()).normalize();
                if (!p.startsWith(dest) || e.isDirectory()) continue;
                Files.createDirectories(p.getParent());
                try (InputStream in = z.getInputStream(e)) { Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING); }
            }
        }
    }

    static void libraryR(Path appRTxt, Path aarDir, Path out) throws Exception {
        Map<String, String[]> app = new HashMap<>();                 // "type name" -> {int|int[], value}
        for (String l : Files.readAllLines(appRTxt)) {
            String[] p = l.split(" ", 4);
            if (p.length == 4) app.put(p[1] + " " + p[2], new String[] {p[0], p[3]});
        }
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        try (Stream<Path> dirs = Files.list(aarDir)) {
            for (Path d : (Iterable<Path>) dirs::iterator) {
                Path rtxt = d.resolve("R.txt");
                if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
                Matcher m = pkg.matcher(Files.readString(d.resolve("AndroidManifest.xml")));
                if (!m.find()) continue;
                Map<String, StringBuilder> types = new TreeMap<>();
                for (String l : Files.readAllLines(rtxt)) {
                    String[] p = l.split(" ", 4);
                    String[] v = p.length < 3 ? null : app.get(p[1] + " " + p[2]);
                    if (v == null) continue;   // e.g. an old support-library symbol that androidx dropped
                    types.computeIfAbsent(p[1], k -> new StringBuilder()).append("    public static final ")
                         .append(v[0]).append(' ').append(p[2]).append(" = ").append(v[1]).append(";\n");
                }
                StringBuilder src = new StringBuilder("package " + m.group(1) + ";\n\npublic final class R {\n");
                types.forEach((t, b) -> src.append("  public static final class ").append(t).append(" {\n").append(b).append("  }\n"));
                Path file = out.resolve(m.group(1).replace('.', '/')).resolve("R.java");
                Files.createDirectories(file.getParent());
                Files.writeString(file, src.append("}\n").toString());
            }
        }
    }
}
