#!/usr/bin/env bash
# Developer compile check (no Maven, no shared target/ writes): aapt into a private temp dir, then
# javac over src/main/java + stubs/java into another, printing every error. Needs one earlier
# `mvn generate-sources` (target/aars, target/classpath.txt).
set -uo pipefail
P=$(cd "$(dirname "$0")/../.." && pwd)
T=$(mktemp -d /tmp/check.XXXXXX)
trap 'rm -rf "$T"' EXIT
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$P/src/main/AndroidManifest.xml
if [ ! -f "$MANIFEST" ]; then
  mkdir -p "$T/m"; MANIFEST=$T/m/AndroidManifest.xml
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="com.talririo.bg"><application/></manifest>' > "$MANIFEST"
fi
RES_ARGS=() PKGS=() JARS=()
for d in "$P"/target/aars/*/; do
  case "$d" in */test-*) continue;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  pkg=$(sed -n -E 's/.*[[:space:]]package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && JARS+=("$j"); done
done
mkdir -p "$T/r" "$T/out"
RES=$P/src/main/res; [ -d "$RES" ] || { mkdir -p "$T/res/values"; echo '<resources/>' > "$T/res/values/x.xml"; RES=$T/res; }
if ! aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" -S "$RES" "${RES_ARGS[@]}" \
     -I "$FRAMEWORK" -J "$T/r" -F "$T/res.ap_" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" > "$T/aapt.log" 2>&1; then
  echo "== aapt FAILED:"; cat "$T/aapt.log"; echo "== (javac runs without the app's R)"
fi
find "$P/src/main/java" "$P/stubs/java" "$T/r" -name '*.java' 2>/dev/null > "$T/sources.txt"
CP="$(cat "$P/target/classpath.txt"):$(IFS=:; echo "${JARS[*]}")"
javac -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 100000 --release 17 -d "$T/out" -cp "$CP" @"$T/sources.txt" 2>&1 \
  | grep -v '^Note:' ; echo "== javac exit ${PIPESTATUS[0]}"
