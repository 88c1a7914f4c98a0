#!/usr/bin/env bash
# One command from a clean checkout: installs aapt and the framework resources from Debian when
# missing, prepares the Android libraries and resources, then Maven (compile + Robolectric tests).
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
./tools/android-prep.sh
exec mvn -B -Dstyle.color=never "${@:-test}"
