#!/usr/bin/env bash
# Unpacks the AARs that Maven lists (classes into target/classes or, test-only, target/test-classes),
# makes their resources and the app's readable by Debian's aapt (aapt1), and runs aapt once:
# R.java into target/generated-sources/aapt, binary resources into target/aapt/resources.ap_.
set -euo pipefail
T=$TARGET X=$TARGET/aar/x GEN=$TARGET/generated-sources/aapt OUT=$TARGET/aapt
JAR=$JAVA_HOME/bin/jar
if [ -f $OUT/stamp ] && cmp -s $T/aar/main.txt $OUT/main.txt && cmp -s $T/aar/test.txt $OUT/test.txt \
   && [ -z "$(find src/main tools -newer $OUT/stamp -print -quit)" ]; then exit 0; fi
rm -rf $X $GEN $OUT; mkdir -p $X $GEN $OUT $T/classes $T/test-classes
list() { tr ':' '\n' < $1 | sed '/^$/d'; }
unpack() { # aar, classes dir
  local d=$X/$(basename $1 .aar); mkdir -p $d; (cd $d && $JAR xf $1)
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && (cd $2 && $JAR xf $j); done
  rm -f $2/META-INF/MANIFEST.MF; D=$d
}
compat() { # aapt1 wants <item type="id">, no format on android: attrs, and @+id/ for forward ids
  find $1 -path '*/values*' -name '*.xml' | xargs -r sed -i -E -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
  find $1 -name '*.xml' -not -path '*/values*' | xargs -r sed -i 's#"@id/#"@+id/#g'
}
RES=() PKGS=()
for aar in $(list $T/aar/main.txt); do
  unpack $aar $T/classes
  if [ -n "$(ls -A $D/res 2>/dev/null)" ]; then
    compat $D/res; RES+=(-S $D/res); PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $D/AndroidManifest.xml | head -1))
  fi
done
for aar in $(list $T/aar/test.txt); do grep -qF $aar $T/aar/main.txt || unpack $aar $T/test-classes; done
rm -f $T/test-classes/META-INF/*.kotlin_module  # Kotlin 1.9 metadata that kotlinc 1.7 cannot read
# aapt1 has no res/navigation/: graphs become xml resources (NavInflater takes any XML id)
cp -r src/main/res $OUT/res; mkdir -p $OUT/res/xml; mv $OUT/res/navigation/* $OUT/res/xml/; rmdir $OUT/res/navigation
grep -rl '@navigation/' $OUT/res | xargs -r sed -i 's#@navigation/#@xml/#g'; compat $OUT/res
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S $OUT/res "${RES[@]}" -A src/main/assets --extra-packages $(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:) -J $GEN -F $OUT/resources.ap_
cp $T/aar/main.txt $T/aar/test.txt $OUT/; touch $OUT/stamp
