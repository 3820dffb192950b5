#!/usr/bin/env bash
# Called by the Maven build (antrun, generate-sources): copies src/main/java into target/src-main,
# which kotlinc and javac compile, leaving out the files that build-excludes.txt lists (one path
# a line, relative to src/main/java, its reason after " # "; lines starting with # are comments).
# Usage: select-sources.sh <basedir> <builddir>
set -euo pipefail
BASE=$1; OUT=$2
rm -rf "$OUT/src-main"; mkdir -p "$OUT/src-main"
cd "$BASE/src/main/java"
find . -type f | sed 's#^\./##' | sort \
  | grep -vxF -f <(sed -e 's/ *#.*//' -e '/^$/d' "$BASE/build-excludes.txt") \
  | tar -cf - -T - | tar -xf - -C "$OUT/src-main"
# the stand-ins of outside libraries that the app's code calls (stubs/java, see README)
[ -d "$BASE/stubs/java" ] && cp -r "$BASE/stubs/java"/. "$OUT/src-main"/
echo "select-sources: $(find "$OUT/src-main" -type f | wc -l) source files compiled"
