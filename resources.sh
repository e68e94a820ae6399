#!/usr/bin/env bash
# The Android part of the build, run by Maven before compiling: puts each AAR's classes
# on the classpath, and runs Debian's aapt over the app's and the libraries' res/ into the R classes
# and the resource APK that Robolectric reads (com/android/tools/test_config.properties).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res=()
packages=()
for file in "$target"/aars/*.aar; do
  aar=${file%.aar}
  unzip -qo "$file" -d "$aar"
  if [ "$(basename "$aar")" = monitor ]; then
    unzip -qo "$aar/classes.jar" -d "$target/test-classes"
    continue
  fi
  unzip -qo "$aar/classes.jar" -d "$target/classes"
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_custom_package=info.syviren.recover
PROPS
