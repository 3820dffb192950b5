#!/usr/bin/env bash
# Called by the Maven build (antrun, generate-sources) after maven-dependency-plugin has copied
# every AAR into target/aars/ (main) and target/test-aars/ (test only); unpacks each beside it.
#  1. puts the AARs' classes.jar (and libs/*.jar) into target/classes resp. target/test-classes,
#     so kotlinc, javac and surefire all see them;
#  2. runs aapt (Debian package "aapt"; -I framework-res.apk from "android-framework-res") over
#     the app's res/ and every AAR's res/, writing R.java for the app package and every library
#     package, and the binary resource table target/aapt/resources.ap_;
#  3. writes com/android/tools/test_config.properties for Robolectric onto the test class path.
# Usage: android-res.sh <basedir> <builddir> <framework-res.apk>
set -euo pipefail
BASE=$1; OUT=$2; FW=$3
MANIFEST=$BASE/src/main/AndroidManifest.xml
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install -y android-framework-res" >&2; exit 1; }
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

unpack() { # $1: folder of .aar files -> one folder per AAR beside them
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}
    if [ ! -d "$d" ]; then
      rm -rf "$d.tmp"; mkdir -p "$d.tmp"; unzip -qq -o "$a" -d "$d.tmp"
      # aapt2-only syntax that aapt v1 rejects: <id name=.../> and a format on android: attrs
      [ -d "$d.tmp/res" ] && find "$d.tmp/res" -path '*/values*' -name '*.xml' 2>/dev/null | xargs -r perl -pi -e '
        s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
        s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g;
        s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="$1"#g;'
      # aapt v1 wants every @id/x declared somewhere as @+id/x: declare it where it is used
      [ -d "$d.tmp/res" ] && find "$d.tmp/res" -name '*.xml' -not -path '*/values*' | xargs -r perl -pi -e 's#"\@id/#"\@+id/#g'
      true
      mv "$d.tmp" "$d"
    fi
  done
}
extract() { # $1 aar dir root, $2 destination class dir
  unpack "$1"
  mkdir -p "$2"
  for d in "$1"/*/; do
    [ -d "$d" ] || continue
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] || continue
      # -n: never overwrite, so classes the app compiled itself (same name) win
      # exit 1 = warning only (some AARs ship an empty classes.jar), 11 = an excluded name was absent
      unzip -qq -n "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' -d "$2" 2>/dev/null \
        || { rc=$?; [ $rc -eq 1 ] || [ $rc -eq 11 ] || exit $rc; }
    done
  done
}
extract "$OUT/aars" "$OUT/classes"
[ -d "$OUT/test-aars" ] && extract "$OUT/test-aars" "$OUT/test-classes"

RES_ARGS=(); PKGS=(); ASSET_DIRS=()
[ -d "$BASE/src/main/res" ] && RES_ARGS+=(-S "$BASE/src/main/res")
[ -d "$BASE/src/main/assets" ] && ASSET_DIRS+=("$BASE/src/main/assets")
for d in "$OUT"/aars/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  [ -d "$d/assets" ] && ASSET_DIRS+=("$d/assets")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then PKGS+=("$p"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

GEN=$OUT/generated-sources/aapt
rm -rf "$GEN"; mkdir -p "$GEN" "$OUT/aapt"
# merged assets for Robolectric (app first, libraries never overwrite)
rm -rf "$OUT/aapt/assets"; mkdir -p "$OUT/aapt/assets"
for a in "${ASSET_DIRS[@]}"; do cp -rn "$a"/. "$OUT/aapt/assets"/; done

aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${RES_ARGS[@]}" \
  -I "$FW" \
  -J "$GEN" \
  -F "$OUT/aapt/resources.ap_"

# One full R for the app (final ids: the app's Java switches on them). Every library package gets
# an R whose nested classes extend the app's, so library code's getstatic finds the same fields
# (a full R per package, as --extra-packages writes, is ~2 MB each and ~180 MB in all).
APP_R="$GEN/${APP_PKG//.//}/R.java"
sed -i -E 's/public static final class ([A-Za-z_]+) \{/public static class \1 {/' "$APP_R"
KINDS=$(sed -n -E 's/^ *public static class ([A-Za-z_]+) \{.*/\1/p' "$APP_R")
for p in ${EXTRA//:/ }; do
  dir="$GEN/${p//.//}"; mkdir -p "$dir"
  { echo "package $p;"; echo "public final class R {"
    for k in $KINDS; do echo "  public static final class $k extends $APP_PKG.R.$k {}"; done
    echo "}"; } > "$dir/R.java"
done

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_assets=$OUT/aapt/assets
android_resource_apk=$OUT/aapt/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-res: $(( ${#RES_ARGS[@]} / 2 )) res dirs, $(echo "$EXTRA" | tr ':' '\n' | wc -l) library R packages"
