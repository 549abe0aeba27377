#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (their classes into target/classes, androidx.test
# into target/test-classes, their resources for aapt), then runs Debian's aapt to make R for the app
# and for every library package that has resources, and the resource package Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/target"
res=() pkgs=()
for aar in aars/*.aar; do
  name=$(basename "$aar" .aar) dir=aar/$name
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  out=classes; [[ $name == androidx.test.* ]] && out=test-classes
  mkdir -p "$out" && unzip -q -o "$dir/classes.jar" -d "$out"
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  [ -s "$dir/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
rm -f classes/META-INF/MANIFEST.MF test-classes/META-INF/MANIFEST.MF
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J generated-sources/r -F resources.ap_
