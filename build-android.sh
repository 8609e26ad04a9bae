#!/usr/bin/env bash
# Does what the Android Gradle plugin would: unpacks the AARs that maven-dependency-plugin copied
# into target/aar (their classes onto the class paths), and compiles src/main/res with the AARs'
# resources through Debian's aapt into target/resources.ap_ and the libraries' R classes.
set -euo pipefail
t=target
rm -rf "$t/aar/x" "$t/generated-sources/aapt"
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/aapt"
res=() pkgs=()
for aar in "$t"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  out=$t/classes
  [ -e "$t/aar/main/$name.aar" ] || out=$t/test-classes
  x=$t/aar/x/$name
  mkdir -p "$x" && unzip -qo "$aar" -d "$x"
  for jar in "$x"/classes.jar "$x"/libs/*.jar; do
    [ -e "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  if [ "$out" = "$t/classes" ] && [ -d "$x/res" ]; then
    # aapt1 does not read the short <id name=".."/> form
    find "$x/res" -path '*/values*/*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$x/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_" -J "$t/generated-sources/aapt" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# The app's own R.java is committed
rm "$t/generated-sources/aapt/com/zentalix/breederworks/launcher/R.java"
cp src/main/AndroidManifest.xml "$t/AndroidManifest.xml"
