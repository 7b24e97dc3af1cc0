#!/bin/sh
# Unpacks the AARs that Maven copied to target/aars (their classes go into target/classes), then has
# aapt make R.java for the app and for each AAR with resources, and the resource apk Robolectric reads.
set -e
T=target
mkdir -p $T/aar $T/classes $T/generated-sources/r
res=""
pkgs=""
for a in $T/aars/*.aar; do
    d=$T/aar/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $T/classes; fi
    if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
    if [ -d "$d/res/values" ]; then
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res \
    --extra-packages "${pkgs#:}" -J $T/generated-sources/r -F $T/resources.ap_
# The first commit holds the Manifest class that aapt writes for the app's own permission.
rm -f $T/generated-sources/r/com/example/zhan/elevator/Manifest.java
