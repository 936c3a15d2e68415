#!/usr/bin/env bash
# Unpacks the AARs, links the app's resources with the AARs' resources (Debian's aapt2 against the API-29 framework-res.apk),
# writes the resource APK Robolectric loads, generates R for the app and every library package, and compiles the R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target/aapt
AAPT2=$(command -v aapt2 || echo /usr/lib/android-sdk/build-tools/debian/aapt2)
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/r" && mkdir -p "$T/flat" "$T/r" "$T/config/com/android/tools" target/classes
libs=() pkgs=()
for a in target/aar/*.aar; do
  d=${a%.aar}; n=$(basename "$d")
  [ -d "$d" ] || { mkdir -p "$d" && (cd "$d" && jar xf "../$n.aar"); }
  if [ ! -f "target/classes/.aar/$n" ]; then   # the AAR's classes go onto the class path
    for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then (cd target/classes && jar xf "../../$j"); fi; done
    mkdir -p target/classes/.aar && touch "target/classes/.aar/$n"
  fi
  rm -rf "$d/res/values-v31"   # API-31 attributes (core-splashscreen) that framework-res 29 lacks
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ -f "$T/flat/$n.zip" ] || "$AAPT2" compile --dir "$d/res" -o "$T/flat/$n.zip"
    libs+=(-R "$T/flat/$n.zip")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
"$AAPT2" compile --dir src/main/res -o "$T/flat/app.zip"
"$AAPT2" link -I "$FW" --manifest src/main/AndroidManifest.xml -o "$T/resources.ap_" -A src/main/assets \
  --java "$T/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" --auto-add-overlay --no-version-vectors \
  "${libs[@]}" -R "$T/flat/app.zip"
javac -nowarn -d target/classes $(find "$T/r" -name R.java)
cat > "$T/config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.soltedor.fenvozo
PROPS
