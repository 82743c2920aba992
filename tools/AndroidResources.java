/*
 * Prepares an Android build for tests in one `main` pass. It first removes the classes the
 * previous run unpacked, which are listed in workDir/extracted.txt, and then rebuilds workDir. For
 * each AAR in name order, it unpacks the jars into classesDir, copies the resources and manifest
 * into workDir, patches the value files and adds an `-S` directory for aapt. A single aapt run
 * then builds the apk and R sources for the app's package and every collected package. The R
 * sources replace genDir, and the test config points at the apk and manifest.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by exec-maven-plugin before compiling: puts the classes of the AAR dependencies on the class path,
 * compiles the app's and the AARs' resources with aapt into the resources apk Robolectric reads, writes the R classes
 * and Robolectric's test config.
 *
 * Args: aarDir classesDir workDir manifest resDir frameworkApk genDir apk testConfig extraRPackages(colon-separated)
 */
public class AndroidResources {
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path aarDir = Paths.get(args[0]), classesDir = Paths.get(args[1]), workDir = Paths.get(args[2]);
        Path manifest = Paths.get(args[3]).toAbsolutePath(), resDir = Paths.get(args[4]), genDir = Paths.get(args[6]);
        Path apk = Paths.get(args[7]).toAbsolutePath(), testConfig = Paths.get(args[8]);
        Path extractedList = workDir.resolve("extracted.txt");
        // The list lives inside workDir, so it must be read before `deleteTree` wipes workDir;
        // otherwise classes from an AAR that has since been removed would stay in classesDir.
        if (Files.exists(extractedList)) {
            for (String line : Files.readAllLines(extractedList)) Files.deleteIfExists(classesDir.resolve(line));
        }
        deleteTree(workDir);
        Files.createDirectories(workDir);
        List<String> extracted = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", args[5], "-J", workDir.resolve("r").toString(), "-F", apk.toString(),
                "-S", resDir.toString()));
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            // Sorting keeps the `-S` order and the extraction order the same on every run; when
            // two jars hold the same path, the later AAR's copy overwrites the earlier one.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : aars) {
            // For example, lib-1.2.aar is unpacked into workDir/lib-1.2.
            Path out = workDir.resolve(aar.getFileName().toString().replace(".aar", ""));
            try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    String name = e.getName();
                    if (e.isDirectory()) continue;
                    // Nested jars are read straight from the AAR stream, so `unjar` must leave
                    // that stream open for the next entry.
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        unjar(zip, classesDir, extracted);
                    } else if (name.startsWith("res/") || name.equals("AndroidManifest.xml")) {
                        Path target = out.resolve(name);
                        Files.createDirectories(target.getParent());
                        // `Files.copy` reads only up to the end of the current entry.
                        Files.copy(zip, target, StandardCopyOption.REPLACE_EXISTING);
                        if (name.startsWith("res/values") && name.endsWith(".xml")) fixValues(target);
                    }
                }
            }
            Path aarManifest = out.resolve("AndroidManifest.xml");
            if (Files.exists(aarManifest)) {
                Matcher m = PACKAGE.matcher(Files.readString(aarManifest));
                // Only the first `package=` match counts; an AAR with no manifest, or no package
                // attribute, adds no package.
                if (m.find()) packages.add(m.group(1));
            }
            if (Files.isDirectory(out.resolve("res"))) {
                command.add("-S");
                command.add(out.resolve("res").toString());
            }
        }
        // The list is written before aapt runs, so a failed build can still be cleaned up on the
        // next run.
        Files.write(extractedList, extracted);
        // Packages from the last argument are appended after those found in the AARs.
        for (String p : args[9].split(":")) packages.add(p);
        command.add("--extra-packages");
        command.add(String.join(":", packages));
        Files.createDirectories(workDir.resolve("r"));
        Files.createDirectories(apk.getParent());
        // `inheritIO` sends aapt's output to the build log, and `waitFor` blocks until aapt exits.
        int code = new ProcessBuilder(command).inheritIO().start().waitFor();
        if (code != 0) throw new IllegalStateException("aapt failed with exit code " + code);
        // genDir is replaced whole, so R files for packages that are no longer listed are removed.
        deleteTree(genDir);
        copyTree(workDir.resolve("r"), genDir);
        Files.createDirectories(testConfig.getParent());
        Files.writeString(testConfig, "android_resource_apk=" + apk + "\nandroid_merged_manifest=" + manifest
                + "\nandroid_custom_package=" + packageOf(manifest) + "\n");
    }

    private static String packageOf(Path manifest) throws IOException {
        Matcher m = PACKAGE.matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    /**
     * The wrapping stream is never closed, because closing it would also close the AAR stream it
     * reads from; entry names are recorded relative to classesDir.
     */
    private static void unjar(InputStream in, Path classesDir, List<String> extracted) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
            Path target = classesDir.resolve(e.getName());
            Files.createDirectories(target.getParent());
            Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
            extracted.add(e.getName());
        }
    }

    /** Rewrites the two AAR value constructs that aapt v1 rejects. */
    private static void fixValues(Path file) throws IOException {
        String xml = Files.readString(file, StandardCharsets.UTF_8);
        // For example, `<id name="x"/>` becomes `<item type="id" name="x"/>`, and `<attr
        // name="android:textColor" format="color"/>` becomes `<attr name="android:textColor"/>`;
        // the last pattern handles `format` written before `name`.
        String fixed = xml.replaceAll("<id\\s+name=", "<item type=\"id\" name=")
                .replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
        // A file is rewritten only when something changed.
        if (!fixed.equals(xml)) Files.writeString(file, fixed, StandardCharsets.UTF_8);
    }

    private static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).toList()) {
                // The relative path is resolved as a string, so `to` keeps the same layout as
                // `from`.
                Path target = to.resolve(from.relativize(p).toString());
                Files.createDirectories(target.getParent());
                Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parent, so each directory is already empty
            // when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
