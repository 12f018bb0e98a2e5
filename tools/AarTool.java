/*
 * Reads a list of AAR files and builds one aapt command from it, adding a -S folder for each AAR
 * that has resources and collecting each manifest package name for --extra-packages. For each AAR,
 * main calls unpackJar for its jars and rewriteIds on its copied res folder, and this must finish
 * before aapt runs because aapt reads those rewritten files. The Robolectric config is written
 * only after aapt exits with 0.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by exec-maven-plugin: unpacks the AARs listed in target/aars.txt (classes into
 * target/classes, res and manifest into target/aars), links all resources with Debian's aapt into
 * R sources and target/resources.apk, and writes Robolectric's test_config.properties.
 * Arguments: the build directory and the folder for the generated R sources.
 */
public class AarTool
{
    public static void main(String[] args) throws Exception
    {
        // args[0] is the build folder and args[1] the R source folder; with fewer arguments this
        // throws before anything is written.
        Path target = Path.of(args[0]);
        Path gen = Path.of(args[1]);
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);
        Files.createDirectories(gen);

        // -m makes aapt write R.java files under the -J folder, and -F writes the packaged
        // resources to resources.apk; the app's own res goes in first, and library folders are
        // appended later.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml",
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", gen.toString(), "-F", target.resolve("resources.apk").toString(),
                "-A", "src/main/assets", "-S", "src/main/res"));
        // LinkedHashSet keeps packages in first-seen order and drops duplicates shared by several
        // AARs.
        Set<String> packages = new LinkedHashSet<>();

        // trim drops the trailing newline so the last path is not broken; paths are split on the
        // platform separator, ':' on Unix.
        String list = Files.readString(target.resolve("aars.txt")).trim();
        for (String aar : list.split(File.pathSeparator))
        {
            // For example, /repo/core-1.2.aar gives the folder name core-1.2.
            String name = Path.of(aar).getFileName().toString().replace(".aar", "");
            Path out = target.resolve("aars").resolve(name);
            try (ZipFile zip = new ZipFile(aar))
            {
                for (ZipEntry entry : zip.stream().toList())
                {
                    String entryName = entry.getName();
                    if (entry.isDirectory())
                    {
                        continue;
                    }
                    // All jars go into the one shared classes folder, so a class met in a later
                    // jar replaces one with the same path.
                    if (entryName.equals("classes.jar") || (entryName.startsWith("libs/") && entryName.endsWith(".jar")))
                    {
                        unpackJar(zip.getInputStream(entry), classes);
                    }
                    else if (entryName.startsWith("res/") || entryName.equals("AndroidManifest.xml"))
                    {
                        // Copied entries keep their path under the AAR's folder, so
                        // res/values/values.xml lands at target/aars/<name>/res/values/values.xml.
                        Path file = out.resolve(entryName);
                        Files.createDirectories(file.getParent());
                        Files.copy(zip.getInputStream(entry), file, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            Path manifest = out.resolve("AndroidManifest.xml");
            if (Files.exists(manifest))
            {
                // Only the first package attribute is taken; a manifest without one adds no
                // package.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find())
                {
                    packages.add(m.group(1));
                }
            }
            Path res = out.resolve("res");
            if (Files.isDirectory(res))
            {
                rewriteIds(res);
                command.add("-S");
                command.add(res.toString());
            }
        }
        // Packages are joined with ':', for example "a.b:c.d", so aapt also writes an R class in
        // each library package.
        command.add("--extra-packages");
        command.add(String.join(":", packages));

        // inheritIO sends aapt's output to the build log, and waitFor blocks until it ends.
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0)
        {
            throw new IllegalStateException("aapt failed");
        }

        // The file sits under test-classes so it is on the test classpath at this package path.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.apk") + "\n"
                + "android_merged_manifest=src/main/AndroidManifest.xml\n"
                + "android_custom_package=com.eldebex.yogadaily\n");
    }

    /**
     * Copies the class files of one jar into the classes folder, leaving out module-info and
     * META-INF.
     */
    static void unpackJar(InputStream jar, Path classes) throws IOException
    {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry())
        {
            String entryName = entry.getName();
            if (entry.isDirectory() || entryName.startsWith("META-INF/") || entryName.endsWith("module-info.class"))
            {
                continue;
            }
            Path file = classes.resolve(entryName);
            Files.createDirectories(file.getParent());
            // getNextEntry leaves the stream at the current entry's data, so this copy reads only
            // that entry's bytes.
            Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * aapt v1 reads no aapt2-style {@code <id name="x"/>}; it takes {@code <item type="id" name="x"/>}.
     */
    static void rewriteIds(Path res) throws IOException
    {
        try (Stream<Path> files = Files.walk(res))
        {
            // Only files whose folder name starts with values, such as values or values-v21, are
            // read.
            for (Path file : files.filter(p -> p.getParent().getFileName().toString().startsWith("values")).toList())
            {
                String xml = Files.readString(file, StandardCharsets.UTF_8);
                String fixed = xml.replace("<id name=", "<item type=\"id\" name=");
                // Files are rewritten only when something changed.
                if (!fixed.equals(xml))
                {
                    Files.writeString(file, fixed, StandardCharsets.UTF_8);
                }
            }
        }
    }
}
