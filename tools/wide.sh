#!/usr/bin/env bash
# Developer check, not part of the build: compiles src/main/java less only the files named in
# README.md as library copies (or less LIST when given), with every
# main source root (stubs/libvlc/java, stubs/names), the pending classes (src/pending/java) and the generated R, and prints kotlinc's errors,
# then, once Kotlin compiles, javac's. Needs one `mvn -B compile` (or test-compile) run first for the
# AARs and R.java.   usage: tools/wide.sh [OUT_DIR [LIST]]
set -uo pipefail
cd "$(dirname "$0")/.."
out=${1:-target/wide}; list=${2:-}
mkdir -p "$out"
cp_file=target/wide-cp.txt
if [ ! -s "$cp_file" ]; then
  mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/wide-deps.txt -Dmdep.includeScope=compile >/dev/null
  { tr ':' '\n' < target/wide-deps.txt | grep '\.jar$'; ls target/aar/*/classes.jar target/aar/*/libs/*.jar 2>/dev/null; } | paste -sd: > "$cp_file"
fi
if [ -z "$list" ]; then
  list=$out/excl.txt
  grep -o '^- `[^`]*`: library copy' README.md | sed 's/^- `//; s/`.*//' > "$list"
fi
bash tools/stage-sources.sh src/main/java "$list" "$out/src" >/dev/null
# every root is copied under OUT_DIR (errors name OUT_DIR/src = src/main/java, OUT_DIR/pending =
# src/pending/java, OUT_DIR/names = stubs/names, OUT_DIR/libvlc = stubs/libvlc/java)
roots="$out/src target/generated-sources/r"
for r in stubs/libvlc/java:libvlc stubs/names:names src/pending/java:pending; do
  rm -rf "$out/${r#*:}"
  [ -d "${r%:*}" ] && cp -r "${r%:*}" "$out/${r#*:}" && roots="$roots $out/${r#*:}"
done
m2=~/.m2/repository
kcp=$m2/org/jetbrains/kotlin/kotlin-compiler-embeddable/2.2.21/kotlin-compiler-embeddable-2.2.21.jar
for a in kotlin-stdlib kotlin-script-runtime kotlin-daemon-embeddable; do kcp=$kcp:$m2/org/jetbrains/kotlin/$a/2.2.21/$a-2.2.21.jar; done
kcp=$kcp:$m2/org/jetbrains/annotations/13.0/annotations-13.0.jar:$m2/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$m2/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$m2/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar
rm -rf "$out/kt" "$out/jc"; mkdir -p "$out/kt" "$out/jc"
fixpaths() { sed -e "s|$PWD/||" -e "s|^$out/src/|src/main/java/|" -e "s|^$out/pending/|src/pending/java/|" -e "s|^$out/names/|stubs/names/|" -e "s|^$out/libvlc/|stubs/libvlc/java/|"; }
kotlinc() { java -Xmx6g -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn \
  -cp "$(cat $cp_file)" -d "$out/kt" "$@" > "$out/kotlin.log" 2>&1; }
kotlinc $roots
krc=$?
grep -E '^(error|.*: error:)' "$out/kotlin.log" | fixpaths | sort -u > "$out/kotlin-errors.txt"
echo "kotlin: rc=$krc, $(wc -l < "$out/kotlin-errors.txt") error lines in $(grep -o '^[^:]*\.kt' "$out/kotlin-errors.txt" | sort -u | wc -l) files"
# While Kotlin fails, drop the Kotlin files with errors (round by round) so that javac can still be
# run on the rest; javac's complaints about the dropped files' classes are then noise.
: > "$out/dropped-kt.txt"
round=0
while [ $krc -ne 0 ] && [ $round -lt 8 ]; do
  round=$((round + 1))
  grep -o '^[^:]*\.kt' "$out/kotlin.log" | sed "s|$PWD/||" | sort -u > "$out/bad0.txt"
  [ -s "$out/bad0.txt" ] || break
  python3 tools/kt-dependents.py "$out/bad0.txt" $roots > "$out/bad.txt"
  while read -r f; do [ -f "$f" ] && { echo "$f" >> "$out/dropped-kt.txt"; mv "$f" "$f.dropped"; }; done < "$out/bad.txt"
  rm -rf "$out/kt"; mkdir -p "$out/kt"
  kotlinc $roots; krc=$?
done
[ $krc -eq 0 ] || { echo "kotlin: no clean subset after $round rounds"; exit 1; }
[ -s "$out/dropped-kt.txt" ] && echo "kotlin: $(wc -l < "$out/dropped-kt.txt") files dropped for the javac run"
find $roots -name '*.java' > "$out/java-files.txt"
javac --release 17 -encoding UTF-8 -proc:none -nowarn -Xmaxerrs 100000 -Xmaxwarns 0 -XDshould-stop.ifError=FLOW \
  -d "$out/jc" -cp "$out/kt:$(cat $cp_file)" @"$out/java-files.txt" > "$out/javac.log" 2>&1
jrc=$?
grep -E '\.java:[0-9]+: error' "$out/javac.log" | fixpaths | sort -u > "$out/javac-errors.txt"
echo "javac: rc=$jrc, $(wc -l < "$out/javac-errors.txt") error lines in $(grep -o '^[^:]*\.java' "$out/javac-errors.txt" | sort -u | wc -l) files"
[ -s "$out/dropped-kt.txt" ] && exit 1
exit $jrc
