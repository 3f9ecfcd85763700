#!/usr/bin/env bash
# Trial compile, run by hand (not by CI): kotlinc over the whole of src/main/java (or over what a list
# file selects), against the build's classpath, writing every file's own errors at once.
# Usage: scripts/trial-compile.sh OUT [LIST]     (run `mvn compile` once first: it prepares target/)
# Writes OUT/kotlinc.log and OUT/errors.tsv (file <tab> line <tab> message), and prints errors per file.
set -uo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd)
OUT=$(mkdir -p "$1" && cd "$1" && pwd); LIST=${2:-}
M2=${M2_REPO:-$HOME/.m2/repository}
K=2.2.21
SRC=$OUT/src
[ -n "$LIST" ] || { LIST=$OUT/all.txt; echo . > "$LIST"; }
touch "$OUT/crashed.txt"
jar() { echo "$M2/$1"; }
CP=$(jar org/jetbrains/kotlin/kotlin-compiler-embeddable/$K/kotlin-compiler-embeddable-$K.jar):$(jar org/jetbrains/kotlin/kotlin-stdlib/$K/kotlin-stdlib-$K.jar):$(jar org/jetbrains/kotlin/kotlin-script-runtime/$K/kotlin-script-runtime-$K.jar):$(jar org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar):$(jar org/jetbrains/kotlin/kotlin-daemon-embeddable/$K/kotlin-daemon-embeddable-$K.jar):$(jar org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar):$(jar org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar):$(jar org/jetbrains/annotations/13.0/annotations-13.0.jar)
PLUGINS=-Xplugin=$(jar org/jetbrains/kotlin/kotlin-compose-compiler-plugin-embeddable/$K/kotlin-compose-compiler-plugin-embeddable-$K.jar),$(jar org/jetbrains/kotlin/kotlin-serialization-compiler-plugin-embeddable/$K/kotlin-serialization-compiler-plugin-embeddable-$K.jar),$(jar org/jetbrains/kotlin/kotlin-parcelize-compiler/$K/kotlin-parcelize-compiler-$K.jar)
OPT_INS="$(grep -o '<arg>-opt-in=[^<]*' "$BASE/pom.xml" | sed 's/<arg>//') -Xfriend-paths=$BASE/target/classes"
# a file that crashes the compiler (not an error: an exception) is left out and the run repeated
while :; do
  cat "$LIST" "$OUT/crashed.txt" > "$OUT/list.txt"
  python3 "$BASE/scripts/select-sources.py" "$OUT/list.txt" "$BASE/src/main/java" "$SRC" >/dev/null
  bash "$BASE/scripts/android-resources.sh" "$BASE" "$BASE/target" ru.calvovel.android.audio "$OUT" "$SRC" > "$OUT/aapt.log" 2>&1 \
    || { echo "trial-compile: aapt failed, see $OUT/aapt.log"; exit 1; }
  rm -rf "$OUT/classes"
  java -Xmx${TRIAL_HEAP:-16g} -Xss16m -cp "$CP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
    -d "$OUT/classes" -jvm-target 17 -Xjdk-release=17 -nowarn -Xskip-metadata-version-check -no-stdlib -no-reflect "$PLUGINS" $OPT_INS \
    -cp "$BASE/target/classes:$(cat "$BASE/target/classpath.txt")" \
    "$SRC" "$BASE/stubs/src" "$OUT/generated-sources/r" > "$OUT/kotlinc.log" 2>&1
  crash=$(grep -m1 -oE "FileAnalysisException: (Somewhere in file|While analysing) $SRC/[^:]+" "$OUT/kotlinc.log" | sed "s|.*$SRC/||")
  [ -n "$crash" ] || break
  echo "trial-compile: compiler crash in $crash: left out" | tee -a "$OUT/crashes.log"
  echo "!$crash" >> "$OUT/crashed.txt"
done
# once Kotlin compiles, javac checks the Java files against its classes
if [ -d "$OUT/classes" ] && ! grep -q '^e: \|: error: ' "$OUT/kotlinc.log"; then
  find "$SRC" "$BASE/stubs/src" "$OUT/generated-sources/r" -name '*.java' > "$OUT/java-files.txt"
  [ -s "$OUT/java-files.txt" ] && javac -nowarn -proc:none --release 17 -encoding UTF-8 -Xmaxerrs 100000 -d "$OUT/classes" \
    -cp "$OUT/classes:$BASE/target/classes:$(cat "$BASE/target/classpath.txt")" @"$OUT/java-files.txt" >> "$OUT/kotlinc.log" 2>&1
fi
python3 - "$OUT" "$SRC" "$BASE" <<'EOF'
import collections, re, sys
out, src, base = sys.argv[1], sys.argv[2], sys.argv[3]
rows, per = [], collections.Counter()
for line in open(f"{out}/kotlinc.log", errors="replace"):
    m = re.match(r"(?:e: )?(?:file://)?([^:\s]+\.(?:kt|java)):(\d+)(?::\d+)?:? (?:error: )?(.*)", line.rstrip())
    if m and (line.startswith("e: ") or ": error: " in line):
        f = m.group(1).replace(src + "/", "").replace(base + "/", "")
        rows.append(f"{f}\t{m.group(2)}\t{m.group(3)}")
        per[f] += 1
open(f"{out}/errors.tsv", "w").write("\n".join(rows) + "\n")
print(f"trial-compile: {len(rows)} errors in {len(per)} files; see {out}/errors.tsv")
EOF
