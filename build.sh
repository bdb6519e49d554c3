#!/bin/sh
# Builds and tests on a clean checkout: installs Debian's aapt and android-framework-res when they
# are missing, prepares the Android libraries (android-prep.py), then runs Maven; arguments go to it.
set -e
cd "$(dirname "$0")"
if ! command -v aapt2 >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q && apt-get install -y -q aapt android-framework-res
fi
python3 android-prep.py
mvn -B test "$@"
