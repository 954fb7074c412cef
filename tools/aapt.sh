#!/bin/bash
# Compile Android resources with Debian's aapt: R classes for the app and for every AAR package, a resource APK,
# and com/android/tools/test_config.properties for Robolectric's binary resource mode.
set -euo pipefail
T=${1:-target}; FW=${2:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
GEN=$T/generated-sources/r; RESFIX=$T/aar-res
rm -rf "$GEN" "$RESFIX"; mkdir -p "$GEN" "$RESFIX" "$T/classes" "$T/test-classes/com/android/tools"
# unpack each AAR once; its classes go where Maven's compilers and Surefire already look
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  mkdir -p "$out"
  for a in "$T"/aar/$scope/*.aar; do
    [ -e "$a" ] || continue
    d=${a%.aar}
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
      rm -rf "$d"; unzip -q -o "$a" -d "$d"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$out"
    done
  done
done
# android: attributes that libraries name but this framework-res (API 29) lacks, e.g. lStar (API 31): dropped below
aapt dump resources "$FW" 2>/dev/null | grep -oE 'android:attr/[A-Za-z0-9_]+' | sed 's#.*/##' | sort -u > "$T/fw-attrs.txt"
grep -ohE 'name="android:[A-Za-z0-9_]+"' "$T"/aar/*/*/res/values*/*.xml 2>/dev/null | sed 's/name="android://; s/"//' | sort -u \
  | comm -23 - "$T/fw-attrs.txt" > "$T/dropped-attrs.txt" || true
DROP_SED=$(sed 's#.*#/name="android:&"/d;#' "$T/dropped-attrs.txt" | tr -d '\n')
S=(); PKGS=()
for d in "$T"/aar/main/*/ "$T"/aar/test/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # Debian's aapt is aapt1 (API 29): rewrite aapt2-only syntax in a copy of the library's res
    r=$RESFIX/$(basename "$d"); cp -r "$d/res" "$r"
    find "$r" -path '*/values*' -name '*.xml' -exec sed -i -E "s#<id name=\"([^\"]*)\"\\s*/>#<item type=\"id\" name=\"\\1\"/>#g;$DROP_SED" {} +
    S+=(-S "$r")
  fi
  if [ -s "$d/R.txt" ]; then PKGS+=("$pkg"); fi
done
PKGS+=(app.uikit app.ui app.ui.theme nh resources uikit inputcontrols)  # other packages the code imports an R from (inputcontrols: unqualified)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" -I "$FW" \
  -J "$GEN" --extra-packages "$EXTRA" -F "$T/app-resources.ap_" \
  --rename-manifest-package app.client  # Android wants a dot in the installed package (an applicationId); R stays `app`
javac -nowarn -d "$T/classes" $(find "$GEN" -name R.java)
ABS=$(cd "$T" && pwd)
APP_PKG=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$ABS/app-resources.ap_
android_custom_package=$APP_PKG
P
echo "aapt: ${#PKGS[@]} library R packages, $(( ${#S[@]} / 2 )) library res dirs"
