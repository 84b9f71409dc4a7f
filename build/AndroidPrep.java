// AndroidPrep: the whole "Android Gradle plugin" part of the build, run by Maven (exec-maven-plugin)
// as a single-file Java program (java build/AndroidPrep.java ...; JDK 11+, no compile step).
//
// Usage : java AndroidPrep.java --aar-list=F --manifest=F --res=D --assets=D --out=target --aapt=aapt
//           --framework=framework-res.apk [--max-res-version=29] [--library-r=rtxt|aapt] [--mode=classes]
//           [--fixed-ids=R.java,...] [--src=D,... --left-out=F --src-out=D]
// Input : target/android/aars.txt  (written by `dependency:list -DincludeTypes=aar
//         -DoutputAbsoluteArtifactFilename=true`: every AAR of the pom, transitively, with scope).
// Output: 1. each AAR unpacked under target/android/aars/<g>_<a>-<v>/
//         2. classes.jar + libs/*.jar of every AAR extracted into target/classes
//            (test-scope AARs into target/test-classes) -> on kotlinc/javac/surefire class paths
//         3. res of app + AARs (copies rewritten for aapt v1, see sanitizeRes) linked by aapt (v1) against
//            framework-res.apk (API 29): target/android/resources.ap_ + R.txt,
//            target/generated-sources/aapt/<app package>/R.java (by aapt) and <library package>/R.java for
//            every AAR with an R.txt (written here from that R.txt with the ids of the merged R.txt)
//         4. merged assets in target/android/assets
//         5. target/test-classes/com/android/tools/test_config.properties for Robolectric
//         6. res/values/public.xml (in the copy) pinning every resource the app defines to its id in --fixed-ids
//         7. the sources that compile: every --src dir less the files named in --left-out, copied to --src-out
//         8. the pre-AndroidX libraries jetified: their android.support references remapped
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
  // Framework attributes newer than the framework-res.apk that aapt links against (API 29),
  // which AARs declare in <declare-styleable>. They are renamed to a local attr with the same
  // R.styleable field name (Foo_android_lStar), so library code keeps working.
  static final Map<String, String> NEWER_FRAMEWORK_ATTRS = Map.of("lStar", "float");

  static final class Aar {
    String group, artifact, version, scope; Path file, dir; String pkg;
    boolean test() { return scope.equals("test"); }
    String id() { return group + ":" + artifact + ":" + version; }
  }

  public static void main(String[] argv) throws Exception {
    long t0 = System.nanoTime();
    Map<String, String> a = new HashMap<>();
    for (String s : argv) { int i = s.indexOf('='); a.put(s.substring(2, i), s.substring(i + 1)); }
    Path out = Paths.get(a.get("out")).toAbsolutePath();
    Path android = out.resolve("android");

    List<Aar> aars = readAarList(Paths.get(a.get("aar-list")), android.resolve("aars"));

    // 1+2: unpack AARs, extract their classes (only when the AAR list changed)
    String listKey = aars.stream().map(x -> x.id() + ":" + x.scope).collect(Collectors.joining("\n"));
    Path stamp = android.resolve("classes.stamp");
    boolean fresh = Files.exists(stamp) && Files.readString(stamp).equals(listKey)
        && Files.isDirectory(out.resolve("classes")) && Files.isDirectory(out.resolve("test-classes"));
    if (!fresh) {
      // the AAR set changed: start from empty class dirs so no class of an old version survives
      deleteTree(out.resolve("classes"));
      deleteTree(out.resolve("test-classes"));
      Files.createDirectories(out.resolve("classes"));
      Files.createDirectories(out.resolve("test-classes"));
      for (Aar x : aars) {
        deleteTree(x.dir);
        unzip(x.file, x.dir, n -> true);
        Path classesOut = out.resolve(x.test() ? "test-classes" : "classes");
        List<Path> jars = new ArrayList<>();
        if (Files.exists(x.dir.resolve("classes.jar"))) jars.add(x.dir.resolve("classes.jar"));
        Path libs = x.dir.resolve("libs");
        if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
          s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
        for (Path j : jars)
          unzip(j, classesOut, n -> !n.startsWith("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class")
              && !n.startsWith("META-INF/versions/"));
        if (needsJetifier(x)) for (Path j : jars) jetify(j, classesOut);
      }
      sanitizeRes(aars.stream().map(x -> x.dir.resolve("res")).filter(Files::isDirectory).collect(Collectors.toList()));
      Files.createDirectories(android);
      Files.writeString(stamp, listKey);
    }
    if ("classes".equals(a.get("mode"))) {   // only put AAR classes on the class path (e.g. a reactor module)
      System.out.printf("[AndroidPrep] %d AARs (%s), %.1fs%n", aars.size(), fresh ? "up to date" : "unpacked",
          (System.nanoTime() - t0) / 1e9);
      return;
    }
    for (Aar x : aars) {
      Path m = x.dir.resolve("AndroidManifest.xml");
      x.pkg = Files.exists(m) ? manifestPackage(Files.readString(m)) : null;
    }

    Path manifest = Paths.get(a.get("manifest")).toAbsolutePath();
    Path appResSrc = Paths.get(a.get("res")).toAbsolutePath();
    // the app's res goes through the same rewrites, in a copy (aapt messages then name target/android/app-res/...)
    Path appRes = android.resolve("app-res");
    deleteTree(appRes);
    if (Files.isDirectory(appResSrc)) {
      copyTree(appResSrc, appRes, true);
      sanitizeRes(List.of(appRes));
      if (a.containsKey("fixed-ids")) writePublicXml(appRes, a.get("fixed-ids").split(","));
    }
    if (a.containsKey("src")) copySources(a.get("src").split(","), Paths.get(a.get("left-out")), Paths.get(a.get("src-out")));
    Path appAssets = Paths.get(a.get("assets")).toAbsolutePath();
    int maxApi = Integer.parseInt(a.getOrDefault("max-res-version", "29"));
    String appPkg = manifestPackage(Files.readString(manifest));

    // compat attrs (see NEWER_FRAMEWORK_ATTRS)
    Path compatRes = android.resolve("compat-res");
    deleteTree(compatRes);
    Files.createDirectories(compatRes.resolve("values"));
    StringBuilder compat = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    NEWER_FRAMEWORK_ATTRS.forEach((n, f) -> compat.append("  <attr name=\"android_").append(n)
        .append("\" format=\"").append(f).append("\"/>\n"));
    // aapt v1 rejects forward references (@id/x before the @+id/x that creates it; aapt2 allows them):
    // declare every @+id of app + AAR res up front
    Set<String> ids = new TreeSet<>();
    Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    List<Path> allRes = new ArrayList<>();
    if (Files.isDirectory(appRes)) allRes.add(appRes);
    for (Aar x : aars) if (!x.test() && Files.isDirectory(x.dir.resolve("res"))) allRes.add(x.dir.resolve("res"));
    for (Path r : allRes) try (Stream<Path> s = Files.walk(r)) {
      for (Path f : s.filter(p -> p.toString().endsWith(".xml") && !isValues(p)).collect(Collectors.toList())) {
        Matcher m = plusId.matcher(Files.readString(f));
        while (m.find()) ids.add(m.group(1));
      }
    }
    for (String id : ids) compat.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    Files.writeString(compatRes.resolve("values/compat_attrs.xml"), compat.append("</resources>\n").toString());

    // 4: merged assets (app wins over libraries)
    Path assets = android.resolve("assets");
    deleteTree(assets);
    Files.createDirectories(assets);
    List<Path> assetDirs = new ArrayList<>();
    if (Files.isDirectory(appAssets)) assetDirs.add(appAssets);
    for (Aar x : aars) if (!x.test() && Files.isDirectory(x.dir.resolve("assets"))) assetDirs.add(x.dir.resolve("assets"));
    for (Path d : assetDirs) copyTree(d, assets, false);

    // 3: aapt
    Path gen = out.resolve("generated-sources/aapt");
    deleteTree(gen);
    Files.createDirectories(gen);
    List<String> cmd = new ArrayList<>(List.of(a.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "--no-version-vectors", "--max-res-version", String.valueOf(maxApi),
        "-M", manifest.toString(), "-I", a.get("framework"),
        "-J", gen.toString(), "-F", android.resolve("resources.ap_").toString(),
        "--output-text-symbols", android.toString(), "-A", assets.toString()));
    // -S: first match wins -> app res, then AARs in Maven resolution order (direct deps first), then compat attrs
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (Aar x : aars) {
      if (x.test()) continue;
      Path res = x.dir.resolve("res");
      boolean hasRes = Files.isDirectory(res) && hasFiles(res);
      if (hasRes) { cmd.add("-S"); cmd.add(res.toString()); }
    }
    cmd.add("-S"); cmd.add(compatRes.toString());
    boolean aaptLibR = "aapt".equals(a.get("library-r"));   // --library-r=aapt: old way, for comparison only
    if (aaptLibR) {
      Set<String> pkgs = new TreeSet<>();
      for (Aar x : aars) if (!x.test() && x.pkg != null && !x.pkg.equals(appPkg) && Files.exists(x.dir.resolve("R.txt"))
          && Files.size(x.dir.resolve("R.txt")) > 0) pkgs.add(x.pkg);
      cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs));
    }
    // Default (--library-r=rtxt): library R classes are not made by aapt's extra-packages option (a full copy of the
    // merged R per library: 74 MB of Java here) but written below from each AAR's R.txt with the merged ids (as AGP does).
    Files.writeString(android.resolve("aapt-command.txt"), String.join("\n", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    Files.writeString(android.resolve("aapt.log"), log);
    if (rc != 0) {
      System.err.println(log);
      throw new IllegalStateException("aapt failed (" + rc + "); command in " + android.resolve("aapt-command.txt"));
    }

    int nLibR = aaptLibR ? -1 : writeLibraryRClasses(aars, appPkg, android.resolve("R.txt"), gen);

    // 5: Robolectric binary-resources config (read from the test class path)
    Path cfg = out.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
        + "android_merged_assets=" + assets + "\n"
        + "android_resource_apk=" + android.resolve("resources.ap_") + "\n"
        + "android_custom_package=" + appPkg + "\n");

    System.out.printf("[AndroidPrep] %d AARs (%s), R classes: app + %s, aapt ok, %.1fs%n", aars.size(),
        fresh ? "classes up to date" : "unpacked", aaptLibR ? "libraries by aapt --extra-packages" : nLibR + " libraries",
        (System.nanoTime() - t0) / 1e9);
  }

  // R.txt lines: "int attr foo 0x7f010001", "int[] styleable Bar { 0x0101.., 0x7f01.. }", "int styleable Bar_foo 1"
  static int writeLibraryRClasses(List<Aar> aars, String appPkg, Path mergedRtxt, Path gen) throws IOException {
    Map<String, String> merged = new HashMap<>();   // "type name" -> "javaType|value"
    for (String l : Files.readAllLines(mergedRtxt)) {
      String[] f = l.split(" ", 4);
      if (f.length == 4) merged.put(f[1] + " " + f[2], f[0] + "|" + f[3]);
    }
    Map<String, Set<String>> symbolsByPkg = new TreeMap<>();
    for (Aar x : aars) {
      if (x.test() || x.pkg == null || x.pkg.equals(appPkg)) continue;
      Path rtxt = x.dir.resolve("R.txt");
      Set<String> syms = symbolsByPkg.computeIfAbsent(x.pkg, k -> new TreeSet<>());
      if (Files.exists(rtxt)) {
        for (String l : Files.readAllLines(rtxt)) {
          String[] f = l.split(" ", 4);
          if (f.length == 4) syms.add(f[1] + " " + f[2]);
        }
      }
    }
    int n = 0;
    for (Map.Entry<String, Set<String>> e : symbolsByPkg.entrySet()) {
      if (e.getValue().isEmpty()) continue;
      Map<String, StringBuilder> byType = new TreeMap<>();
      for (String key : e.getValue()) {
        String v = merged.get(key);
        if (v == null) continue;   // e.g. only defined in a values-v31 dir that aapt skipped
        String[] tn = key.split(" ");
        String[] jv = v.split("\\|", 2);
        String value = jv[0].equals("int[]") ? "{ " + jv[1].replaceAll("[{}]", "").trim() + " }" : jv[1];
        byType.computeIfAbsent(tn[0], k -> new StringBuilder())
            .append("    public static final ").append(jv[0]).append(' ').append(tn[1]).append(" = ").append(value).append(";\n");
      }
      StringBuilder src = new StringBuilder("/* generated by AndroidPrep from R.txt */\npackage ").append(e.getKey())
          .append(";\n\npublic final class R {\n  private R() {}\n");
      byType.forEach((t, body) -> src.append("  public static final class ").append(t).append(" {\n    private ")
          .append(t).append("() {}\n").append(body).append("  }\n"));
      src.append("}\n");
      Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, src);
      n++;
    }
    return n;
  }

  // "   androidx.core:core:aar:1.10.1:compile:/abs/core-1.10.1.aar -- module ..." (classifier optional)
  static List<Aar> readAarList(Path list, Path aarsDir) throws IOException {
    List<Aar> r = new ArrayList<>();
    for (String line : Files.readAllLines(list)) {
      line = line.trim();
      int pathStart = line.indexOf(":/");
      int end = line.indexOf(".aar", pathStart);
      if (pathStart < 0 || end < 0) continue;
      String[] c = line.substring(0, pathStart).split(":");
      Aar x = new Aar();
      x.group = c[0]; x.artifact = c[1]; x.version = c[c.length - 2]; x.scope = c[c.length - 1];
      x.file = Paths.get(line.substring(pathStart + 1, end + 4));
      x.dir = aarsDir.resolve(x.group + "_" + x.artifact + "-" + x.version);
      r.add(x);
    }
    return r;
  }

  static String manifestPackage(String xml) {
    Matcher m = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(xml);
    return m.find() ? m.group(1) : null;
  }

  // aapt (v1, API 29) vs. AARs made by AGP/aapt2. Rewrites the unpacked copies of AAR res/ so aapt v1 accepts them:
  //  - <macro name="m">v</macro> (aapt2 only): definitions removed, every @macro/m replaced by v
  //  - <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>
  //  - <attr format=".." name="android:x"/> in a styleable: a framework attr cannot be re-declared -> format dropped
  //  - <dimen name="x">30%</dimen> (aapt v1: "Fraction types not allowed") -> <item type="dimen" format="fraction">
  //  - <attr name="android:lStar"/> (API 31, unknown to framework-res 29) -> local attr android_lStar, which keeps
  //    the R.styleable field name Foo_android_lStar that core's ColorStateListInflaterCompat reads;
  //    android:lStar="x" in a color file (non -v31 dir) -> app:lStar="x" (core reads that one too)
  //  (values-v30+ dirs are skipped by aapt itself: --max-res-version)
  static void sanitizeRes(List<Path> resDirs) throws IOException {
    List<Path> files = new ArrayList<>();
    for (Path res : resDirs) try (Stream<Path> s = Files.walk(res)) {
      s.filter(p -> p.toString().endsWith(".xml") && Files.isRegularFile(p)).forEach(files::add);
    }
    Pattern macroDef = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    Map<String, String> macros = new HashMap<>();
    for (Path f : files) if (isValues(f)) {
      Matcher m = macroDef.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    Pattern macroRef = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    for (int i = 0; i < 10; i++)  // macros may refer to macros
      for (Map.Entry<String, String> e : macros.entrySet())
        e.setValue(macroRef.matcher(e.getValue()).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group()))));
    Pattern newerAttr = Pattern.compile("<attr\\s+name=\"android:(" + String.join("|", NEWER_FRAMEWORK_ATTRS.keySet()) + ")\"\\s*/>");
    Pattern fwAttrFormat1 = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"");
    Pattern fwAttrFormat2 = Pattern.compile("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"");
    Pattern fractionDimen = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    Pattern idShort = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    for (Path f : files) {
      String t = Files.readString(f), u = t;
      if (!macros.isEmpty() && u.contains("@macro/"))
        u = macroRef.matcher(u).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
      if (!isValues(f) && u.contains("android:lStar=")) {
        // usage in a color state list: core's ColorStateListInflaterCompat also reads app:lStar
        u = u.replace("android:lStar=", "app:lStar=");
        if (!u.contains("xmlns:app=")) u = u.replaceFirst("xmlns:android=", "xmlns:app=\"http://schemas.android.com/apk/res-auto\" xmlns:android=");
      }
      if (isValues(f)) {
        u = macroDef.matcher(u).replaceAll("");
        u = idShort.matcher(u).replaceAll("<item type=\"id\" name=\"$1\"/>");
        u = fwAttrFormat1.matcher(u).replaceAll("<attr name=\"$1\"");
        u = fwAttrFormat2.matcher(u).replaceAll("<attr name=\"$1\"");
        u = newerAttr.matcher(u).replaceAll("<attr name=\"android_$1\"/>");
        u = fractionDimen.matcher(u).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      }
      if (!u.equals(t)) Files.writeString(f, u);
    }
  }

  // Jetifier for the pre-AndroidX libraries (dagger-android(-support) 2.19, refresh-layout-kernel 2.1.0,
  // logger 2.2.0): the android.support classes they name -> their AndroidX names.
  static final Map<String, String> JETIFIER_MAP = Map.ofEntries(
      Map.entry("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
      Map.entry("android/support/v4/app/DialogFragment", "androidx/fragment/app/DialogFragment"),
      Map.entry("android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"),
      Map.entry("android/support/v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity"),
      Map.entry("android/support/v7/app/AppCompatDialogFragment", "androidx/appcompat/app/AppCompatDialogFragment"),
      Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
      Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
      Map.entry("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
      Map.entry("android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"),
      Map.entry("android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"),
      Map.entry("android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"),
      Map.entry("android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"),
      Map.entry("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"),
      Map.entry("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
      Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
      Map.entry("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
      Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"));

  static final class Jetifier extends jdk.internal.org.objectweb.asm.commons.Remapper {
    @Override public String map(String name) {
      if (name.startsWith("android/support/annotation/")) return "androidx/annotation/" + name.substring(27);
      int inner = name.indexOf('$');
      String outer = JETIFIER_MAP.get(inner < 0 ? name : name.substring(0, inner));
      return outer == null ? name : inner < 0 ? outer : outer + name.substring(inner);
    }
  }

  static boolean needsJetifier(Aar x) {
    return !x.group.startsWith("androidx.") && Set.of("dagger-android", "dagger-android-support",
        "refresh-layout-kernel", "logger").contains(x.artifact);
  }

  static void jetify(Path jar, Path classesOut) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (!e.getName().endsWith(".class")) continue;
        var reader = new jdk.internal.org.objectweb.asm.ClassReader(z.readAllBytes());
        var writer = new jdk.internal.org.objectweb.asm.ClassWriter(0);
        reader.accept(new jdk.internal.org.objectweb.asm.commons.ClassRemapper(writer, new Jetifier()), 0);
        Files.write(classesOut.resolve(e.getName()), writer.toByteArray());
      }
    }
  }

  // Pins each resource the app's res defines to the id the fixed-id lists (R.java files) give it.
  // aapt v1 reserves type id 0x01 for attr, so ids of that type (anim 0x7f01....) cannot be kept.
  static void writePublicXml(Path res, String[] fixedIdFiles) throws IOException {
    Set<String> defined = new HashSet<>();
    Pattern valueDef = Pattern.compile("<(color|dimen|drawable|array|string-array|integer-array|item\\s+type=\"(\\w+)\")[^>]*?\\sname=\"([\\w.]+)\"");
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String dir = f.getParent().getFileName().toString().split("-")[0];
        if (dir.equals("values")) {
          Matcher m = valueDef.matcher(Files.readString(f));
          while (m.find()) {
            String type = m.group(2) != null ? m.group(2) : m.group(1).endsWith("array") ? "array" : m.group(1);
            defined.add(type + "/" + m.group(3));
          }
        } else {
          defined.add(dir + "/" + f.getFileName().toString().replaceFirst("(\\.9)?\\.[a-z]+$", ""));
        }
      }
    }
    StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    Pattern cls = Pattern.compile("static final class (\\w+) \\{(.*?)\\n\\s*\\}", Pattern.DOTALL);
    Pattern field = Pattern.compile("int (\\w+) = (0x[0-9a-fA-F]{8});");
    for (String file : fixedIdFiles) {
      Matcher c = cls.matcher(Files.readString(Paths.get(file)));
      while (c.find()) {
        Matcher m = field.matcher(c.group(2));
        while (m.find())
          if (defined.contains(c.group(1) + "/" + m.group(1)) && !m.group(2).toLowerCase().startsWith("0x7f01"))
            xml.append("  <public type=\"").append(c.group(1)).append("\" name=\"").append(m.group(1))
                .append("\" id=\"").append(m.group(2)).append("\"/>\n");
      }
    }
    Files.createDirectories(res.resolve("values"));
    Files.writeString(res.resolve("values/public.xml"), xml.append("</resources>\n").toString());
  }

  // The sources of the build: each source dir less the files the left-out list names ("path  # reason").
  static void copySources(String[] srcDirs, Path leftOutList, Path outDir) throws IOException {
    Set<String> leftOut = new HashSet<>();
    if (Files.exists(leftOutList))
      for (String l : Files.readAllLines(leftOutList)) {
        String p = l.replaceFirst("#.*", "").trim();
        if (!p.isEmpty()) leftOut.add(p);
      }
    deleteTree(outDir);
    for (String d : srcDirs) {
      Path src = Paths.get(d);
      if (!Files.isDirectory(src)) continue;
      try (Stream<Path> s = Files.walk(src)) {
        for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          String rel = src.relativize(f).toString();
          if (leftOut.contains(rel)) continue;
          Path t = outDir.resolve(rel);
          Files.createDirectories(t.getParent());
          Files.copy(f, t);
        }
      }
    }
  }

  static boolean isValues(Path f) { return f.getParent().getFileName().toString().startsWith("values"); }

  static boolean hasFiles(Path d) throws IOException {
    try (Stream<Path> s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); }
  }

  static void unzip(Path zip, Path dest, java.util.function.Predicate<String> filter) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (!filter.test(e.getName())) continue;
        Path t = dest.resolve(e.getName()).normalize();
        if (!t.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
        if (e.isDirectory()) { Files.createDirectories(t); continue; }
        Files.createDirectories(t.getParent());
        Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
        Files.setLastModifiedTime(t, FileTime.fromMillis(1000));  // stable, never "newer than sources"
      }
    }
  }

  static void copyTree(Path from, Path to, boolean overwrite) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.collect(Collectors.toList())) {
        Path t = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(t);
        else if (overwrite || !Files.exists(t)) Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }
}
