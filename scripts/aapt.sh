#!/bin/sh
# Compile the app's and the AARs' resources with Debian's aapt (v1), giving
#  - R.java for the app package and for every library package that has an R.txt (--extra-packages),
#  - the resources APK that Robolectric loads in binary-resources mode.
#  - with the app's assets (fonts) inside it.
# Usage: aapt.sh <build dir> <resources apk>   (exec-maven-plugin, generate-sources, cwd = basedir)
set -eu
T=$1
APK=$2
RES=""
PKGS=""
for d in "$T"/aar/*; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES="$RES -S $d/res"; fi
  if [ -s "$d/R.txt" ]; then
    PKGS="$PKGS $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
mkdir -p "$T/generated-sources/r"
# app res first: the first -S wins; libraries are overlays (--auto-add-overlay adds their new resources)
exec aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res $RES \
  -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(printf '%s\n' $PKGS | sort -u | paste -sd: -)" \
  -J "$T/generated-sources/r" \
  -F "$APK"
