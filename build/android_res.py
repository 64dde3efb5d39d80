#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

Unpacks every AAR that maven-dependency-plugin copied into target/aars, puts their classes.jar
on the class path (target/classes, or target/test-classes for the test-only AARs), makes their
res/ readable by Debian's aapt v1, and runs aapt once: R.java for the app, for each package the
code imports R from and for each library, plus target/resources.ap_ that Robolectric loads.

usage: android_res.py BASEDIR TARGET ANDROID_JAR APP_PACKAGES TEST_AARS
"""
import os, re, shutil, subprocess, sys, zipfile

base, target, android_jar, app_packages, test_aars = sys.argv[1:6]
aars = os.path.join(target, "aars")
unpacked = os.path.join(target, "aar")
apk = os.path.join(target, "resources.ap_")
gen = os.path.join(target, "generated-sources", "r")
main = os.path.join(base, "src", "main")
inputs = [os.path.join(base, "pom.xml"), os.path.join(main, "AndroidManifest.xml")]
for folder in ("res", "assets"):
    for root, _, names in os.walk(os.path.join(main, folder)):
        inputs += [os.path.join(root, n) for n in names]
if os.path.exists(apk) and os.path.isdir(gen) and \
        all(os.path.getmtime(p) < os.path.getmtime(apk) for p in inputs):
    sys.exit(0)

FIXES = [  # what aapt v1 can't read, in files under values*/
    (re.compile(r'<id name="([^"]+)"\s*/>'), r'<item type="id" name="\1"/>'),
    (re.compile(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:)'), r'\1\2'),
    (re.compile(r'(<attr\b[^>]*?name="android:[^"]*")\s+format="[^"]*"'), r'\1'),
    (re.compile(r'<dimen name="([^"]+)">\s*([-0-9.]+%p?)\s*</dimen>'),
     r'<item name="\1" type="dimen" format="fraction">\2</item>'),
]
FORWARD_ID = re.compile(r'"@id/')  # aapt v1 needs @+id/ at the first reference in a layout

shutil.rmtree(unpacked, ignore_errors=True)
res_dirs, packages = [], []
tests = set(test_aars.split(","))
for name in sorted(os.listdir(aars)):
    if not name.endswith(".aar"):
        continue
    artifact = re.sub(r"-\d[^-]*(-[a-z]+)?\.aar$", "", name)
    dest = os.path.join(unpacked, name[:-4])
    with zipfile.ZipFile(os.path.join(aars, name)) as z:
        z.extractall(dest)
    out = os.path.join(target, "test-classes" if artifact in tests else "classes")
    jars = [os.path.join(dest, "classes.jar")]
    libs = os.path.join(dest, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(out, [m for m in z.namelist() if not m.startswith("META-INF/")])
    manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    res = os.path.join(dest, "res")
    r_txt = os.path.join(dest, "R.txt")
    if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
        packages.append(package)
    if not os.path.isdir(res) or artifact in tests:
        continue
    for root, _, names in os.walk(res):
        values = os.path.basename(root).startswith("values")
        for n in names:
            if not n.endswith(".xml"):
                continue
            path = os.path.join(root, n)
            text = open(path, encoding="utf-8").read()
            fixed = text
            if values:
                for pattern, repl in FIXES:
                    fixed = pattern.sub(repl, fixed)
            else:
                fixed = FORWARD_ID.sub('"@+id/', fixed)
            if fixed != text:
                open(path, "w", encoding="utf-8").write(fixed)
    res_dirs.append(res)

os.makedirs(gen, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
       "-M", os.path.join(main, "AndroidManifest.xml"), "-S", os.path.join(main, "res")]
for res in res_dirs:
    cmd += ["-S", res]
assets = os.path.join(main, "assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
cmd += ["-I", android_jar, "-J", gen, "-F", apk,
        "--extra-packages", ":".join(dict.fromkeys(app_packages.split(",") + packages))]
sys.exit(subprocess.call(cmd))
