#!/usr/bin/env bash
# Prepares everything Maven cannot do for Android libraries; writes only under .android-build/.
#  1. collects the dependency graph with Maven (dependency:tree = collection only, no jar download)
#  2. finds every AAR-packaged node (declared <type>aar</type>, or named as a jar by a Gradle POM
#     whose <packaging> is aar), one version per groupId:artifactId (the highest, as Gradle would)
#  3. empty jar shims in .android-build/shim-repo for AARs that POMs name as jars (so Maven resolves)
#  4. downloads those AARs (dependency:copy-dependencies on a generated flat pom)
#  5. merges their classes.jar (+ libs/*.jar) into aar-classes.jar (main) / aar-test-classes.jar (test only)
#  6. aapt (Debian, -I framework-res.apk API 29) over src/main/res + the AARs' res -> R.java for the app
#     package and every library package, resources.ap_, and Robolectric's test_config.properties
# Steps 1-5 are kept while pom.xml is unchanged (stamp); step 6 and the source tree run every time.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD; B=$ROOT/.android-build
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$ROOT/src/main/AndroidManifest.xml
PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
MVN="mvn -B -q -Dstyle.color=never"; DEP=org.apache.maven.plugins:maven-dependency-plugin:3.8.1
for t in aapt unzip jar; do command -v $t >/dev/null || { echo "missing $t (apt-get install aapt android-framework-res unzip)"; exit 1; }; done
[ -f "$FW" ] || { echo "missing $FW (apt-get install android-framework-res)"; exit 1; }
STAMP=$(cat pom.xml tools/android-prep.sh tools/aapt1-compat.py | sha1sum | cut -d' ' -f1)
tools/sources.sh
if [ "$(cat "$B/stamp" 2>/dev/null)" != "$STAMP" ]; then
rm -rf "$B"/{shim-repo,aars,x,gen,cm,ct,fetch,test-resources,stamp}; mkdir -p "$B"/{shim-repo,aars,x,gen,cm,ct,fetch,test-resources/com/android/tools}
jar cf "$B/aar-classes.jar" -C "$B/fetch" .   # placeholder so the system dependency exists while collecting
REPO=$($MVN help:evaluate -Dexpression=settings.localRepository -DforceStdout 2>/dev/null | sed 's/\x1b\[[0-9;]*m//g' || true)
[ -d "$REPO" ] || REPO=$HOME/.m2/repository

$MVN $DEP:tree -Dverbose=true -DoutputFile="$B/tree.txt"   # verbose: omitted versions too (highest wins)
# node list in tree order: g a type v scope
grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:(jar|aar):[^: ]+:(compile|runtime|provided|test)' "$B/tree.txt" \
  | awk -F: '{print $1, $2, $3, $4, $5}' > "$B/nodes.txt"
: > "$B/aar-nodes.txt"
while read -r g a t v s; do
  pom="$REPO/${g//.//}/$a/$v/$a-$v.pom"
  pk=$(sed -n 's:.*<packaging>\(.*\)</packaging>.*:\1:p' "$pom" 2>/dev/null | head -1 || true)
  [ "$t" = aar ] || [ "$pk" = aar ] || continue
  echo "$g $a $v $s" >> "$B/aar-nodes.txt"
  if [ "$t" = jar ]; then   # POM says jar, only an .aar exists: empty shim so Maven's resolution succeeds
    d="$B/shim-repo/${g//.//}/$a/$v"; mkdir -p "$d"
    [ -f "$d/$a-$v.jar" ] || (cd "$B/fetch" && echo "shim for AAR $g:$a:$v" > SHIM.txt && jar cfM "$d/$a-$v.jar" SHIM.txt)
  fi
done < "$B/nodes.txt"
# one version per g:a (highest), scope main unless only test; keep first-seen (tree) order
awk '{k=$1":"$2; if(!(k in seen)){seen[k]=++n; ord[n]=k; sc[k]="test"}
      if($4!="test") sc[k]="main"; vs[k]=vs[k]" "$3}
     END{for(i=1;i<=n;i++){k=ord[i]; print k, sc[k], vs[k]}}' "$B/aar-nodes.txt" |
while read -r ga sc vs; do
  v=$(echo $vs | tr ' ' '\n' | sort -V | tail -1); echo "${ga%%:*} ${ga##*:} $v $sc"
done > "$B/aars.txt"
{ echo '<project><modelVersion>4.0.0</modelVersion><groupId>local.android</groupId><artifactId>fetch</artifactId><version>0</version><packaging>pom</packaging><dependencies>'
  while read -r g a v s; do echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"; done < "$B/aars.txt"
  echo '</dependencies></project>'; } > "$B/fetch/pom.xml"
$MVN -f "$B/fetch/pom.xml" $DEP:copy-dependencies -DoutputDirectory="$B/aars" -Dmdep.prependGroupId=true

: > "$B/res-dirs.txt"; : > "$B/pkgs.txt"
while read -r g a v s; do
  x="$B/x/$g.$a"; unzip -q -o "$B/aars/$g.$a-$v.aar" -d "$x"
  dst="$B/cm"; [ "$s" = test ] && dst="$B/ct"
  for j in "$x/classes.jar" "$x"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -d "$dst" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]
    for km in "$dst"/META-INF/*.kotlin_module; do   # keep every module's facade index (names collide)
      [ -f "$km" ] && case "$(basename "$km")" in aar__*) ;; *) mv "$km" "$dst/META-INF/aar__$g.${a}__$(basename "$km")";; esac
    done
  done
  [ "$s" = test ] && continue
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    # framework-res.apk is API 29: drop resource dirs for API 30+ and attrs it lacks
    find "$x/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
    echo "$x/res" >> "$B/res-dirs.txt"
  fi
  if [ -s "$x/R.txt" ]; then p=$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2); [ -n "$p" ] && echo "$p" >> "$B/pkgs.txt"; fi
done < "$B/aars.txt"
python3 tools/aapt1-compat.py $(cat "$B/res-dirs.txt")   # aapt2-only syntax -> aapt1
(cd "$B/cm" && jar cf "$B/aar-classes.jar" .)
(cd "$B/ct" && jar cf "$B/aar-test-classes.jar" .)
echo "$STAMP" > "$B/stamp"
fi
RES=(); while read -r d; do RES+=(-S "$d"); done < "$B/res-dirs.txt"
PKGS=($(cat "$B/pkgs.txt")); rm -rf "$B/gen"; mkdir -p "$B/gen"
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A "$ROOT/src/main/assets")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$PKG" | sort -u | paste -sd:)
aapt package -f --auto-add-overlay -m -J "$B/gen" -M "$MANIFEST" -S "$ROOT/src/main/res" "${RES[@]}" \
  -I "$FW" --extra-packages "$EXTRA" -F "$B/resources.ap_" "${ASSETS[@]}"
# android:lStar (API 31) is not in the API 29 framework-res and was dropped from styleables; library code
# still reads R.styleable.X_android_lStar: alias it to the library's own lStar attr (X_lStar)
find "$B/gen" -name R.java -exec sed -i -E 's/^( *)public static final int ([A-Za-z0-9_]+)_lStar *= *([0-9]+);/&\n\1public static final int \2_android_lStar = \3;/' {} +
cat > "$B/test-resources/com/android/tools/test_config.properties" <<P
android_merged_manifest=$MANIFEST
android_resource_apk=$B/resources.ap_
android_custom_package=$PKG
P
[ -d src/main/assets ] && echo "android_merged_assets=$ROOT/src/main/assets" >> "$B/test-resources/com/android/tools/test_config.properties"
echo "android-prep: $(wc -l < "$B/aars.txt") AARs, $(ls "$B/shim-repo" >/dev/null; find "$B/shim-repo" -name '*.jar' | wc -l) jar shims, R for $PKG + $(echo "$EXTRA" | tr ':' '\n' | grep -c .) library packages"
