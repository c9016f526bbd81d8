#!/bin/bash
# Resource step: puts the unpacked AARs' classes on the class path, links the manifest, res/ and
# assets with the AARs' res through Debian's aapt into the resource apk Robolectric loads, and
# writes R.java for the AAR packages (not for packages whose R is committed).
set -e
cd "$(dirname "$0")/.."
OUT="$1"
mkdir -p "$OUT/aar" "$OUT/classes" "$OUT/test-classes/com/android/tools"
for f in "$OUT"/aar-files/*.aar; do
  d="$OUT/aar/$(basename "$f" .aar)"
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
  # the old support library's res clash with AndroidX's and are left out
  [[ "$d" != *-28.0.0 ]] || rm -rf "$d/res"
done
python3 build/fixres.py "$OUT/aar" "$OUT/res-pin"
RES=(-S src/main/res -S "$OUT/res-pin")
PKGS=()
for aar in "$OUT"/aar/*/; do
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$OUT/classes"
  for jar in "$aar"libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$OUT/classes"; done
  if [ -d "$aar/res" ]; then
    RES+=(-S "$aar/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$OUT/r-all" "$OUT/generated-sources/r"
mkdir -p "$OUT/r-all" "$OUT/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F "$OUT/resources.ap_" -J "$OUT/r-all" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
(cd "$OUT/r-all" && find . -name R.java) | while read -r r; do
  [ -f "src/main/java/$r" ] || { mkdir -p "$OUT/generated-sources/r/$(dirname "$r")"; cp "$OUT/r-all/$r" "$OUT/generated-sources/r/$r"; }
done
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$(cd "$OUT" && pwd)/resources.ap_
android_custom_package=com.valvatec.main
PROPS
