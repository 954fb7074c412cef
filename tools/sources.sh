#!/bin/bash
# The files of src/main/java that compile join the build: copies them to target/src-main, leaving out
# those listed in tools/left-out.txt (paths under src/main/java), which still wait for their gaps.
set -euo pipefail
T=${1:-target}
cd "$(dirname "$0")/.."
rm -rf "$T/src-main"; mkdir -p "$T/src-main" stubs
cp -r src/main/java/. "$T/src-main/"
{ grep -v '^\s*\(#\|$\)' tools/left-out.txt || true; } | while read -r f; do rm -f "$T/src-main/$f"; done
