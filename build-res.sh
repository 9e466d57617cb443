#!/bin/sh
# Unpacks the classes of the AARs given into target/classes, then links the app's resources with
# theirs into target/app.apk and R classes in target/gen.
set -e
cd "$(dirname "$0")"
rm -rf target/aar target/gen
mkdir -p target/aar target/gen target/classes
res= pkgs= i=0
for aar in "$@"; do
  i=$((i + 1)); d=target/aar/$i
  unzip -qo "$aar" -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d target/classes -x 'META-INF/*'
  [ ! -d $d/res ] || res="$res -S $d/res"
  [ ! -s $d/R.txt ] || pkgs="$pkgs:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res --extra-packages ${pkgs#:} \
  -I /usr/share/android-framework-res/framework-res.apk -J target/gen -F target/app.apk
