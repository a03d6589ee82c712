#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources). Inputs are the AAR files that
# maven-dependency-plugin:copy-dependencies put in target/aar-files (main) and target/test-aar-files (test).
#  1. unzip each AAR into target/aars/<name>/
#  2. unzip its classes.jar (and libs/*.jar) into target/classes  -> on compile + test class path;
#     test-only AARs (androidx.test:monitor, ...) go to target/test-classes
#  3. rewrite <id name="x"/> to <item type="id" name="x"/> (aapt v1 rejects the short form)
#  4. aapt v1: R.java for the app and for every AAR package (--extra-packages), and the
#     resource apk target/resources.ap_ that Robolectric loads (test_config.properties)
# usage: prepare-android.sh TARGET_DIR MANIFEST RES_DIR ASSETS_DIR FRAMEWORK_RES_APK
set -euo pipefail
T=$1 MANIFEST=$2 RES=$3 ASSETS=$4 FRAMEWORK=$5
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

GEN=$T/generated-sources/r            # build-helper-maven-plugin adds this source root
rm -rf "$T/aars" "$GEN"
mkdir -p "$T/aars" "$GEN" "$T/classes" "$T/test-classes"

# jar -> class dir; keeps META-INF/services etc., drops the manifest and signature files
unjar() {
  unzip -qo "$1" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' \
    2> >(grep -v 'excluded filename not matched' >&2 || true)
}
# aar -> target/aars/<prefix><name>/, its jars -> class dir
unaar() {
  local d=$T/aars/$3$(basename "$1" .aar) j
  mkdir -p "$d"
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unjar "$j" "$2"; fi
  done
  AAR_DIR=$d
}

shopt -s nullglob
RES_ARGS=() PKGS=()
for aar in "$T"/aar-files/*.aar; do
  unaar "$aar" "$T/classes" ""
  d=$AAR_DIR
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    RES_ARGS+=(-S "$d/res")
  fi
  pkg=$(sed -n -E 's/.*[[:space:]]package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ]; then PKGS+=("$pkg"); fi
done
for aar in "$T"/test-aar-files/*.aar; do
  unaar "$aar" "$T/test-classes" "test-"
done

# -S: app res first (first match wins in aapt v1), then every AAR res folder
ARGS=(package -f -m --auto-add-overlay --no-version-vectors
      -M "$MANIFEST" -S "$RES" "${RES_ARGS[@]}"
      -I "$FRAMEWORK" -J "$GEN" -F "$T/resources.ap_")
if [ -d "$ASSETS" ]; then ARGS+=(-A "$ASSETS"); fi
if [ ${#PKGS[@]} -gt 0 ]; then ARGS+=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")"); fi
echo "$AAPT ${ARGS[*]}" > "$T/aapt-command.txt"
"$AAPT" "${ARGS[@]}" > "$T/aapt.log" 2>&1 || { cat "$T/aapt.log" >&2; exit 1; }
