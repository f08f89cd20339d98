#!/usr/bin/env bash
# Run by Maven at generate-sources. Unpacks the AARs that the dependency plugin copied, puts their
# classes on the class path (target/classes; test-only ones in target/test-classes) and compiles
# src/main/res with their res/ through aapt into R.java and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")"
t=target
res=(-S src/main/res)
for aar in "$t"/aars/*.aar "$t"/aars-test/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    case $aar in
        "$t"/aars-test/*) out=$t/test-classes ;;
        *) out=$t/classes; if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi ;;
    esac
    mkdir -p "$out"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
    done
done
mkdir -p "$t"/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t"/generated-sources/r -F "$t"/resources.ap_ \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout
