/*
 * Gets an Android app ready for JVM-side tests during the Maven build, writing everything under
 * the target folder named by the first argument. main runs the stages in a fixed order. It copies
 * the sources, unpacks the library archives, patches their resources through fixResources and
 * dropRepeatedStyleableAttrs, runs aapt over app and library resources together, and adjusts the
 * generated R classes. The properties file comes last because it points at aapt's output. Paths
 * such as src/main/java are relative, so the launcher must run from the project root.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (generate-sources) with java's single-file launcher:
 * unpacks the AARs that maven-dependency-plugin copied to target/aars (classes into target/classes,
 * res into target/aar-res), copies src/main/java less the excluded files to target/app-sources,
 * runs Debian's aapt to make R and the resource apk that Robolectric reads, and writes
 * Robolectric's test_config.properties.
 * Arguments: the target folder, then the excluded source paths (relative to src/main/java).
 */
public class BuildAndroid {
    /**
     * Package of the R.java that aapt generates. Library R classes are written to extend its
     * nested classes, and the tests receive it as the custom package.
     */
    static final String APP_PACKAGE = "com.fenleza.square";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // Made absolute so the paths written into the aapt command and the properties file stay
        // valid wherever they are read later.
        Path target = Paths.get(args[0]).toAbsolutePath();
        Set<String> excluded = new HashSet<>();
        // One argument may hold several whitespace-separated paths, so "a/B.java c/D.kt" adds two
        // exclusions. A blank argument adds none.
        for (int i = 1; i < args.length; i++) {
            for (String s : args[i].trim().split("\\s+")) if (!s.isEmpty()) excluded.add(s);
        }
        copySources(Paths.get("src/main/java"), target.resolve("app-sources"), excluded);

        Path aarRes = target.resolve("aar-res");
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);
        List<Path> resDirs = new ArrayList<>();
        Set<String> libPackages = new TreeSet<>();
        List<Path> aars;
        // Sorted so every run handles the archives in the same name order. A class found in two
        // archives ends up as the copy from the later name, and resource folders reach aapt in
        // this order.
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        // Emptied so that resources from an archive removed since the last run do not linger. The
        // classes folder is not emptied, so classes unpacked earlier stay.
        deleteTree(aarRes);
        for (Path aar : aars) {
            // For foo-1.2.aar the resources land under aar-res/foo-1.2/res, because every entry
            // name handled below already starts with res/.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = aarRes.resolve(name);
            String pkg = null;
            boolean hasR = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unzipClasses(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/")) {
                        Path out = dir.resolve(n);
                        Files.createDirectories(out.getParent());
                        Files.copy(zip.getInputStream(e), out, StandardCopyOption.REPLACE_EXISTING);
                    } else if (n.equals("AndroidManifest.xml")) {
                        String m = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        // The manifest is searched as text for the first package attribute. With
                        // no match, pkg stays null and the archive gets no R class below.
                        Matcher mm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                        if (mm.find()) pkg = mm.group(1);
                    } else if (n.equals("R.txt")) {
                        // An empty R.txt counts as no symbols, so only libraries with a non-empty
                        // R.txt get a forwarding R class.
                        hasR = zip.getInputStream(e).readAllBytes().length > 0;
                    }
                }
            }
            // Resources are patched in place before aapt reads them. An archive without a res
            // folder adds no -S entry.
            if (Files.isDirectory(dir.resolve("res"))) {
                fixResources(dir.resolve("res"));
                resDirs.add(dir.resolve("res"));
            }
            if (hasR && pkg != null) libPackages.add(pkg);
        }

        Path gen = target.resolve("generated-sources/r");
        // Cleared so that R.java files for libraries no longer present are not compiled.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m writes R.java into package subfolders under -J, which the appR path below depends on.
        // --auto-add-overlay lets the library folders given as later -S entries add new resource
        // names.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.addAll(List.of("-A", "src/main/assets"));
        cmd.addAll(List.of("-I", FRAMEWORK, "-J", gen.toString(), "-F", target.resolve("square.apk").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit stops the build here, before R.java is read.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path appR = gen.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        // Dropping final turns, for example, "public static final class id" into "public static
        // class id". That is what allows the library R classes below to extend these nested
        // classes.
        String r = Files.readString(appR).replace("public static final class", "public static class");
        Files.writeString(appR, r);
        List<String> nested = new ArrayList<>();
        // Collects the nested class names in file order. The pattern only matches after the
        // rewrite above.
        Matcher nm = Pattern.compile("public static class (\\w+)").matcher(r);
        while (nm.find()) nested.add(nm.group(1));
        // Each library package gets an R whose nested classes extend the app's. Library code that
        // reads its own R.id.x then finds the static field inherited from the app's R.id. The
        // TreeSet has already removed duplicate packages.
        for (String pkg : libPackages) {
            // The app's R.java was just generated, and writing over it would make each nested
            // class extend itself.
            if (pkg.equals(APP_PACKAGE)) continue;
            StringBuilder sb = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
            for (String n : nested) {
                sb.append("  public static class ").append(n).append(" extends ").append(APP_PACKAGE).append(".R.").append(n).append(" {}\n");
            }
            sb.append("}\n");
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb);
        }

        // Written under test-classes so the file lands on the test classpath.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config,
                "android_merged_manifest=" + Paths.get("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
                + "android_resource_apk=" + target.resolve("square.apk") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    static void copySources(Path from, Path to, Set<String> excluded) throws IOException {
        // The destination is cleared first, so Files.copy without REPLACE_EXISTING never meets an
        // existing file.
        deleteTree(to);
        Set<String> seen = new HashSet<>();
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                if (!Files.isRegularFile(f)) continue;
                // Separators are turned into '/' so that exclusions written as a/B.java also match
                // where the file system uses backslashes.
                String rel = from.relativize(f).toString().replace('\\', '/');
                if (excluded.contains(rel)) { seen.add(rel); continue; }
                Path out = to.resolve(rel);
                Files.createDirectories(out.getParent());
                Files.copy(f, out);
            }
        }
        // An exclusion that matched no file only prints a warning, and the build carries on.
        for (String e : excluded) if (!seen.contains(e)) System.err.println("excluded source not found: " + e);
    }

    static void unzipClasses(InputStream in, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            // && binds tighter than ||, so this skips directories and every META-INF entry except
            // .kotlin_module files, which Kotlin reads to find top-level declarations.
            if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module")) continue;
            Path out = classes.resolve(e.getName()).normalize();
            // After normalize, startsWith drops any entry whose name, such as ../x.class, would
            // resolve outside the classes folder.
            if (!out.startsWith(classes)) continue;
            Files.createDirectories(out.getParent());
            // Copying from the ZipInputStream reads only the current entry.
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Rewrites what aapt1 (and its API 29 framework) can't read in newer AAR resources. */
    static void fixResources(Path res) throws IOException {
        // Works in two passes over every XML file. The first pass gathers macros from all files,
        // so a macro used in one file but defined in another is still found. The second pass
        // rewrites each file.
        Map<String, String> macros = new HashMap<>();
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        for (Path f : xmls) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : xmls) {
            String t = Files.readString(f), o = t;
            t = macro.matcher(t).replaceAll("");
            // Only @macro/name followed by a quote or '<' is replaced, so replacing @macro/size
            // leaves @macro/sizeLarge alone. With macro m defined as @color/x, text="@macro/m"
            // becomes text="@color/x".
            for (Map.Entry<String, String> e : macros.entrySet()) t = t.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
            t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            t = t.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // A percentage dimen such as 50% becomes a fraction item.
            t = t.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            // The declaration is renamed to a local attr, and the next line strips every
            // android:lStar attribute that is in use.
            t = t.replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            t = t.replaceAll("\\s*android:lStar=\"[^\"]*\"", "");
            t = t.replaceAll("@android:color/system_[a-z_0-9]+", "#FF808080");
            t = t.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            // Only folders whose names start with layout get @id/ turned into @+id/, so ids
            // referenced there are created when nothing else declares them.
            if (f.getParent().getFileName().toString().startsWith("layout")) t = t.replace("\"@id/", "\"@+id/");
            t = dropRepeatedStyleableAttrs(t);
            if (!t.equals(o)) Files.writeString(f, t);
        }
    }

    static String dropRepeatedStyleableAttrs(String t) {
        // Each declare-styleable block is handled on its own. Text between blocks is carried over
        // unchanged by appendReplacement and appendTail.
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> names = new HashSet<>();
            // Matches either a self-closing attr or one with a body up to </attr>, together with
            // the whitespace before it, so a removed repeat leaves no blank line.
            Matcher a = Pattern.compile("(?s)\\s*<attr name=\"([^\"]+)\"(?:[^>]*/>|[^>]*>.*?</attr>)").matcher(m.group());
            StringBuilder block = new StringBuilder();
            while (a.find()) a.appendReplacement(block, Matcher.quoteReplacement(names.add(a.group(1)) ? a.group() : ""));
            a.appendTail(block);
            // quoteReplacement stops a $ or \ in resource text from being read as a group
            // reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(block.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order lists children before their parent, so each directory is already empty
            // when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
