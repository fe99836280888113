#!/usr/bin/env bash
# Starts the app under Robolectric against the stand-in server (see README): prints what the main screen shows and,
# where Robolectric's native graphics exist (x86_64), writes target/screenshots/main.png.
set -euo pipefail
cd "$(dirname "$0")/.."
graphics=()
case "$(uname -m)" in x86_64|amd64) graphics=(-Drobolectric.graphicsMode=NATIVE);; esac
mvn -B -ntp -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "${graphics[@]}"
