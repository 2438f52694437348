#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (classes onto the class paths, res to aapt); makes
# com.dranoto.R (and the R of each AAR's package) and the resource apk that Robolectric reads,
# with Debian's aapt; builds the native stand-in.
# Called by pom.xml: build/aapt.sh <project dir> <target dir> <classes dir>
set -euo pipefail
base=$1 target=$2 classes=$3

unpack() { # unpack <aar files dir> <unpacked dir> [classes dir]: each AAR to a folder, its jars to <unpacked dir>-classes
    local aar name
    mkdir -p "$2" "$2-classes"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        [ -d "$2/$name" ] && continue
        mkdir -p "$2/$name"
        (cd "$2/$name" && jar xf "$aar")
        for jar in "$2/$name"/classes.jar "$2/$name"/libs/*.jar; do
            [ -e "$jar" ] && (cd "$2-classes" && jar xf "$jar")
        done
        rm -rf "$2-classes/META-INF"
    done
    [ -z "${3:-}" ] || cp -a "$2-classes/." "$3/"
}
unpack "$target/aar/main-files" "$target/aar/main" "$classes"
# the test AARs' classes go on surefire's class path (pom.xml), where it does not look for tests
unpack "$target/aar/test-files" "$target/aar/test"

framework=/usr/share/android-framework-res/framework-res.apk
args=(-S "$base/src/main/res")
packages=com.qiniu.pili.droid.shortvideo.demo
for aar in "$target"/aar/main/*/; do
    [ -d "$aar/res" ] && args+=(-S "$aar/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
done
mkdir -p "$target/generated-sources/r" "$target/generated-test-resources/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${args[@]}" \
    -J "$target/generated-sources/r" --extra-packages "$packages" \
    -F "$target/resources.ap_"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.dranoto
PROPS

# the stand-in for the native key libraries (stubs/native), on java.library.path of the tests and the start
if [ -d "$base/stubs/native" ]; then
    jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
    mkdir -p "$target/native"
    for lib in "$base"/stubs/native/*.c; do
        gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" \
            -o "$target/native/lib$(basename "$lib" .c).so" "$lib"
    done
fi
