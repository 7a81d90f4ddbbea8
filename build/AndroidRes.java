// Android resource step of the Maven build, run by maven-antrun-plugin as a single-file Java program:
//   java build/AndroidRes.java prepare key=value...        (every build, generate-sources phase; see pom.xml)
//   java build/AndroidRes.java framework-ext framework=<framework-res.apk> androidAll=<android-all.jar> out=<xml>
//        (prepare runs this itself with frameworkExt=auto; by hand only to look at or commit the list)
// It needs only the JDK and Debian's aapt (package aapt) and framework-res.apk (package android-framework-res).
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Options parsed from the key=value arguments, where a key given twice keeps its last value.
 * prepare puts "out" here before calling frameworkExt, which reads it through arg, so both
 * commands share this map.
 */
public class AndroidRes {
    static final Map<String, String> A = new HashMap<>();

    /**
     * Lookup for required options: a missing key stops the run with the key named. Optional ones
     * are read with A.get or getOrDefault instead.
     */
    static String arg(String k) {
        String v = A.get(k);
        if (v == null) throw new IllegalArgumentException("missing argument " + k + "=...");
        return v;
    }

    public static void main(String[] args) throws Exception {
        // args[0] is the command and every later argument is an option. With no arguments at all,
        // copyOfRange(args, 1, 0) throws because from exceeds to.
        for (String s : Arrays.copyOfRange(args, 1, args.length)) {
            int i = s.indexOf('=');
            // Splits at the first '=' only, so "a=b=c" gives key a and value b=c. An argument
            // without '=' gives i = -1, and substring then throws.
            A.put(s.substring(0, i), s.substring(i + 1));
        }
        switch (args[0]) {
            case "prepare" -> prepare();
            case "framework-ext" -> frameworkExt();
            default -> throw new IllegalArgumentException(args[0]);
        }
    }

    // ---------------------------------------------------------------- prepare
    static void prepare() throws Exception {
        Path work = Path.of(arg("work")), classes = Path.of(arg("classes")), testClasses = Path.of(arg("testClasses"));
        List<Path> aars = readList(Path.of(arg("aars"))), testAars = readList(Path.of(arg("testAars")));
        // Holds path, size and modification time of every AAR in list order, plus this script's
        // modification time. Adding, removing, reordering or updating an AAR, or editing this
        // file, therefore forces a fresh unpack.
        String fp = fingerprint(aars) + "|" + fingerprint(testAars) + "|" + Files.getLastModifiedTime(thisFile());
        // One stamp sits in work and one in classes, so cleaning either directory alone breaks the
        // match and the classes are extracted again.
        Path fpFile = work.resolve(".fingerprint"), classesStamp = classes.resolve(".aar-fingerprint");
        List<Path> libDirs = new ArrayList<>();
        // The three-digit index keeps names unique and in list order even when stems are equal:
        // index 7 of .../androidx/core/core/1.5.0/core-1.5.0.aar gives
        // 007-androidx.core.core-1.5.0. libDirs is built before the check because the link step
        // uses it on every run.
        for (int i = 0; i < aars.size(); i++) libDirs.add(work.resolve(String.format("%03d-%s", i, stem(aars.get(i)))));
        if (!(Files.exists(fpFile) && Files.readString(fpFile).equals(fp) && Files.exists(classesStamp)
                && Files.readString(classesStamp).equals(fp))) {
            long t0 = System.currentTimeMillis();
            // Wiping work drops directories of AARs no longer listed and the old stamp, so a
            // failure part-way leaves no matching stamp and the next run starts over.
            deleteTree(work);
            Files.createDirectories(work);
            for (int i = 0; i < aars.size(); i++) unzipAar(aars.get(i), libDirs.get(i), classes);
            // Test-only AARs go under test- names outside libDirs, so only their classes are used;
            // their resources are neither patched nor linked.
            for (Path aar : testAars) unzipAar(aar, work.resolve("test-" + stem(aar)), testClasses);
            // Patching runs only on freshly unpacked copies. The stamps written after it mark that
            // patched state, which later runs with an unchanged fingerprint reuse as is.
            patchLibraryResources(libDirs);
            Files.writeString(fpFile, fp);
            Files.createDirectories(classes);
            Files.writeString(classesStamp, fp);
            System.out.printf("AndroidRes: %d AARs (+%d test-only) unpacked and patched in %d ms%n",
                    aars.size(), testAars.size(), System.currentTimeMillis() - t0);
        }

        // the app's own res: linked from a patched copy (same "@id/ -> "@+id/ rule as for libraries)
        Path appRes = work.resolve("app-res");
        // The app's res is copied and patched on every run, outside the fingerprint check, because
        // its changes are not in the fingerprint. Deleting first drops files removed from the
        // source.
        deleteTree(appRes);
        copyTree(Path.of(arg("appRes")), appRes);
        try (Stream<Path> s = Files.walk(appRes)) {
            // values* directories are skipped, judged by the parent directory's name, so
            // res/values-night/x.xml is left alone. An empty macro map is passed because app
            // values are never scanned for macros.
            for (Path f : s.filter(p -> p.toString().endsWith(".xml")).toList())
                if (!f.getParent().getFileName().toString().startsWith("values")) patchNonValues(f, Map.of());
        }

        Path rOut = Path.of(arg("rOut")), apk = Path.of(arg("apk"));
        // rOut is emptied so R.java files of packages no longer linked do not remain.
        deleteTree(rOut);
        Files.createDirectories(rOut);
        // The aapt binary defaults to the one on PATH. -m with -J writes R.java into package
        // directories.
        List<String> cmd = new ArrayList<>(List.of(A.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors", "-M", arg("manifest"), "-I", arg("framework")));
        String ext = A.get("frameworkExt");
        if ("auto".equals(ext)) { // generated from android-all (androidAll=...) into target/, once per clean build
            Path xml = work.resolve("framework-ext/res/values/framework-ext.xml");
            // frameworkExt writes to arg("out"), so the target path goes into A first. The XML is
            // generated only while it is absent, which means once after each wipe of work.
            if (!Files.exists(xml)) { A.put("out", xml.toString()); frameworkExt(); }
            ext = work.resolve("framework-ext").toString();
        }
        // A frameworkExt path that is not an existing directory is skipped. Otherwise the
        // extension is packaged into an APK and added as a second -I after the framework.
        if (ext != null && Files.isDirectory(Path.of(ext))) cmd.addAll(List.of("-I", buildFrameworkExt(Path.of(ext), work).toString()));
        cmd.addAll(List.of("-S", appRes.toString()));
        // App res comes first, then each library in libDirs order; a library whose res directory
        // is missing or empty gets no -S.
        for (Path d : libDirs) if (nonEmptyDir(d.resolve("res"))) cmd.addAll(List.of("-S", d.resolve("res").toString()));
        // --output-text-symbols writes R.txt into work, and writeLibraryRClasses reads it after
        // the link.
        cmd.addAll(List.of("-J", rOut.toString(), "--output-text-symbols", work.toString(), "-F", apk.toString()));
        boolean extraPackages = "extra-packages".equals(A.get("rMode"));
        if (extraPackages) { // the same full R (every symbol) once more in each library package: simpler, much bigger
            Set<String> pk = new TreeSet<>();
            for (Path d : libDirs) {
                Path rtxt = d.resolve("R.txt"), man = d.resolve("AndroidManifest.xml");
                // Only libraries with a non-empty R.txt and a manifest count. The first
                // package="..." in the manifest is taken as the package.
                if (!Files.exists(rtxt) || Files.size(rtxt) == 0 || !Files.exists(man)) continue;
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
                // The app's own package is left out. The TreeSet drops duplicates and sorts, so
                // the colon-joined list is the same on every run.
                if (m.find() && !m.group(1).equals(arg("package"))) pk.add(m.group(1));
            }
            if (!pk.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", pk)));
        }
        if (A.containsKey("assets")) cmd.addAll(List.of("-A", A.get("assets")));
        // The command is saved for running by hand; it is joined with plain spaces and no quoting.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        run(cmd);

        // Without extra-packages, each library package gets an R class holding only its own
        // symbols, with values taken from the linked R.txt.
        if (!extraPackages) writeLibraryRClasses(work.resolve("R.txt"), libDirs, rOut, arg("package"));

        Path tc = Path.of(arg("testConfig"));
        Files.createDirectories(tc.getParent());
        // Paths are made absolute so the file gives the same result whatever directory the reader
        // starts in.
        Files.writeString(tc, "android_merged_manifest=" + Path.of(arg("manifest")).toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=" + arg("package") + "\n");
    }

    static List<Path> readList(Path f) throws IOException {
        if (!Files.exists(f)) return List.of();
        // A missing list file means no AARs. Entries are split on the platform path separator
        // after trimming, and blanks are dropped, so an empty file also gives an empty list.
        return Arrays.stream(Files.readString(f).trim().split(Pattern.quote(File.pathSeparator)))
                .filter(s -> !s.isBlank()).map(Path::of).collect(Collectors.toList());
    }

    static String fingerprint(List<Path> files) throws IOException {
        StringBuilder b = new StringBuilder();
        // Each file adds path:size:mtime; so a change of size, time or order changes the result. A
        // listed file that does not exist makes Files.size throw.
        for (Path p : files) b.append(p).append(':').append(Files.size(p)).append(':').append(Files.getLastModifiedTime(p)).append(';');
        return b.toString();
    }

    static Path thisFile() {
        // Relative to the working directory unless self= names another path; prepare's
        // getLastModifiedTime fails if the file is not there.
        return Path.of(A.getOrDefault("self", "build/AndroidRes.java"));
    }

    static String stem(Path aar) { // .../androidx/core/core/1.5.0/core-1.5.0.aar -> androidx.core.core-1.5.0
        String f = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        // p is the artifact directory, two levels above the file in a Maven repository layout
        // (version directory, then artifact).
        Path p = aar.getParent() == null ? null : aar.getParent().getParent(); // artifact dir
        if (p != null && p.getParent() != null) {
            List<String> g = new ArrayList<>();
            Path q = p.getParent();
            // Walks up at most four group segments and stops at a directory named repository or at
            // the root. For .../repository/androidx/core/core/1.5.0/core-1.5.0.aar it collects
            // androidx and core; a deeper group keeps only its last four segments.
            for (int i = 0; i < 4 && q != null && q.getFileName() != null && !q.getFileName().toString().equals("repository"); i++, q = q.getParent())
                g.add(0, q.getFileName().toString());
            return String.join(".", g) + "." + f;
        }
        // Paths too short for that layout, such as x/y/a.aar, give only the stem a.
        return f;
    }

    /** Unzips the AAR into dir; classes.jar and libs/*.jar go (unpacked) into classesDir. */
    static void unzipAar(Path aar, Path dir, Path classesDir) throws IOException {
        Files.createDirectories(dir);
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                // Entries containing .. are skipped so nothing is written outside dir. Directory
                // entries are skipped because parents are created for each file.
                if (e.isDirectory() || n.contains("..")) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    // The nested jar is read straight from the outer stream, which ends at the
                    // current entry. The wrapper's empty close keeps z open if the inner stream is
                    // closed. These jars are not written into dir.
                    extractClasses(new ZipInputStream(new FilterInputStream(z) { public void close() {} }), classesDir);
                } else {
                    Path out = dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void extractClasses(ZipInputStream jar, Path classesDir) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // module-info.class in target/classes would make surefire/javac treat the app as a module
            if (e.isDirectory() || n.contains("..") || n.endsWith("module-info.class") || n.equals("META-INF/MANIFEST.MF")
                    || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
            Path out = classesDir.resolve(n);
            Files.createDirectories(out.getParent());
            // All AARs share classesDir, so for a class present in two jars, the copy extracted
            // last is kept.
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // aapt (v1) does not read some things that AGP's aapt2 writes into AARs; rewrite them.
    static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    /**
     * Collects macro definitions from the values files of all libraries before rewriting any file.
     * A library can therefore use a macro defined in another, and the definitions are read before
     * the removal below erases them.
     */
    static void patchLibraryResources(List<Path> libDirs) throws IOException {
        List<Path> values = new ArrayList<>(), others = new ArrayList<>();
        for (Path d : libDirs) {
            Path res = d.resolve("res");
            if (!Files.isDirectory(res)) continue;
            try (Stream<Path> s = Files.walk(res)) {
                for (Path f : s.filter(p -> p.toString().endsWith(".xml")).toList())
                    (f.getParent().getFileName().toString().startsWith("values") ? values : others).add(f);
            }
        }
        Map<String, String> macros = new HashMap<>();
        for (Path f : values) {
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : values) {
            String s = Files.readString(f), o = s;
            s = MACRO.matcher(s).replaceAll("");                                              // <macro> (aapt2 only)
            s = s.replaceAll("<id name=(\"[^\"]*\")\\s*/>", "<item type=\"id\" name=$1/>");     // <id name=".."/>
            s = s.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:"); // format on android:attr
            // <dimen name="w">30%p</dimen> becomes <item name="w" type="dimen"
            // format="fraction">30%p</item>. A bare number such as 0 matches too.
            s = s.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+%p?)</dimen>",                 // 30% as a dimen
                    "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            // Expansion uses the map from all libraries; names not in it stay as written.
            s = expandMacros(s, macros);
            // Files are written only when something changed, so untouched files keep their
            // timestamps.
            if (!s.equals(o)) Files.writeString(f, s);
        }
        for (Path f : others) patchNonValues(f, macros);
    }

    static String expandMacros(String s, Map<String, String> macros) {
        if (!s.contains("@macro/")) return s;
        // quoteReplacement keeps $ and backslash in a body literal. With m defined as @string/x,
        // @macro/m becomes @string/x, and a name not in the map is put back unchanged.
        return MACRO_REF.matcher(s).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
    }

    /** aapt (v1) only resolves @id/x when x was declared before: declare it wherever it is used. */
    static void patchNonValues(Path f, Map<String, String> macros) throws IOException {
        String s = Files.readString(f), o = s;
        // Only references that open an attribute value match: android:layout_below="@id/title"
        // becomes "@+id/title", while "@android:id/..." is untouched. The result no longer
        // contains "@id/, so a second run changes nothing.
        s = expandMacros(s.replace("\"@id/", "\"@+id/"), macros);
        if (!s.equals(o)) Files.writeString(f, s);
    }

    static Path buildFrameworkExt(Path extDir, Path work) throws Exception {
        Path apk = work.resolve("framework-ext.apk"), manifest = work.resolve("framework-ext-manifest/AndroidManifest.xml");
        Files.createDirectories(manifest.getParent());
        // A minimal manifest with package android is rewritten each time, and the APK is rebuilt
        // on every prepare run.
        Files.writeString(manifest, "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // -x: package id 0x01, so that the public ids below are the framework's own
        run(List.of(A.getOrDefault("aapt", "aapt"), "package", "-f", "-x", "-M", manifest.toString(),
                "-S", extDir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    /** R.java for each library package, with that library's symbols (from its R.txt) and the app's final ids. */
    static void writeLibraryRClasses(Path appRTxt, List<Path> libDirs, Path rOut, String appPackage) throws IOException {
        Map<String, String> ids = new HashMap<>(); // "type name" -> "int[] ... {..}" / "int ... 0x.."
        for (String l : Files.readAllLines(appRTxt)) {
            // The limit of 4 keeps a styleable array value whole with its spaces. "int string
            // app_name 0x7f120001" gives key "string app_name" and value "int 0x7f120001"; lines
            // with fewer parts are ignored.
            String[] p = l.split(" ", 4);
            if (p.length == 4) ids.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        Map<String, TreeMap<String, TreeSet<String>>> byPackage = new TreeMap<>();
        for (Path d : libDirs) {
            Path rtxt = d.resolve("R.txt"), man = d.resolve("AndroidManifest.xml");
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0 || !Files.exists(man)) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
            // Libraries with no package attribute, or with the app's own package, get no class
            // here; aapt already writes the app's R.java.
            if (!m.find() || m.group(1).equals(appPackage)) continue;
            // Sorted maps and sets give stable output. Libraries that declare the same package
            // merge into one class, and each symbol appears once.
            var types = byPackage.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            for (String l : Files.readAllLines(rtxt)) {
                String[] p = l.split(" ", 4);
                if (p.length == 4) types.computeIfAbsent(p[1], k -> new TreeSet<>()).add(p[2]);
            }
        }
        int missing = 0;
        for (var e : byPackage.entrySet()) {
            StringBuilder b = new StringBuilder("/* generated by build/AndroidRes.java from R.txt */\npackage ")
                    .append(e.getKey()).append(";\n\npublic final class R {\n");
            for (var t : e.getValue().entrySet()) {
                b.append("    public static final class ").append(t.getKey()).append(" {\n");
                for (String name : t.getValue()) {
                    String v = ids.get(t.getKey() + " " + name);
                    // A library symbol absent from the linked table is counted and left out of the
                    // class.
                    if (v == null) { missing++; continue; }
                    // substring(6) strips "int[] " and substring(4) strips "int ", so "int
                    // 0x7f120001" becomes the literal 0x7f120001.
                    if (v.startsWith("int[] ")) b.append("        public static final int[] ").append(name).append(" = ")
                            .append(v.substring(6).trim()).append(";\n");
                    else b.append("        public static final int ").append(name).append(" = ").append(v.substring(4)).append(";\n");
                }
                b.append("    }\n");
            }
            b.append("}\n");
            // Package dots become directories under rOut, the layout that aapt -m uses for the
            // app's R.java.
            Path f = rOut.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, b.toString());
        }
        System.out.printf("AndroidRes: R.java for %s and %d library packages%s%n", appPackage, byPackage.size(),
                missing == 0 ? "" : " (" + missing + " library symbols not in the linked table, left out)");
    }

    // ---------------------------------------------------------------- framework-ext
    /** Writes res/values/public.xml declaring, at their real ids, the android: resources that
     *  android-all (API 35) has and Debian's framework-res.apk (API 29) lacks. */
    static void frameworkExt() throws Exception {
        Set<String> known = new HashSet<>();
        Map<String, Integer> typeIds = new HashMap<>();
        Process p = new ProcessBuilder(A.getOrDefault("aapt", "aapt"), "dump", "resources", arg("framework"))
                .redirectErrorStream(true).start();
        // The two hex digits after 0x01 are the type id. Each name is stored with . replaced by _
        // so it matches the Java field names read from android-all below.
        Matcher m = Pattern.compile("spec resource 0x01([0-9a-f]{2})[0-9a-f]{4} android:([a-z]+)/([A-Za-z0-9_.]+):")
                .matcher(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        while (m.find()) {
            known.add(m.group(2) + "/" + m.group(3).replace('.', '_'));
            typeIds.put(m.group(2), Integer.parseInt(m.group(1), 16));
        }
        // The whole output is read before waitFor, so a full pipe cannot block aapt; the exit code
        // is checked only after parsing.
        if (p.waitFor() != 0) throw new IllegalStateException("failed (" + p.exitValue() + "): aapt dump resources " + arg("framework"));
        Map<String, String> formats = new HashMap<>();
        // attrFormats lists comma-separated name:format pairs and defaults to lStar:float; a pair
        // without a colon throws. Named attributes get that format instead of the broad one below.
        for (String f : A.getOrDefault("attrFormats", "lStar:float").split(",")) formats.put(f.split(":")[0], f.split(":")[1]);
        StringBuilder defs = new StringBuilder(), pub = new StringBuilder();
        int n = 0;
        // The null parent leaves only the JDK's own classes, so android.R classes come from
        // android-all alone.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{Path.of(arg("androidAll")).toUri().toURL()}, null)) {
            for (String type : List.of("attr", "color", "dimen", "string", "integer", "bool", "id", "style", "drawable")) {
                Class<?> c;
                try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
                for (var f : c.getFields()) {
                    // Only int fields count, and names framework-res already has are skipped, so
                    // the output holds only the additions.
                    if (f.getType() != int.class || known.contains(type + "/" + f.getName())) continue;
                    int id = f.getInt(null);
                    // An id is kept only when its package byte is 1 and its type byte equals the
                    // one framework-res uses for that type. A type that framework-res lacks maps
                    // to -1, so none of its ids are kept.
                    if ((id >>> 24) != 1 || ((id >> 16) & 0xff) != typeIds.getOrDefault(type, -1)) continue; // staged ids
                    // Style fields use _ where resource names use ., so the name is turned back;
                    // other types keep the field name.
                    String name = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
                    // The public entry pins the id from android-all, and defs gives the same name
                    // a placeholder definition of its type.
                    pub.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
                    defs.append(switch (type) {
                        case "attr" -> "    <attr name=\"" + name + "\" format=\"" + formats.getOrDefault(name,
                                "reference|string|integer|boolean|color|float|dimension|fraction") + "\"/>\n";
                        case "color", "drawable" -> "    <" + type + " name=\"" + name + "\">#00000000</" + type + ">\n";
                        case "dimen" -> "    <dimen name=\"" + name + "\">0dp</dimen>\n";
                        case "string" -> "    <string name=\"" + name + "\">\"\"</string>\n";
                        case "integer" -> "    <integer name=\"" + name + "\">0</integer>\n";
                        case "bool" -> "    <bool name=\"" + name + "\">false</bool>\n";
                        case "id" -> "    <item type=\"id\" name=\"" + name + "\"/>\n";
                        default -> "    <style name=\"" + name + "\"/>\n";
                    });
                    n++;
                }
            }
        }
        Path out = Path.of(arg("out"));
        Files.createDirectories(out.getParent());
        Files.writeString(out, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated by build/AndroidRes.java framework-ext:"
                + " android: resources of API 30-35 (ids from android-all), for linking with aapt against API 29 -->\n<resources>\n"
                + defs + pub + "</resources>\n");
        System.out.println("framework-ext: " + n + " resources -> " + out);
    }

    // ---------------------------------------------------------------- helpers
    static void run(List<String> cmd) throws Exception {
        // stderr is merged into stdout and read in full before waiting, so aapt cannot block on a
        // full pipe and messages keep their order.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // framework-ext.apk extends package 0x01: aapt warns about it for every type; drop that noise
        out.lines().filter(l -> !l.contains("entry count inconsistent") && !l.contains("is beyond type entryCount")
                && !l.matches(".*Entry identifier 0x[0-9a-f]+ is larger than entry count.*")
                && !l.contains("Package not found for resource #01")).forEach(System.out::println);
        // The filtered output is printed first, then a nonzero exit fails with the full command in
        // the message.
        if (p.waitFor() != 0) throw new IllegalStateException("failed (" + p.exitValue() + "): " + String.join(" ", cmd));
    }

    static boolean nonEmptyDir(Path d) throws IOException {
        if (!Files.isDirectory(d)) return false;
        try (Stream<Path> s = Files.list(d)) { return s.findAny().isPresent(); }
    }

    static void copyTree(Path from, Path to) throws IOException {
        // A missing source still yields an empty target, so the -S directory given to aapt exists.
        if (!Files.exists(from)) { Files.createDirectories(to); return; }
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.toList()) {
                // Resolving the relative path as a string works even when the two paths belong to
                // different file systems. walk lists a directory before its contents, so parents
                // exist before files are copied.
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(t);
                else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // In reverse order a/b sorts before a, so each directory is already empty when it is
            // deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
