#!/usr/bin/env python3
"""Android build step for Maven (run by exec-maven-plugin in generate-sources).

- unpacks each AAR listed in target/aars.txt; its classes.jar and libs/*.jar go into target/classes
- copies the res of the app and of the AARs, mended where Debian's aapt v1 rejects today's res
- links them with aapt against a small stub of newer framework names and framework-res.apk,
  writing the app's R, target/resources.ap_ and R.txt
- writes an R class for each library package from its R.txt with the app's ids
- writes com/android/tools/test_config.properties for Robolectric's binary resource mode
- compiles the native stand-ins under stubs/ (*.c) into target/native
- keeps the support library (com.android.support, android.arch; ucrop is built on it) beside
  androidx: its classes never replace a class that another AAR holds, its res defines no attr
  that the other res defines (their formats differ), and its layouts that share a name with
  another's (they name android.support.* views) are linked as support_<name>, the name its
  R classes point at
"""
import fcntl, glob, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
CLASSES = os.path.join(T, "classes")
GEN = os.path.join(T, "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.rollerbannermaker"


def run(cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode != 0:
        sys.exit("failed: %s\n%s%s" % (" ".join(cmd[:3]), r.stdout[-20000:], r.stderr[-20000:]))
    return r.stdout


def is_support(aar):
    return "/com/android/support/" in aar or "/android/arch/" in aar


def unpack_aars():
    aars = [a for a in open(os.path.join(T, "aars.txt")).read().strip().split(os.pathsep) if a]
    out = []
    for aar in aars:
        name = os.path.basename(aar)[:-4] + "-" + hashlib.md5(aar.encode()).hexdigest()[:6]
        d = os.path.join(T, "aars", name)
        if not os.path.exists(os.path.join(d, ".done")):
            shutil.rmtree(d, ignore_errors=True)
            zipfile.ZipFile(aar).extractall(d)
            for jar in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            if n.endswith(".class") and not n.startswith("META-INF/versions"):
                                # support-compat 28 also holds old copies of androidx classes
                                if not (is_support(aar) and os.path.exists(os.path.join(CLASSES, n))):
                                    z.extract(n, CLASSES)
            open(os.path.join(d, ".done"), "w").close()
        out.append((d, is_support(aar)))
    return out


def manifest_package(d):
    m = os.path.join(d, "AndroidManifest.xml")
    if os.path.exists(m):
        found = re.search(r'package="([^"]+)"', open(m, encoding="utf-8").read())
        return found.group(1) if found else None
    return None


def mend_res(src, dst):
    """Copies a res dir, rewriting what aapt v1 cannot read."""
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    macros, declared, pinned = {}, set(), set()
    files = sorted(glob.glob(os.path.join(dst, "*", "*.xml")))
    texts = {f: open(f, encoding="utf-8").read() for f in files}
    for f, t in texts.items():
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', t):
            macros[m.group(1)] = m.group(2).strip()
    for f, t in list(texts.items()):
        values = os.path.basename(os.path.dirname(f)).startswith("values")
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", t)
        t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        if values:
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<id name="([^"]+)">([^<]*)</id>', r'<item type="id" name="\1">\2</item>', t)
            t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', t)

            def drop_format(m):
                return re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                              lambda a: re.sub(r'\s+format="[^"]*"', "", a.group(0)), m.group(0))
            t = re.sub(r"<declare-styleable.*?</declare-styleable>", drop_format, t, flags=re.S)
            declared.update(re.findall(r'<item[^>]*type="id"[^>]*name="([^"]+)"', t))
            declared.update(re.findall(r'<item[^>]*name="([^"]+)"[^>]*type="id"', t))
            if os.path.basename(f) == "public.xml":
                pinned.update(re.findall(r'<public[^>]*type="id"[^>]*name="([^"]+)"', t))
                pinned.update(re.findall(r'<public[^>]*name="([^"]+)"[^>]*type="id"', t))
        else:
            t = t.replace('"@id/', '"@+id/')
        texts[f] = t
        open(f, "w", encoding="utf-8").write(t)
    missing = sorted(pinned - declared)
    if missing:
        os.makedirs(os.path.join(dst, "values"), exist_ok=True)
        with open(os.path.join(dst, "values", "zz_pinned_ids.xml"), "w") as fh:
            fh.write("<resources>\n%s</resources>\n" % "".join('<item type="id" name="%s"/>\n' % i for i in missing))


ATTR = r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?:/>|>.*?</attr>)'


def isolate_support(support_dirs, other_dirs):
    """Lets the support library's res link beside androidx's (see the top of this file)."""
    attrs, layouts = set(), set()
    for d in other_dirs:
        for f in glob.glob(os.path.join(d, "values*", "*.xml")):
            attrs.update(re.findall(r'<attr\b[^>]*?\bname="([^"]+)"', open(f, encoding="utf-8").read()))
        layouts.update(os.path.basename(f)[:-4] for f in glob.glob(os.path.join(d, "layout*", "*.xml")))
    renamed = set()
    for d in support_dirs:
        for f in glob.glob(os.path.join(d, "layout*", "*.xml")):
            if os.path.basename(f)[:-4] in layouts:
                renamed.add(os.path.basename(f)[:-4])
                os.rename(f, os.path.join(os.path.dirname(f), "support_" + os.path.basename(f)))
    for d in support_dirs:
        for f in glob.glob(os.path.join(d, "*", "*.xml")):
            t = open(f, encoding="utf-8").read()
            t = re.sub(r'@layout/(\w+)', lambda m: "@layout/support_" + m.group(1) if m.group(1) in renamed else m.group(0), t)
            if os.path.basename(os.path.dirname(f)).startswith("values"):
                # inside a declare-styleable the attr stays as a reference; elsewhere it goes
                parts = re.split(r"(<declare-styleable.*?</declare-styleable>)", t, flags=re.S)
                for i, part in enumerate(parts):
                    styleable = part.startswith("<declare-styleable")
                    parts[i] = re.sub(ATTR, lambda m: m.group(0) if m.group(1) not in attrs
                                      else '<attr name="%s"/>' % m.group(1) if styleable else "", part, flags=re.S)
                t = "".join(parts)
            open(f, "w", encoding="utf-8").write(t)
    return renamed


def framework_stub():
    """A framework package holding the attrs and colours newer than framework-res.apk, at their real ids."""
    apk = os.path.join(T, "framework-stub.apk")
    if os.path.exists(apk):
        return apk
    allj = [p for p in open(os.path.join(T, "cp.txt")).read().split(os.pathsep) if "android-all" in p][0]
    have = set(re.findall(r"spec resource 0x[0-9a-f]+ android:(\w+/\w+)", run(["aapt", "dump", "resources", FRAMEWORK])))
    d = os.path.join(T, "framework-stub")
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, "res", "values"))
    pub, vals = [], []
    for kind in ("attr", "color"):
        out = run(["javap", "-constants", "-cp", allj, "android.R$" + kind])
        for name, val in re.findall(r"public static final int (\w+) = (-?\d+);", out):
            if "%s/%s" % (kind, name) in have:
                continue
            pub.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, name, int(val) & 0xffffffff))
            vals.append('<attr name="%s" format="float|reference|color|dimension"/>' % name if kind == "attr"
                        else '<color name="%s">#ff000000</color>' % name)
    for i, kind in enumerate(("attr", "color")):  # past framework-res.apk's entry counts
        pub.append('<public type="%s" name="zz_padding" id="0x01%02x07ff"/>' % (kind, (1, 6)[i]))
        vals.append('<attr name="zz_padding" format="float"/>' if kind == "attr" else '<color name="zz_padding">#0000</color>')
    open(os.path.join(d, "res", "values", "values.xml"), "w").write("<resources>\n%s\n</resources>\n" % "\n".join(vals))
    open(os.path.join(d, "res", "values", "public.xml"), "w").write("<resources>\n%s\n</resources>\n" % "\n".join(pub))
    open(os.path.join(d, "AndroidManifest.xml"), "w").write('<manifest package="android"/>\n')
    run(["aapt", "package", "-f", "-x", "-M", os.path.join(d, "AndroidManifest.xml"), "-S", os.path.join(d, "res"),
         "-F", apk])
    return apk


def parse_rtxt(path):
    entries = {}
    for line in open(path, encoding="utf-8"):
        parts = line.strip().split(" ", 3)
        if len(parts) == 4:
            entries[(parts[1], parts[2])] = (parts[0], parts[3])
    return entries


def write_r(package, names, app, renamed=()):
    by_type = {}
    for (kind, name) in names:
        linked = "support_" + name if kind == "layout" and name in renamed else name
        if (kind, linked) in app:
            by_type.setdefault(kind, []).append((name, app[(kind, linked)]))
    path = os.path.join(GEN, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as fh:
        fh.write("/* Generated by build/android.py. */\npackage %s;\n\npublic final class R {\n" % package)
        for kind in sorted(by_type):
            fh.write("  public static final class %s {\n" % kind)
            for name, (jtype, value) in sorted(by_type[kind]):
                fh.write("    public static final %s %s = %s;\n" % (jtype, name, value))
            fh.write("  }\n")
        fh.write("}\n")


def main():
    os.makedirs(CLASSES, exist_ok=True)
    aars = unpack_aars()
    work = os.path.join(T, "res-work")
    os.makedirs(work, exist_ok=True)
    app_res = os.path.join(ROOT, "src", "main", "res")
    res_dirs = []
    if os.path.isdir(app_res):
        mend_res(app_res, os.path.join(work, "app"))
        res_dirs.append(os.path.join(work, "app"))
    libs, support_dirs, support_pkgs = [], [], {"com.yalantis.ucrop"}
    for d, support in aars:
        pkg = manifest_package(d)
        if os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res")):
            dst = os.path.join(work, os.path.basename(d))
            if support or not os.path.exists(dst + ".done"):
                mend_res(os.path.join(d, "res"), dst)
                open(dst + ".done", "w").close()
            (support_dirs if support else res_dirs).append(dst)
        if pkg and os.path.exists(os.path.join(d, "R.txt")) and os.path.getsize(os.path.join(d, "R.txt")):
            libs.append((pkg, os.path.join(d, "R.txt")))
            if support:
                support_pkgs.add(pkg)
    renamed = isolate_support(support_dirs, res_dirs)
    res_dirs += support_dirs
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    assets = os.path.join(ROOT, "src", "main", "assets")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-I", framework_stub(), "-I", FRAMEWORK, "-J", GEN, "--output-text-symbols", T,
           "-F", os.path.join(T, "resources.ap_")]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for d in res_dirs:
        cmd += ["-S", d]
    run(cmd)
    app = parse_rtxt(os.path.join(T, "R.txt"))
    seen = {APP_PACKAGE}
    merged = {}
    for pkg, rtxt in libs:
        merged.setdefault(pkg, set()).update(parse_rtxt(rtxt).keys())
    for pkg, names in merged.items():
        if pkg not in seen:
            write_r(pkg, names, app, renamed if pkg in support_pkgs else ())
    tools = os.path.join(CLASSES, "com", "android", "tools")
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, "test_config.properties"), "w") as fh:
        fh.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        fh.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src", "main", "AndroidManifest.xml"))
        fh.write("android_merged_assets=%s\n" % (assets if os.path.isdir(assets) else os.path.join(T, "no-assets")))
        fh.write("android_custom_package=%s\n" % APP_PACKAGE)
    native = os.path.join(T, "native")
    os.makedirs(native, exist_ok=True)
    jhome = os.environ.get("JAVA_HOME") or os.path.dirname(os.path.dirname(os.path.realpath(shutil.which("javac"))))
    for c in glob.glob(os.path.join(ROOT, "stubs", "*", "*.c")):
        lib = os.path.join(native, "lib%s.so" % os.path.basename(os.path.dirname(c)))
        run(["gcc", "-shared", "-fPIC", "-O2", "-I", os.path.join(jhome, "include"),
             "-I", os.path.join(jhome, "include", "linux"), "-o", lib, c])


if __name__ == "__main__":
    os.makedirs(T, exist_ok=True)
    with open(os.path.join(T, ".android.lock"), "w") as lock:
        fcntl.flock(lock, fcntl.LOCK_EX)  # parallel builds share target/
        main()
