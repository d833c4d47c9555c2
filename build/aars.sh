#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (listed by dependency:build-classpath) so that their classes
# reach the class path: main AARs into target/classes, test-only ones into target/test-classes.
# Each AAR's whole content stays in target/android/aar/{main,test}/NNN-<name>/ for the resource step.
# Also writes target/android/cp.txt: the compile class path (jars + the AARs' classes.jar).
set -euo pipefail
T="$TARGET/android"
list() { tr ':' '\n' < "$1" | grep -v '^$' || true; }
stamp=$(cat "$T/main-aars.txt" "$T/all-aars.txt" | md5sum | cut -d' ' -f1)
if [ -f "$T/aar/.stamp" ] && [ "$(cat "$T/aar/.stamp")" = "$stamp" ] && [ -f "$TARGET/classes/androidx/core/app/ActivityCompat.class" ]; then
    exit 0
fi
rm -rf "$T/aar"; mkdir -p "$T/aar/main" "$T/aar/test" "$TARGET/classes" "$TARGET/test-classes"
unpack() { # aar kind index
    local name; name=$(basename "$1" .aar)
    local dir; dir=$(printf '%s/aar/%s/%03d-%s' "$T" "$2" "$3" "$name")
    mkdir -p "$dir"; (cd "$dir" && unzip -qo "$1")
    local out="$TARGET/classes"; [ "$2" = test ] && out="$TARGET/test-classes"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$j" ] && (cd "$out" && unzip -qo "$j")
    done
    return 0
}
i=0; for a in $(list "$T/main-aars.txt"); do i=$((i+1)); unpack "$a" main $i; done
i=0; for a in $(list "$T/all-aars.txt"); do
    grep -qF "$a" "$T/main-aars.txt" && continue
    i=$((i+1)); unpack "$a" test $i
done
{ cat "$T/compile-jars.txt"; for j in "$T"/aar/main/*/classes.jar "$T"/aar/main/*/libs/*.jar; do [ -f "$j" ] && printf ':%s' "$j"; done; } > "$T/cp.txt"
echo "$stamp" > "$T/aar/.stamp"
