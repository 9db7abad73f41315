#!/usr/bin/env bash
# Android's part of the build, run by Maven before compiling: unpacks the AARs that Maven copied to
# target/aar onto the class path, and runs Debian's aapt to make the R classes and the resource
# package (target/resources.ap_) that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar-x $t/r-app $t/r-lib
mkdir -p $t/aar-x $t/classes $t/test-classes/com/android/tools $t/r-lib
libres=() packages=()
for aar in $t/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar-x/$name
  unzip -qo "$aar" -d "$dir"
  # Robolectric's own AARs belong to the tests alone.
  out=$t/classes
  case $name in monitor-*|espresso-*) out=$t/test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $out
  done
  [ $out = $t/test-classes ] && continue
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  if [ -d "$dir/res" ]; then
    # Syntax that aapt v1 does not read.
    find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 perl -pi -e '
      s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<attr (format="[^"]*"\s+)?name="(android:[^"]*)"(\s+format="[^"]*")?}{<attr name="$2"}g'
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    libres+=(-S "$dir/res")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${libres[@]}" \
  -A src/main/assets -J $t/r-lib --extra-packages "$extra" -F $t/resources.ap_
# The R files carry megabytes of javadoc; the app's own R is kept apart for kapt.
find $t/r-lib -name R.java -print0 | xargs -0 perl -0pi -e 's{/\*.*?\*/}{}gs'
mkdir -p $t/r-app/billie/drinkerman/low
mv $t/r-lib/billie/drinkerman/low/R.java $t/r-app/billie/drinkerman/low/
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=billie.drinkerman.low
EOF
