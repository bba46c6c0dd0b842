#!/usr/bin/env bash
# Build step run by Maven (generate-sources): explodes the AARs that maven-dependency-plugin copied
# to target/aar, puts their classes on the class path (target/classes), and compiles the app's
# resources with Debian's aapt against framework-res.apk into the R classes and target/aapt/app.ap_,
# which Robolectric reads (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
base=$1 target=$2 framework=$3
x=$target/aar-x
mkdir -p "$x" "$target/classes" "$target/aapt/assets" "$target/generated-sources/aapt"
resdirs=() packages=()
for aar in $(cd "$target/aar" && find . -name '*.aar' | sort); do
  d=$x/$(dirname "${aar#./}" | tr / _)
  if [ ! -e "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$target/aar/$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -qn "$j" -x "META-INF/*" -d "$target/classes" || [ $? = 11 ]; }
    done
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    resdirs+=(-S "$d/res")
    packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
packages+=(com.rallabex.sdwapp.base com.rallabex.sdwapp.outin com.rallabex.sdwapp.sale com.rallabex.sdwapp.chuwei)
extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$target/aapt/res"
cp -r "$base/src/main/res" "$target/aapt/res"
cp "$base/src/main/AndroidManifest.xml" "$target/aapt/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/aapt" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" \
  --extra-packages "$extra" -I "$framework" -F "$target/aapt/app.ap_"
