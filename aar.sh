#!/bin/bash
# Unpack the AARs Maven copied to target/aars/<scope>/: classes.jar -> target/(test-)classes,
# res/ -> linked with the app's res by Debian's aapt v1 (R for app + every library package).
set -euo pipefail
cd "$(dirname "$0")/target"
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf aar r && mkdir -p aar r classes test-classes
RES=() PKGS=()
for a in aars/*/*.aar; do
  d=aar/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
  case $a in aars/test/*) out=test-classes ;; *) out=classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $out; fi; done
  if [ -d "$d/res" ]; then
    RES+=(-S "$d/res"); PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${RES[@]}" \
  -A ../src/main/assets -I $FW -J r -F resources.ap_ --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
javac -nowarn -encoding UTF-8 -d classes $(find r -name R.java)
