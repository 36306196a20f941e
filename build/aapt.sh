#!/bin/bash
# Links the AARs' res/ and src/main/res against Debian's framework-res (API 29) with aapt2:
# writes R.java for the app's package, for the other packages whose R the code uses and for
# each AAR's package ($1/generated-sources/r), the resource apk $1/app.ap_ (with the assets),
# and Robolectric's com/android/tools/test_config.properties pointing at it and at the manifest
# (Robolectric takes the app's targetSdk from the manifest file, not from the apk: without it the
# app runs as targetSdk 24, not as the manifest's).
set -e
target=$(cd "$1" && pwd)
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$root/aars/target/aar-res
framework=/usr/share/android-framework-res/framework-res.apk
work=$target/aapt
mkdir -p "$work/flata"
links=()
packages=app.ids:app.ui.ids:app.imageloader:app.family.ui:app.lib.family:app.module.family:app.module.voiceroom:app.voice.live:app.voice.room:com.mt.family:com.xinlan.imageeditlibrary:com.zzsoulpp.soul
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  [ -f "$work/flata/$name.flata" ] || aapt2 compile --dir "$dir/res" -o "$work/flata/$name.flata"
  links+=(-R "$work/flata/$name.flata")
  if [ -s "$dir/R.txt" ]; then packages="$packages:$(cat "$dir/package")"; fi
done
rm -f "$work/app.flata"
aapt2 compile --dir "$root/src/main/res" -o "$work/app.flata"
extra=()
[ -f "$root/build/stable-ids.txt" ] && extra+=(--stable-ids "$root/build/stable-ids.txt")
[ -d "$root/src/main/assets" ] && extra+=(-A "$root/src/main/assets")
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt2 link -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" --auto-add-overlay \
  "${links[@]}" -R "$work/app.flata" --java "$target/generated-sources/r" \
  --extra-packages "$packages" "${extra[@]}" -o "$target/app.ap_"
config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$target/app.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.beltetix.quyouchat
PROPS
