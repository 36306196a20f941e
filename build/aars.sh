#!/bin/bash
# Unzips each AAR copied to $1/aar: classes.jar and libs/*.jar into $1/classes, res/ and the
# manifest package into $1/aar-res/<name>/ for the app's resource link (build/aapt.sh).
set -e
target=$1
mkdir -p "$target/classes" "$target/aar-res"
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  work="$target/aar-x/$name"
  [ -d "$work" ] || { mkdir -p "$work"; (cd "$work" && jar xf "$aar"); }
  for j in "$work/classes.jar" "$work"/libs/*.jar; do
    [ -f "$j" ] && (cd "$target/classes" && jar xf "$j")
  done
  if [ -d "$work/res" ] && [ -n "$(ls -A "$work/res")" ]; then
    mkdir -p "$target/aar-res/$name"
    rm -rf "$target/aar-res/$name/res"; cp -r "$work/res" "$target/aar-res/$name/res"
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/AndroidManifest.xml" | head -1 > "$target/aar-res/$name/package"
    [ -s "$work/R.txt" ] && cp "$work/R.txt" "$target/aar-res/$name/R.txt"
  fi
done
rm -f "$target/classes/META-INF/MANIFEST.MF"
