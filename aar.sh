#!/bin/sh
# Puts the AARs' classes on the class path; aapt makes the R classes and app.apk for Robolectric.
set -e
cd target && mkdir -p gen
for a in aar/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  [ ! -d $d/res ] || res="$res -S $d/res"
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
find aar -path '*/res/*.xml' -exec sed -i -e '/android:lStar/d' -e 's/<id name=\("[^"]*"\) *\/>/<item type="id" name=\1\/>/g' {} +
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res -A ../src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pkgs#:} -J gen -F app.apk
javac -d classes $(find gen -name R.java)
