#!/usr/bin/env bash
# Stages the main sources for kotlinc and javac: copies SRC_DIR into OUT_DIR, less the first-commit
# files named in LIST (one path under SRC_DIR a line; '#' starts a comment). LIST holds the files
# that do not compile yet; it only shrinks (README.md says why each one is out).
# usage: stage-sources.sh SRC_DIR LIST OUT_DIR
set -euo pipefail
src=$1 list=$2 out=$3
rm -rf "$out"; mkdir -p "$out"
excl=$(mktemp)
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$list" | grep -v '^$' | sort -u > "$excl" || true
(cd "$src" && find . -type f | sed 's|^\./||' | sort) | comm -23 - "$excl" | tar -C "$src" -cf - -T - | tar -C "$out" -xf -
echo "stage-sources: $(find "$out" -type f | wc -l) files staged, $(wc -l < "$excl") left out"
rm -f "$excl"
