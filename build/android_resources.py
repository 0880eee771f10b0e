#!/usr/bin/env python3
"""Run by Maven at generate-sources (pom.xml, exec-maven-plugin).

1. Copies each unpacked AAR's res/, rewritten where Debian's aapt rejects it.
2. Runs aapt: R.java for the app and for every AAR package, and the resource APK.
3. Writes Robolectric's com/android/tools/test_config.properties.

Usage: android_resources.py TARGET_DIR
"""
import glob
import os
import re
import shutil
import subprocess
import sys

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.selronor.digitalcompass"


def dedupe_styleable(match):
    seen = set()

    def keep_first(attr):
        name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
        if name in seen:
            return ""
        seen.add(name)
        return attr.group(0)

    return re.sub(r"<attr\b[^>]*?/>|<attr\b[^>]*?[^/]>.*?</attr>", keep_first, match.group(0), flags=re.S)


def rewrite_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", dedupe_styleable, text, flags=re.S)
    text = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
    return text


def copy_aar_res(target):
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(target, "aar", "*"))):
        manifest = os.path.join(aar, "AndroidManifest.xml")
        if not os.path.exists(manifest):
            continue
        packages.append(re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1))
        res = os.path.join(aar, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        out = os.path.join(target, "aar-res", os.path.basename(aar))
        shutil.rmtree(out, ignore_errors=True)
        shutil.copytree(res, out)
        for values in glob.glob(os.path.join(out, "values*", "*.xml")):
            with open(values, encoding="utf-8") as f:
                text = f.read()
            fixed = rewrite_values(text)
            if fixed != text:
                with open(values, "w", encoding="utf-8") as f:
                    f.write(fixed)
        # aapt wants forward id references in layouts declared (@+id), as aapt2 does not.
        for layout in glob.glob(os.path.join(out, "layout*", "*.xml")):
            with open(layout, encoding="utf-8") as f:
                text = f.read()
            if '"@id/' in text:
                with open(layout, "w", encoding="utf-8") as f:
                    f.write(text.replace('"@id/', '"@+id/'))
        res_dirs.append(out)
    return res_dirs, sorted(set(packages) - {PACKAGE})


def link(project, target, res_dirs, packages):
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(project, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", gen, "-M", manifest,
           "-I", FRAMEWORK, "-F", apk, "--extra-packages", ":".join(packages)]
    for res in [os.path.join(project, "src", "main", "res")] + res_dirs:
        if os.path.isdir(res):
            cmd += ["-S", res]
    assets = os.path.join(project, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n"
                f"android_custom_package={PACKAGE}\n")


def main():
    target = os.path.abspath(sys.argv[1])
    project = os.path.dirname(target)
    res_dirs, packages = copy_aar_res(target)
    link(project, target, res_dirs, packages)


if __name__ == "__main__":
    main()
