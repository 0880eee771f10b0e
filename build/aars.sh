#!/usr/bin/env bash
# Fetches the AARs the pom names (its initialize phase needs no dependency resolution) and
# unpacks each into target/aar/<artifactId>, where the pom's system-scope classes.jar entries point.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q initialize
for aar in target/aar-files/*.aar; do
  out="target/aar/$(basename "$aar" .aar)"
  [ "$out/classes.jar" -nt "$aar" ] || { rm -rf "$out"; mkdir -p "$out"; unzip -qo "$aar" -d "$out"; }
done
