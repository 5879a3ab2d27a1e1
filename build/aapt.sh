#!/usr/bin/env bash
# Android build step that Maven runs before compiling (see pom.xml): takes each unpacked AAR's
# classes.jar onto the class path, compiles the app's resources with Debian's aapt into the R classes
# (the app's and each library package's) and the resources apk, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/generated-sources/r
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
classes() {
    # unzip says 11 for a library without classes
    unzip -qo "$1" -d "$2" -x 'META-INF/*' || [ $? = 11 ]
}
for file in $t/aars/*.aar $t/test-aars/*.aar; do
    dir=${file%.aar}
    [ -f "$dir.done" ] && continue
    unzip -qo "$file" -d "$dir"
    case $file in
        $t/aars/*) classes "$dir/classes.jar" $t/classes ;;
        *) classes "$dir/classes.jar" $t/test-classes ;;
    esac
    touch "$dir.done"
done
res=()
packages=()
for aar in $t/aars/*/; do
    [ -d "${aar}res" ] && res+=(-S "${aar}res")
    packages+=("$(grep -o 'package="[^"]*"' "${aar}AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
extra=$(printf '%s\n' "${packages[@]}" | grep -vx com.drabelio | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    --extra-packages "$extra" -F $t/resources.ap_ 2>&1 | { grep -v 'nothing matches overlay file' || true; }
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.drabelio
PROPS
