#!/usr/bin/env bash
# Runs one screen against the stand-in shop server, prints its texts and saves target/screen.png.
# Usage: bash start.sh [activity class] [extras: k=v,k2=v2 or k=v k2=v2]
cd "$(dirname "$0")"
extras=$(IFS=,; echo "${*:2}")
exec mvn -q test -Dtest=StartScreen -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstubserver.port=8090 -Dstart.activity="${1:-app.zalletix.view.MainActivity}" -Dstart.extras="$extras"
