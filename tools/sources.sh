#!/usr/bin/env bash
# Lays out .android-build/src: a link to every source under src/main/java and stubs/src, less the
# first-commit files that build.exclude lists (one path a line, relative to the project; # comments).
set -euo pipefail
cd "$(dirname "$0")/.."
S=.android-build/src; rm -rf "$S"; mkdir -p "$S"
grep -v '^\s*\(#\|$\)' build.exclude 2>/dev/null | sort -u > .android-build/exclude.txt || true
for root in src/main/java stubs/src; do
  [ -d "$root" ] || continue
  find "$root" -type f \( -name '*.java' -o -name '*.kt' \) | sort | comm -23 - .android-build/exclude.txt |
  while read -r f; do
    d="$S/${f#$root/}"; mkdir -p "$(dirname "$d")"; ln -sf "$PWD/$f" "$d"
  done
done
