#!/bin/bash
# Unpacks the AARs (and the PullToRefresh apklib) that Maven copied to target/aar, puts their
# classes into target/classes (an apklib's sources into target/generated-sources/apklib), and
# links the app's resources with theirs through aapt, making R and the resource APK.
set -euo pipefail
# Packages whose R the code reads (by import, or as a bare R in the package itself).
rpk=com.bm:com.tornenix.yixin:com.app.ui:com.bm.kangyuanqzs:com.app.ui.chat:com.app.ui.main:com.app.ui.setting:com.app.ui.study:com.bm.presentation.adapter:com.bm.presentation.util:com.bm.ui.account:com.bm.ui.check:com.bm.ui.circle:com.bm.ui.components:com.bm.ui.order:com.bm.ui.revenue:com.bm.util:quaneza.sharoncn.android.updateutil.test
T=target; pk=""; res=(-S src/main/res)
mkdir -p $T/classes $T/generated-sources/r $T/generated-sources/apklib $T/test-classes/com/android/tools
for a in $T/aar/*.aar $T/aar/*.apklib; do
  [ -f "$a" ] || continue
  d=${a%.*}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "../$(basename "$a")")
  [ -f "$d/classes.jar" ] && (cd $T/classes && jar xf "../../$d/classes.jar")
  [ -d "$d/src" ] && cp -r "$d/src/." $T/generated-sources/apklib/
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); pk="$pk:$p"; fi
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ \
  --extra-packages "${pk#:}:$rpk"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.app\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
