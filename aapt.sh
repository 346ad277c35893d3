#!/usr/bin/env bash
# Build step (run by Maven at generate-sources): unpacks the AARs that maven-dependency-plugin copied
# into target/aars (their classes go into target/classes, Robolectric's test AARs into
# target/test-classes), then makes R (final ids) and target/resources.ap_ with aapt, and writes
# Robolectric's test_config.properties. Argument: the build directory (default target).
set -euo pipefail
cd "$(dirname "$0")"
T="${1:-target}"
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=(); pkgs=()
unpack() { # aar-dir classes-dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="${aar%.aar}"
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unzip -qo "$aar" -d "$d"
      [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
      for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$2"; done
      # aapt 10 reads <id name="x"/> in values only as <item type="id" name="x"/>
      [ -d "$d/res" ] && { grep -rl '<id name=' "$d/res" --include='*.xml' || true; } | xargs -r sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g'
    fi
    if [ "$2" = "$T/classes" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
}
unpack $T/aars $T/classes
unpack $T/test-aars $T/test-classes
mkdir -p src/main/res src/main/assets
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets \
  "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  -F $T/resources.ap_ --extra-packages "$extra"
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_custom_package=com.velroria.tcsmk
P
