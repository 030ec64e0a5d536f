#!/usr/bin/env bash
# Rewrites a support-library AAR to androidx with the served jetifier: build/jetify.sh in.aar out.aar
set -euo pipefail
cd "$(dirname "$0")/.."
cp=target/jetifier.cp
[[ -f $cp ]] || mvn -q -f build/jetifier.xml dependency:build-classpath -Dmdep.outputFile="$PWD/$cp"
java -cp "$(cat $cp)" build/Jetify.java "$1" "$2"
