#!/bin/bash
# Starts the app under Robolectric with the content stand-in server on localhost:8089, and
# carries out a steps file: run/start.sh [steps file] [deep link]
set -e
cd "$(dirname "$0")/.."
steps=$(realpath "${1:-run/example-steps.txt}")
bash build/test.sh -q -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false -Dsteps="$steps" -Ddeeplink="${2:-}" \
  -DtrimStackTrace=false ${ROBO_LOG:+-Drobolectric.logging=stdout} -Dsurefire.useFile=false
