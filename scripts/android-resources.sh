#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources. Args: <basedir> <target dir> <app package> [<work dir> <selected sources>]
#  (scripts/trial-compile.sh passes its own work dir and selection: R.java then goes to <work dir>/generated-sources/r)
#  1. puts every unpacked AAR's classes.jar (+ libs/*.jar) on the classpath by unzipping it into target/classes
#  2. runs Debian's aapt over src/main/res + all AAR res dirs -> R.java for the app and every library package,
#     plus target/resources.ap_ (binary resources apk for Robolectric, with the AARs' assets)
#  3. writes com/android/tools/test_config.properties (read by Robolectric) into target/test-classes
set -euo pipefail
BASE=$1; TARGET=$2; PKG=$3; WORK=${4:-$2}; SELECTED=${5:-$2/selected-src}
AAR=$TARGET/aar
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install -y android-framework-res" >&2; exit 1; }

# ---- 0. unzip AARs: target/aar-files/X.aar -> target/aar/X/ -----------------------------------
mkdir -p "$AAR"
for f in "$TARGET"/aar-files/*.aar; do
  d="$AAR/$(basename "$f" .aar)"
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
done

# ---- 1. AAR classes ----------------------------------------------------------------------------
mkdir -p "$TARGET/classes"
if [ ! -f "$TARGET/aar-classes.stamp" ]; then
  n=0
  for j in "$AAR"/*/classes.jar "$AAR"/*/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qqo "$j" -d "$TARGET/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null || true
    n=$((n+1))
  done
  touch "$TARGET/aar-classes.stamp"
  echo "android-resources: unpacked $n AAR class jars into target/classes"
fi

# ---- 2. resources ------------------------------------------------------------------------------
APPRES=$WORK/app-res
rm -rf "$APPRES"; cp -r "$BASE/src/main/res" "$APPRES"
RES_ARGS=(-S "$APPRES")
PKGS=()
FILTERED=$WORK/aar-res
rm -rf "$FILTERED"; mkdir -p "$FILTERED"
for d in "$AAR"/*/; do
  name=$(basename "$d")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then PKGS+=("$p"); fi
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$FILTERED/$name"
    RES_ARGS+=(-S "$FILTERED/$name")
  fi
done
# AAR res were written for aapt2 / newer framework: make them acceptable to aapt v1 + API-29 framework-res
# resource dirs qualified for API 30+ (values-v31, color-v31 ...) reference framework resources unknown to API 29
find "$FILTERED" -mindepth 2 -maxdepth 2 -type d | grep -E -- '-v(3[0-9]|[4-9][0-9])(-|$)' | xargs -r rm -rf
perl "$BASE/scripts/aapt1-compat.pl" "$FILTERED"
mkdir -p "$FILTERED/00-compat/values"
{ echo '<resources>'; for a in ${UNKNOWN_ATTRS:-lStar}; do echo "  <attr name=\"android_$a\" format=\"float\"/>"; done; echo '</resources>'; } \
  > "$FILTERED/00-compat/values/attrs.xml"
RES_ARGS+=(-S "$FILTERED/00-compat")
# the in-tree R.java files keep their values: pin each that a res dir declares
python3 "$BASE/scripts/pin-resources.py" "$SELECTED" "$APPRES/values/public.xml" "$BASE/src/main/res" "$FILTERED"/*/
# app packages whose R the selected code uses and that have no R.java in the tree: aapt writes them
# (and packages whose files use R unqualified without importing one)
APP_RS=$( { grep -rhoE '\b([a-z][a-zA-Z0-9_]*\.)+R(\.[a-z]|$| as |;)' "$SELECTED" || true
  grep -rlE '(^|[^.A-Za-z0-9_])R\.[a-z]+\.' "$SELECTED" --include='*.kt' --include='*.java' | xargs -r grep -LE '^import .*\.R( |;|$)' \
    | xargs -r sed -snE '0,/^package /s/^package ([a-zA-Z0-9_.]+).*/\1.R;/p' || true; } | sed -E 's/\.R(\.[a-z]| as |;|$).*//' | sort -u \
  | while read -r p; do [ -f "$SELECTED/${p//.//}/R.java" ] || [ "$p" = "$PKG" ] || [ "$p" = android ] || echo "$p"; done)
PKGS+=($APP_RS)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
rm -rf "$WORK/generated-sources/r"; mkdir -p "$WORK/generated-sources/r"
# the AARs' assets go into the apk, as Gradle merges them (libphonenumber's metadata, okhttp's public suffix list)
ASSETS=$WORK/aar-assets
rm -rf "$ASSETS"; mkdir -p "$ASSETS"
for d in "$AAR"/*/assets; do [ -d "$d" ] && cp -r "$d"/. "$ASSETS"/; done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" \
  -A "$ASSETS" \
  -I "$FW" \
  -J "$WORK/generated-sources/r" \
  -F "$WORK/resources.ap_" \
  --custom-package "$PKG" \
  --extra-packages "$EXTRA"
echo "android-resources: aapt ok: $(( ${#RES_ARGS[@]} / 2 )) res dirs, R for $PKG + ${#PKGS[@]} library and app packages"

# ---- 3. Robolectric test config ----------------------------------------------------------------
[ "$WORK" = "$TARGET" ] || exit 0
CFG=$TARGET/test-classes/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$PKG
PROPS
