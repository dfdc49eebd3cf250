/*
 * Unpacks each AAR found under target/aar-files/<scope> into target/aars/<scope>/<name>, then
 * copies the .class entries of its classes.jar and of every jar in its libs folder into that
 * scope's class folder. For each AAR outside the test scope that has resources, it records the res
 * folder and the manifest package. A single aapt call then takes the app's res plus those folders
 * as -S inputs and those packages as --extra-packages, and writes its R sources to
 * generated-sources/r. The process ends with aapt's exit code.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step: unpacks the AARs that copy-dependencies put in target/aar-files, puts their classes on
 * the class path (target/classes, or target/test-classes for test scope), then runs aapt once over
 * the app's res and every AAR's res to make R and the resource apk that Robolectric reads.
 * Arguments: target dir, src/main dir, aapt command, framework-res.apk.
 */
public class AarResources {

    public static void main(String[] args) throws Exception {
        Path target = Path.of(args[0]);
        Path main = Path.of(args[1]);
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        File[] scopes = target.resolve("aar-files").toFile().listFiles();
        // listFiles gives null when target/aar-files is missing; the empty array skips to the aapt
        // call with only the app's res.
        for (File scope : scopes == null ? new File[0] : scopes) {
            // Only a folder named exactly "test" counts as test scope; any other scope name
            // extracts into target/classes.
            boolean test = scope.getName().equals("test");
            Path classes = target.resolve(test ? "test-classes" : "classes");
            for (File aar : scope.listFiles()) {
                // Every ".aar" in the name is removed, so foo-1.0.aar in scope compile unpacks to
                // target/aars/compile/foo-1.0.
                Path out = target.resolve("aars").resolve(scope.getName()).resolve(aar.getName().replace(".aar", ""));
                // A null suffix extracts every file entry of the AAR.
                unzip(aar, out, null);
                File jar = out.resolve("classes.jar").toFile();
                if (jar.exists()) {
                    // Only entries ending in .class are copied; a later jar overwrites a class of
                    // the same path.
                    unzip(jar, classes, ".class");
                }
                File[] libs = out.resolve("libs").toFile().listFiles();
                for (File lib : libs == null ? new File[0] : libs) {
                    unzip(lib, classes, ".class");
                }
                File res = out.resolve("res").toFile();
                String[] entries = res.list();
                // Test-scope AARs give classes but no resources, and an empty or missing res
                // folder is left out of the aapt call.
                if (!test && entries != null && entries.length > 0) {
                    resDirs.add(res.getPath());
                    // Added together with resDirs, so the two lists stay in the same order.
                    packages.add(packageOf(out.resolve("AndroidManifest.xml")));
                }
            }
        }
        Path r = target.resolve("generated-sources").resolve("r");
        Files.createDirectories(r);
        // -m writes R under package folders inside -J, -f overwrites, and --auto-add-overlay lets
        // the AAR folders add resources the app's res lacks.
        List<String> cmd = new ArrayList<>(List.of(args[2], "package", "-f", "-m", "--auto-add-overlay",
                "-J", r.toString(), "-M", main.resolve("AndroidManifest.xml").toString(), "-I", args[3],
                "-F", target.resolve("wdg.ap_").toString(), "-S", main.resolve("res").toString()));
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        // Assets are passed only when src/main/assets is a folder.
        if (main.resolve("assets").toFile().isDirectory()) {
            cmd.add("-A");
            cmd.add(main.resolve("assets").toString());
        }
        // Packages are joined with colons, e.g. [a.b, c.d] gives "a.b:c.d".
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        // inheritIO sends aapt's output to this console; waitFor blocks until aapt ends.
        int exit = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        // The app checks in its own Manifest class, which aapt also writes from the declared permissions.
        String manifestClass = packageOf(main.resolve("AndroidManifest.xml")).replace('.', '/') + "/Manifest.java";
        // With package com.dralero.wdg the path is com/dralero/wdg/Manifest.java, checked under
        // src/main/java and deleted in the R output.
        if (main.resolve("java").resolve(manifestClass).toFile().exists()) {
            Files.deleteIfExists(r.resolve(manifestClass));
        }
        // Passing aapt's exit code on makes a failed aapt run fail the build step.
        System.exit(exit);
    }

    /**
     * Takes the first package="..." by regex over the whole file text, not by XML parsing; returns
     * "" when there is no match.
     */
    private static String packageOf(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    /**
     * Extracts file entries only, making parent folders as needed and replacing existing files;
     * entry names resolve against out, and a null suffix accepts every entry.
     */
    private static void unzip(File zip, Path out, String suffix) throws IOException {
        try (ZipFile file = new ZipFile(zip)) {
            for (ZipEntry entry : java.util.Collections.list(file.entries())) {
                if (entry.isDirectory() || (suffix != null && !entry.getName().endsWith(suffix))) {
                    continue;
                }
                Path dest = out.resolve(entry.getName());
                Files.createDirectories(dest.getParent());
                try (InputStream in = file.getInputStream(entry)) {
                    Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
