#!/bin/bash
# Runs in generate-sources: copies the sources that are in the build, unzips the AARs and makes R with aapt.
set -e
T=target
FW=/usr/share/android-framework-res/framework-res.apk

# 1. The sources: src/main/java and the library stand-ins in stubs/android, less the files listed in build/out-of-build/*.txt.
rm -rf $T/src && mkdir -p $T/src && cp -r src/main/java/. $T/src/
[ -d stubs/android ] && cp -r stubs/android/. $T/src/
cat build/out-of-build/*.txt | grep -v '^\s*\(#\|$\)' | while read -r p; do rm -rf "$T/src/$p"; done

# 2. The AARs: classes to target/classes (test AARs: target/test-classes), res/ kept for aapt.
unpack() { # dir-of-aars classes-dir
  for a in $T/aars/$1/*.aar; do
    d=$T/aar/$(basename "$a" .aar); rm -rf "$d"; mkdir -p "$d" "$2"
    unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true # Kotlin finds top-level functions through these
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*' 2>/dev/null || true; done
    [ -d "$d/res" ] || continue
    rm -rf "$d"/res/*-v3[0-9] "$d"/res/*-v[4-9][0-9]
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    if [ -s "$d/R.txt" ]; then echo "$d"; fi
  done
}
RES=$(unpack main $T/classes)
unpack test $T/test-classes >/dev/null

# 3. aapt: one R for the app and one for each library package, with the same ids.
PKGS=$(for d in $RES; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1; done | sort -u | paste -sd:)
IDS=$T/aar/zz-ids/res/values; mkdir -p $IDS
{ echo '<resources>'; grep -rhoE '@\+?id/[A-Za-z0-9_]+' src/main/res $(for d in $RES; do echo "$d/res"; done) 2>/dev/null \
    | sed 's/.*\///' | sort -u | sed 's#.*#<item type="id" name="&"/>#'; echo '</resources>'; } > $IDS/ids.xml
S="-S src/main/res"; for d in $RES; do S="$S -S $d/res"; done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FW \
  $S -S $T/aar/zz-ids/res -J $T/generated-sources/r --extra-packages "$PKGS" -F $T/resources.ap_
