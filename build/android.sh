#!/usr/bin/env bash
# Android part of the build (run by Maven in generate-sources): unpacks the AARs that
# maven-dependency-plugin copied to <build>/aars, puts their classes into <build>/classes (on the
# compile and test class paths), runs aapt over the app's and the AARs' resources (R classes into
# <build>/generated-sources/r, the resource APK into <build>/resources.ap_), writes Robolectric's
# test_config.properties and makes the stub server's TLS files.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$1
aars=$out/aars
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res_args=()
packages=(com.garriro.network)
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" \
    "${res_args[@]}" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"
{
    echo "android_merged_manifest=$root/src/main/AndroidManifest.xml"
    echo "android_resource_apk=$out/resources.ap_"
    [ -d "$root/src/main/assets" ] && echo "android_merged_assets=$root/src/main/assets"
    echo "android_custom_package=com.ralrirel.masterly"
} > "$out/test-classes/com/android/tools/test_config.properties"
[ -f "$root/build/stub-tls.sh" ] && bash "$root/build/stub-tls.sh" "$out/stub-tls"
exit 0
