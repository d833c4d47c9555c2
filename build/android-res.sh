#!/bin/bash
# Resource half of the build (exec-maven-plugin, generate-sources); see build-recipe §2-3.
# In: the AARs unpacked by build/aars.sh into $TARGET/android/aar/main/NNN-*/, src/main/res,
#     src/main/assets, src/main/AndroidManifest.xml and the hand-written R.java.
# Out: $TARGET/resources.ap_ and the AAR packages' R classes in $TARGET/generated-sources/aapt.
# aapt pass 1 -> RTool public-xml (pins the hand-written R's ids) -> pass 2 -> RemapTypes (when the
# R has a non-attr type at 0x01) -> RTool check-r (+ the AAR R classes from their R.txt); aapt's own
# app R goes to android/aapt-app-R.java.txt. Warnings: android/r-missing.txt. STRICT_R=true: fail on them.
set -euo pipefail
BASEDIR=${BASEDIR:-$(pwd)}
TARGET=${TARGET:-$BASEDIR/target}
APP_PACKAGE=${APP_PACKAGE:-com.valritra.app}
AAPT=${AAPT:-aapt}
FRAMEWORK_APK=${FRAMEWORK_APK:-/usr/share/android-framework-res/framework-res.apk}
JAVA_CMD=${JAVA_CMD:-java}

B=$BASEDIR/build
A=$TARGET/android
W=$A/res-work
GEN=$TARGET/generated-sources/aapt
OUT=$TARGET/resources.ap_
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
HAND_R=$BASEDIR/src/main/java/${APP_PACKAGE//.//}/R.java
trap 'echo "android-res: FAILED" >&2' ERR

# Nothing changed since the last good run: keep its outputs.
stamp=$( { echo "$APP_PACKAGE $AAPT $FRAMEWORK_APK ${STRICT_R:-}"; ls "$A/aar/main" 2>/dev/null || true
  find "$MANIFEST" "$RES" "$ASSETS" "$HAND_R" "$B/android-res.sh" "$B/RTool.java" "$B/RemapTypes.java" \
    -printf '%p %s %T@\n' 2>/dev/null || true; } | md5sum)
if [ -f "$OUT" ] && [ -d "$GEN" ] && [ "$(cat "$A/res.stamp" 2>/dev/null)" = "$stamp" ]; then
  echo "android-res: up to date"; exit 0
fi
rm -f "$A/res.stamp" "$OUT"
rm -rf "$W" "$GEN"
mkdir -p "$W/aar" "$W/assets" "$W/public" "$GEN"

# Copies of the AAR res (hard links; sed -i replaces only the files it rewrites) with the rewrites
# aapt 1 needs: <id name=x/> -> <item type="id" name=x/>; no format= on android: attrs (declare-styleable);
# @id/ -> @+id/ in layouts (forward references).
fix_res() {
  { find "$1" -path '*/values*/*.xml' -exec grep -lE '<id[[:space:]/>]|<attr[^>]*"android:[^>]*format=|<attr[^>]*format=[^>]*"android:' {} + || true; } |
    xargs -r sed -i -E 's#<id([[:space:]/>])#<item type="id"\1#g; s#</id>#</item>#g; /<attr[^>]*name="android:/ s#[[:space:]]format="[^"]*"##'
  { find "$1" -path '*/layout*/*.xml' -exec grep -l '"@id/' {} + || true; } | xargs -r sed -i 's#"@id/#"@+id/#g'
}
ADIRS=("$ASSETS")
SRES=()
LIBS=()
for d in "$A"/aar/main/*/; do
  [ -d "$d" ] || continue
  n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -rl "$d/res" "$W/aar/$n" 2>/dev/null || { rm -rf "$W/aar/$n"; cp -r "$d/res" "$W/aar/$n"; }
    fix_res "$W/aar/$n"
    SRES+=(-S "$W/aar/$n")
  fi
  ADIRS+=("$d/assets")
  [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ] && LIBS+=("${d%/}")
done
for ((i = ${#ADIRS[@]} - 1; i >= 0; i--)); do     # merged assets: the app's, then the AARs' in order win
  [ -d "${ADIRS[i]}" ] && cp -r "${ADIRS[i]}/." "$W/assets/"
done
APPRES=()
[ -d "$RES" ] && APPRES=(-S "$RES")
ASSET_ARGS=()
[ -n "$(ls -A "$W/assets")" ] && ASSET_ARGS=(-A "$W/assets")
AAPT_ARGS=(package -f --auto-add-overlay --no-crunch --no-version-vectors -M "$MANIFEST" -I "$FRAMEWORK_APK")
JAVA=("$JAVA_CMD" -XX:TieredStopAtLevel=1 -XX:+UseSerialGC)
APP_R=$GEN/${APP_PACKAGE//.//}/R.java
if [ ! -f "$HAND_R" ]; then   # no hand-written R: aapt's R is the app R
  "$AAPT" "${AAPT_ARGS[@]}" -m -J "$GEN" "${APPRES[@]}" "${SRES[@]}" "${ASSET_ARGS[@]}" -F "$OUT"
  "${JAVA[@]}" "$B/RTool.java" check-r "$APP_R" "$APP_R" "$GEN" "${LIBS[@]}"
  echo "$stamp" > "$A/res.stamp"; echo "android-res: no $HAND_R, aapt's R kept"; exit 0
fi

# Pass 1: which resources exist, under their real names.
"$AAPT" "${AAPT_ARGS[@]}" "${APPRES[@]}" "${SRES[@]}" -F "$W/pass1.ap_"
"$AAPT" dump resources "$W/pass1.ap_" > "$W/pass1.txt"
"${JAVA[@]}" "$B/RTool.java" public-xml "$HAND_R" "$W/pass1.txt" "$W/public" "$W/type-remap.txt" "$A/r-missing.txt"

# Pass 2: the same with the ids pinned.
"$AAPT" "${AAPT_ARGS[@]}" -m -J "$GEN" -S "$W/public" "${APPRES[@]}" "${SRES[@]}" "${ASSET_ARGS[@]}" -F "$W/resources.ap_"
if [ -f "$W/type-remap.txt" ]; then
  "${JAVA[@]}" "$B/RemapTypes.java" "$W/type-remap.txt" "$W/resources.ap_" "$GEN"
fi
# Check the hand-written R; write the AAR packages' R classes (their R.txt symbols, final values).
"${JAVA[@]}" "$B/RTool.java" check-r "$HAND_R" "$APP_R" "$GEN" "${LIBS[@]}"
mv "$APP_R" "$A/aapt-app-R.java.txt"      # only the hand-written R is compiled
rmdir "${APP_R%/R.java}" 2>/dev/null || true
mv "$W/resources.ap_" "$OUT"
rm -f "$W/pass1.ap_"
echo "$stamp" > "$A/res.stamp"
echo "android-res: $OUT ($(( ${#SRES[@]} / 2 )) AAR res dirs, ${#LIBS[@]} AARs with R.txt)"
