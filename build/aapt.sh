#!/bin/sh
# Unpacks the AAR dependencies (their classes go to target/classes), links the app's resources with
# theirs through Debian's aapt (R for the app, its module package and each library) and builds the
# JNI stand-in of stubs/native.
set -e
cd "$(dirname "$0")/.."
mkdir -p target/classes target/generated-sources/r target/native
S="" P="cn.sellalix.tools.toastUtil"
for a in target/aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/*' -d target/classes
  if [ -d "$d/res" ]; then
    S="$S -S $d/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$P" -F target/app.ap_
# the checked-in com.example.android_oa.Manifest stands for the manifest's permissions
rm -f target/generated-sources/r/com/example/android_oa/Manifest.java
if [ -d stubs/native ]; then
  J=$(dirname "$(dirname "$(readlink -f "$(which javac)")")")
  gcc -shared -fPIC -I"$J/include" -I"$J/include/linux" -o target/native/libmonitor.so stubs/native/*.c
fi
