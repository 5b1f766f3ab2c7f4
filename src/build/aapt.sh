#!/bin/sh
# Unpacks the AARs Maven copied to target/aar-files/{main,test}/ and runs Debian's aapt (v1)
# over the app's res/ + every AAR's res/ -> target/generated-sources/r/**/R.java + target/resources.ap_
# usage: aapt.sh <basedir> <buildDir>   (called from the pom, phase generate-sources)
set -eu
base=$1; out=$2
for scope in main test; do
  mkdir -p "$out/aars/$scope"
  for f in "$out/aar-files/$scope"/*.aar; do
    [ -e "$f" ] || continue
    d="$out/aars/$scope/$(basename "$f" .aar)"      # group.artifact-version: released AARs never change
    [ -f "$d/.done" ] && continue
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$f")
    # aapt v1 does not know the <id name="x"/> shorthand newer AARs use.
    # core >= 1.7 puts android:lStar (API 31, absent from the API-29 framework-res) into
    # declare-styleable ColorStateListItem: make it a local float attr "android_lStar", so that
    # R.styleable.ColorStateListItem_android_lStar (read by ColorStateListInflaterCompat) still exists
    [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"[ ]*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr name="android:lStar"[ ]*/>|<attr name="android_lStar" format="float"/>|g' {} +
    touch "$d/.done"
  done
  for d in "$out/aars/$scope"/*/; do                # drop AARs no longer in the dependency graph
    [ -d "$d" ] && [ ! -e "$out/aar-files/$scope/$(basename "$d").aar" ] && rm -rf "$d"
  done
done
sdirs="-S $base/src/main/res"; pkgs=""
for d in "$out/aars/main"/*/; do
  [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ] && sdirs="$sdirs -S ${d}res"
  # an R class for every AAR that has resources or a non-empty R.txt (its classes.jar reads <pkg>.R at run time)
  { [ -d "${d}res" ] || [ -s "${d}R.txt" ]; } || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs${pkgs:+:}$p"
done
assets=""; [ -d "$base/src/main/assets" ] && assets="-A $base/src/main/assets"
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
# shellcheck disable=SC2086
exec aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" $sdirs $assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" --custom-package res ${pkgs:+--extra-packages $pkgs} \
  -F "$out/resources.ap_"
