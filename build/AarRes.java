/*
 * Links an app's resources with those of its AAR libraries through aapt 1 and writes R sources, a
 * resource package and an optional test config. First it optionally unpacks AAR archives and their
 * jars. Then it reads the framework's attribute names. A first pass collects every macro from all
 * AARs, and a second pass writes rewritten copies of each AAR's res folders into workDir. Next it
 * runs aapt package over the app res plus those copies, and finally rewrites the library R files
 * as stubs. The second pass must start only after the first pass is complete, since a file may use
 * a macro defined in another AAR. The static stats map is filled by every count call along the
 * way.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Links the app's resources with those of its unpacked AARs using Debian's aapt (v1, API 29
 * framework-res), generating R.java for the app and every library package, a resources.ap_
 * and Robolectric's test_config.properties.
 *
 * Run with the JDK's single-file launcher:  java build/AarRes.java key=value...
 *   aarFiles=   folder of .aar files (maven-dependency-plugin copy-dependencies, includeTypes=aar)
 *   aarDir=     where each is unpacked, one sub-folder per AAR (res/, AndroidManifest.xml, R.txt)
 *   classesOut= where the classes of every AAR's classes.jar and libs/*.jar are extracted
 *               (target/classes, which is on the compile and test class paths)
 *   testAarFiles=, testClassesOut= (optional) the same for test-only AARs (no resources)
 *   workDir=    where the made-linkable copies of the AAR res/ folders go
 *   manifest=   the app's AndroidManifest.xml
 *   res=        the app's res/ folder
 *   assets=     (optional) the app's assets/ folder
 *   framework=  framework-res.apk for aapt -I
 *   gen=        output folder for R.java files
 *   apk=        output resources.ap_
 *   testConfig= output com/android/tools/test_config.properties (optional)
 *   maxApi=     drop -vNN qualifier folders above this (default 29)
 *   rStubs=     true (default): each library R is written as a stub whose nested classes extend
 *               the app R's (made non-final), so javac compiles one full R instead of one per
 *               library; library bytecode's getstatic lib/R$attr.x resolves to the inherited field
 *
 * aapt 1 cannot read what aapt2-era libraries ship; the copies are changed like this:
 *   <id name="x"/>                    -> <item type="id" name="x"/>
 *   <macro name="m">v</macro>          -> removed, @macro/m replaced by v everywhere
 *   <dimen name="d">30%</dimen>        -> <item type="dimen" format="fraction" name="d">30%</item>
 *   "@id/x" in layouts etc.           -> "@+id/x" (aapt 1 rejects forward references)
 *   styleable <attr name="android:a" format=".."/> -> format dropped
 *   styleable <attr name="android:a"/> unknown to the framework (e.g. lStar, API 31)
 *                                      -> <attr name="android_a"/>, a placeholder app attr,
 *                                         so R.styleable.X_android_a still exists
 *   style <item name="android:a"> unknown to the framework -> dropped
 *   folders qualified -vNN with NN > maxApi -> skipped
 */
public class AarRes {
    /**
     * Change counts keyed by kind, with each value stored as a decimal string; the TreeMap prints
     * the keys sorted in the summary line.
     */
    static final Map<String, String> stats = new TreeMap<>();

    static void count(String k, int n) {
        // The first call stores n; later calls parse both strings and add them, e.g. "3" and "2"
        // become "5".
        stats.merge(k, String.valueOf(n), (a, b) -> String.valueOf(Integer.parseInt(a) + Integer.parseInt(b)));
    }

    public static void main(String[] argv) throws Exception {
        Map<String, String> a = new HashMap<>();
        for (String s : argv) {
            // Splits at the first '=', so a value may itself contain '=', e.g. maxApi=29 maps
            // maxApi to 29.
            int i = s.indexOf('=');
            a.put(s.substring(0, i), s.substring(i + 1));
        }
        Path aarDir = Paths.get(a.get("aarDir"));
        Path work = Paths.get(a.get("workDir"));
        Path gen = Paths.get(a.get("gen"));
        Path apk = Paths.get(a.get("apk"));
        String framework = a.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
        int maxApi = Integer.parseInt(a.getOrDefault("maxApi", "29"));

        // Unpacking must run before aarDir is listed below, because unpack empties and refills
        // that folder.
        if (a.containsKey("aarFiles")) unpack(Paths.get(a.get("aarFiles")), aarDir, Paths.get(a.get("classesOut")));
        // Test AARs go to a sibling folder named testAarFiles plus "-unpacked", never to aarDir,
        // so only their classes are used and none of their resources.
        if (a.containsKey("testAarFiles"))
            unpack(Paths.get(a.get("testAarFiles")), Paths.get(a.get("testAarFiles") + "-unpacked"), Paths.get(a.get("testClassesOut")));
        // Read before the copy pass because fixValues uses this set to keep, placeholder or drop
        // android: attributes.
        Set<String> fwAttrs = frameworkAttrs(framework);
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            // Sorting fixes the order of the macro pass, of the -S folders and of the extra
            // packages from run to run.
            aars = s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }

        // pass 1: macros
        Pattern macroRe = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
        // A name defined by several AARs keeps the last definition in sorted folder order.
        Map<String, String> macros = new HashMap<>();
        for (Path aar : aars) {
            for (Path f : valuesFiles(aar.resolve("res"))) {
                Matcher m = macroRe.matcher(read(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }

        // pass 2: linkable copies
        deleteTree(work);
        // The folder is emptied first so copies from an earlier run are never linked again.
        Files.createDirectories(work);
        // Filled by fixStyleableAttr during the copy pass; sorted, so the placeholder file comes
        // out in a fixed order.
        Set<String> placeholders = new TreeSet<>();
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // Matches -v plus digits at the end of a folder name or before another '-', e.g.
        // values-v31 or values-night-v31, capturing 31.
        Pattern api = Pattern.compile("-v(\\d+)(?=$|-)");
        for (Path aar : aars) {
            Path res = aar.resolve("res");
            String name = aar.getFileName().toString();
            Path man = aar.resolve("AndroidManifest.xml");
            Path rtxt = aar.resolve("R.txt");
            // A library gets an extra R package only when it ships a non-empty R.txt and a
            // manifest. This check comes before the res test, so an AAR without res/ can still add
            // its package.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0 && Files.exists(man)) {
                Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(read(man));
                // Duplicate package names are kept once, in first-seen order.
                if (pm.find() && !packages.contains(pm.group(1))) packages.add(pm.group(1));
            }
            if (!Files.isDirectory(res)) continue;
            Path dstRes = work.resolve(name).resolve("res");
            List<Path> dirs;
            try (Stream<Path> s = Files.list(res)) {
                dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
            }
            // Set once any file is written, so a library whose res folders are all empty or
            // skipped adds no -S folder.
            boolean any = false;
            for (Path d : dirs) {
                String dn = d.getFileName().toString();
                Matcher am = api.matcher(dn);
                // With maxApi 29, values-v31 gives 31 > 29 and the whole folder is skipped;
                // values-v21 is copied.
                if (am.find() && Integer.parseInt(am.group(1)) > maxApi) {
                    count("skipped_dirs", 1);
                    continue;
                }
                Path dd = dstRes.resolve(dn);
                Files.createDirectories(dd);
                List<Path> files;
                try (Stream<Path> s = Files.list(d)) {
                    files = s.sorted().collect(Collectors.toList());
                }
                for (Path f : files) {
                    Path out = dd.resolve(f.getFileName().toString());
                    // Only XML is rewritten as text; every other file, such as images, is copied
                    // byte for byte.
                    if (f.toString().endsWith(".xml")) {
                        String s = read(f);
                        // Values files get the structural fixes. In other XML, only "@id/ right
                        // after a quote becomes "@+id/, so only attribute values that start with
                        // it change.
                        if (dn.startsWith("values")) s = fixValues(s, macroRe, fwAttrs, placeholders);
                        else s = count("id_forward", s, "\"@id/", "\"@+id/");
                        // Runs after fixValues, which has already removed the macro definitions,
                        // so only references are left to expand.
                        s = expandMacros(s, macros);
                        Files.writeString(out, s, StandardCharsets.UTF_8);
                    } else {
                        Files.copy(f, out);
                    }
                    any = true;
                }
            }
            if (any) resDirs.add(dstRes.toString());
        }
        // The placeholder folder is written only when some styleable named an android: attribute
        // the framework lacks.
        if (!placeholders.isEmpty()) {
            Path pv = work.resolve("_placeholders/res/values");
            Files.createDirectories(pv);
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String p : placeholders)
                sb.append("    <attr name=\"android_").append(p).append("\" format=\"float|integer|boolean|color|dimension|string|reference\"/>\n");
            sb.append("</resources>\n");
            Files.writeString(pv.resolve("aar_res_placeholders.xml"), sb.toString());
            // Added after all library copies, as the last -S folder.
            resDirs.add(work.resolve("_placeholders/res").toString());
        }

        // aapt
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(apk.toAbsolutePath().getParent());
        // -m writes R.java into package folders under -J. --auto-add-overlay lets the later -S
        // folders add resources that the app res does not declare.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", a.get("manifest"), "-I", framework, "-S", a.get("res")));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        if (a.containsKey("assets") && Files.isDirectory(Paths.get(a.get("assets")))) {
            cmd.add("-A"); cmd.add(a.get("assets"));
        }
        cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString()));
        // Makes aapt also write an R.java for each library package, with the names joined by ':'.
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        // Printed before aapt runs, so stats holds only the counts from the copy pass.
        System.out.println("[AarRes] " + aars.size() + " AARs, " + resDirs.size() + " res folders, "
                + packages.size() + " library R packages; changes: " + stats
                + (placeholders.isEmpty() ? "" : "; placeholder attrs for android:" + placeholders));
        // Saved so the failure message can point to the exact command; the arguments are joined
        // with spaces and left unquoted.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        // inheritIO sends aapt's output and errors straight to this process's console.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) throw new RuntimeException("aapt failed with exit code " + rc + "; command in " + work.resolve("aapt-command.txt"));

        if (Boolean.parseBoolean(a.getOrDefault("rStubs", "true"))) {
            // manifestPackage returns "" when the manifest has no package attribute.
            String appPkg = manifestPackage(Paths.get(a.get("manifest")));
            Path appR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
            String r = read(appR);
            List<String> nested = new ArrayList<>();
            // Nested class names are collected before the rewrite below, because they are matched
            // by their final modifier.
            Matcher nm = Pattern.compile("public static final class (\\w+) \\{").matcher(r);
            while (nm.find()) nested.add(nm.group(1));
            // Dropping final lets the stubs' nested classes extend the app R's nested classes.
            Files.writeString(appR, r.replaceAll("public static final class (\\w+) \\{", "public static class $1 {"));
            for (String pkg : packages) {
                // Skipped so the app's own full R.java is not overwritten by a stub.
                if (pkg.equals(appPkg)) continue;
                StringBuilder sb = new StringBuilder("/* stub written by AarRes: fields are inherited from " + appPkg + ".R */\n");
                sb.append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
                for (String n : nested)
                    sb.append("    public static final class ").append(n).append(" extends ").append(appPkg).append(".R.").append(n).append(" { private ").append(n).append("() {} }\n");
                sb.append("}\n");
                // Replaces the full R.java that aapt wrote for this package under gen.
                Files.writeString(gen.resolve(pkg.replace('.', '/')).resolve("R.java"), sb.toString());
            }
        }

        if (a.containsKey("testConfig")) {
            Path tc = Paths.get(a.get("testConfig"));
            Files.createDirectories(tc.getParent());
            String pkg = manifestPackage(Paths.get(a.get("manifest")));
            // Absolute paths keep the properties valid from any working directory; the assets key
            // is written only when the assets folder exists.
            String props = "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                    + "android_merged_manifest=" + Paths.get(a.get("manifest")).toAbsolutePath() + "\n"
                    + (a.containsKey("assets") && Files.isDirectory(Paths.get(a.get("assets"))) ? "android_merged_assets=" + Paths.get(a.get("assets")).toAbsolutePath() + "\n" : "")
                    + "android_custom_package=" + pkg + "\n";
            Files.writeString(tc, props);
        }
    }

    /** each x.aar -> dir/x/ ; classes.jar and libs/*.jar contents -> classesOut */
    static void unpack(Path files, Path dir, Path classesOut) throws IOException {
        // Only the unpack folder is cleared; classesOut is created but kept, and its files are
        // overwritten entry by entry.
        deleteTree(dir);
        Files.createDirectories(dir);
        Files.createDirectories(classesOut);
        // A missing input folder still leaves dir empty and classesOut created.
        if (!Files.isDirectory(files)) return;
        List<Path> aars;
        try (Stream<Path> s = Files.list(files)) {
            aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        int classes = 0;
        for (Path aar : aars) {
            String n = aar.getFileName().toString();
            // Strips the 4-character ".aar" suffix, e.g. core.aar unpacks into dir/core.
            Path d = dir.resolve(n.substring(0, n.length() - 4));
            // Directory entries are skipped because unzip creates parent folders itself.
            unzip(aar, d, e -> !e.endsWith("/"));
            List<Path> jars = new ArrayList<>();
            // classes.jar comes first, then libs jars in sorted order; a later jar's same-named
            // entry replaces an earlier one.
            if (Files.exists(d.resolve("classes.jar"))) jars.add(d.resolve("classes.jar"));
            if (Files.isDirectory(d.resolve("libs"))) try (Stream<Path> s = Files.list(d.resolve("libs"))) {
                s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
            for (Path j : jars)
                classes += unzip(j, classesOut, e -> !e.endsWith("/") && !e.equals("META-INF/MANIFEST.MF"));
        }
        System.out.println("[AarRes] unpacked " + aars.size() + " AARs from " + files + ", " + classes + " class-jar entries to " + classesOut);
    }

    /**
     * Returns how many entries the predicate accepted and were written.
     */
    static int unzip(Path zip, Path to, java.util.function.Predicate<String> want) throws IOException {
        int n = 0;
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            java.util.zip.ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                String name = e.getName();
                if (!want.test(name)) continue;
                Path out = to.resolve(name).normalize();
                // An entry whose normalized path leaves the target, e.g. ../x, aborts the whole
                // extraction with an IOException.
                if (!out.startsWith(to)) throw new IOException("bad entry " + name + " in " + zip);
                Files.createDirectories(out.getParent());
                // Reads only up to the end of the current entry, because ZipInputStream ends each
                // entry's stream there.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                n++;
            }
        }
        return n;
    }

    static String manifestPackage(Path man) throws IOException {
        // Takes the first package="..." anywhere in the file, not necessarily the one on the
        // manifest element.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(man));
        return m.find() ? m.group(1) : "";
    }

    static String fixValues(String s, Pattern macroRe, Set<String> fw, Set<String> placeholders) {
        s = count("id_tag", s, Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>"), "<item type=\"id\" name=\"$1\"/>");
        s = count("id_tag", s, Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*>([^<]*)</id>"), "<item type=\"id\" name=\"$1\">$2</item>");
        s = count("macro_def", s, macroRe, "");
        // Only bodies that are a plain number with % or %p change, e.g. 30% or -5.5%p; other
        // dimens stay as they are.
        s = count("dimen_fraction", s, Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-\\d.]+%p?)\\s*</dimen>"),
                "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // declare-styleable bodies
        Matcher ds = Pattern.compile("<declare-styleable\\b.*?</declare-styleable>", Pattern.DOTALL).matcher(s);
        StringBuilder sb = new StringBuilder();
        while (ds.find()) {
            String body = ds.group();
            // An attr with a body, such as enum or flag children, loses that body; [^>/] keeps
            // self-closing tags out of this pattern.
            body = replaceAll(body, Pattern.compile("(<attr\\s[^>/]*name=\"android:(\\w+)\"[^>/]*>).*?</attr>", Pattern.DOTALL),
                    m -> fixStyleableAttr(m.group(1), m.group(2), fw, placeholders));
            // Tags already rewritten by the step above match again but come out unchanged and
            // uncounted, because their format is gone.
            body = replaceAll(body, Pattern.compile("(<attr\\s[^>]*name=\"android:(\\w+)\"[^>]*/>)"),
                    m -> fixStyleableAttr(m.group(1), m.group(2), fw, placeholders));
            // quoteReplacement keeps any $ or \ in the body literal.
            ds.appendReplacement(sb, Matcher.quoteReplacement(body));
        }
        ds.appendTail(sb);
        s = sb.toString();
        // style items naming framework attrs that API maxApi lacks
        s = replaceAll(s, Pattern.compile("<item\\s+name=\"android:(\\w+)\"[^>]*?(?:/>|>.*?</item>)", Pattern.DOTALL),
                m -> {
                    if (fw.contains(m.group(1))) return m.group();
                    count("style_item_dropped:android:" + m.group(1), 1);
                    return "";
                });
        return s;
    }

    static String fixStyleableAttr(String tag, String name, Set<String> fw, Set<String> placeholders) {
        // An unknown name replaces the whole tag with a bare placeholder attr, dropping any other
        // attributes of the tag.
        if (!fw.contains(name)) {
            placeholders.add(name);
            count("styleable_placeholder", 1);
            return "<attr name=\"android_" + name + "\"/>";
        }
        String t = tag.replaceAll("\\s+format=\"[^\"]*\"", "");
        if (!t.equals(tag)) count("styleable_format_dropped", 1);
        // E.g. <attr name="android:textSize" format="dimension"> loses the format, then its final
        // '>' is cut and "/>" is appended, giving <attr name="android:textSize"/>.
        if (!t.endsWith("/>")) t = t.substring(0, t.length() - 1).trim() + "/>";
        return t;
    }

    static String expandMacros(String s, Map<String, String> macros) {
        // Up to 10 rounds expand macros whose values themselves contain @macro/ references; each
        // round counts its references again.
        for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
            s = replaceAll(s, Pattern.compile("@macro/([\\w.]+)"), m -> {
                count("macro_ref", 1);
                String v = macros.get(m.group(1));
                // An unknown macro stops the whole build.
                if (v == null) throw new RuntimeException("unknown macro " + m.group());
                return v;
            });
        }
        return s;
    }

    interface Fn { String apply(Matcher m); }

    static String replaceAll(String s, Pattern p, Fn f) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Counts the matches first and returns the input untouched when there are none. Otherwise the
     * replacement is a regex replacement string, so $1 refers to groups.
     */
    static String count(String key, String s, Pattern p, String repl) {
        Matcher m = p.matcher(s);
        int n = 0;
        while (m.find()) n++;
        if (n == 0) return s;
        count(key, n);
        return p.matcher(s).replaceAll(repl);
    }

    static String count(String key, String s, String lit, String repl) {
        // Split with limit -1 keeps trailing empty pieces, so pieces minus one equals the
        // occurrences, e.g. a"@id/x b"@id/y gives 3 pieces, so 2.
        int n = s.split(Pattern.quote(lit), -1).length - 1;
        if (n == 0) return s;
        count(key, n);
        return s.replace(lit, repl);
    }

    static Set<String> frameworkAttrs(String framework) throws Exception {
        // stderr is merged into stdout, so one reader drains all of aapt's output.
        Process p = new ProcessBuilder("aapt", "dump", "resources", framework).redirectErrorStream(true).start();
        Set<String> out = new HashSet<>();
        // Only attribute lines with this id prefix and exactly this flags value are collected.
        Pattern re = Pattern.compile("spec resource 0x0101[0-9a-f]{4} android:attr/(\\w+): flags=0x40000000");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                Matcher m = re.matcher(line);
                if (m.find()) out.add(m.group(1));
            }
        }
        // An empty set would turn every android: styleable attr into a placeholder, so it is
        // rejected along with a non-zero exit.
        if (p.waitFor() != 0 || out.isEmpty()) throw new RuntimeException("cannot read attrs of " + framework);
        return out;
    }

    static List<Path> valuesFiles(Path res) throws IOException {
        if (!Files.isDirectory(res)) return List.of();
        // Depth 2 reaches files directly inside res's folders; values-vNN folders above maxApi are
        // included, so their macros are still collected.
        try (Stream<Path> s = Files.walk(res, 2)) {
            return s.filter(f -> f.toString().endsWith(".xml")
                    && f.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList());
        }
    }

    static String read(Path f) throws IOException {
        return Files.readString(f, StandardCharsets.UTF_8);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes children before their parent folders; a missing path is a
            // no-op.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
