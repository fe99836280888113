#!/usr/bin/env bash
# Android part of the Maven build, run by exec-maven-plugin in the generate-sources phase.
#
#   bash build/android-resources.sh <basedir> <build-dir>
#
#  1. unpacks every AAR that maven-dependency-plugin copied to <build-dir>/aar/ into <build-dir>/aars/<name>/
#     and copies each AAR's classes.jar + libs/*.jar classes into <build-dir>/classes (javac and surefire
#     both see that folder; Maven itself puts no AAR on a class path)
#  2. links src/main/res + every AAR's res/ against Debian's framework-res.apk (API 29):
#       - R.java for the app package and for every other package whose R class the AARs' code uses,
#         except the packages whose R is kept by hand in src/main/java (HAND_KEPT_R), and for the
#         packages of unserved libraries whose resources the app's res declares (STAND_IN_R)
#       - <build-dir>/android/resources.ap_ : the binary resource apk that Robolectric loads
#     AAPT=aapt2 (default; honours every id in res/values/public.xml) or AAPT=aapt (v1; cannot pin attr ids)
#  3. writes com/android/tools/test_config.properties (Robolectric's build-system API) into test-classes
#
# Needs: bash, the Debian packages aapt (aapt + aapt2) and android-framework-res, and unzip (else the
# JDK's `jar` is used, about 4x slower). After changing dependencies run `mvn clean` (stale AARs stay in target/).
set -euo pipefail

BASEDIR=$(cd "${1:?usage: android-resources.sh <basedir> [build-dir]}" && pwd)
TARGET=$(mkdir -p "${2:-$BASEDIR/target}" && cd "${2:-$BASEDIR/target}" && pwd)
AAPT=${AAPT:-aapt2}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
HAND_KEPT_R=${HAND_KEPT_R:-androidx.cardview rm.com.audiowave}
# R packages of libraries that no registry serves, whose resources the app declares in its own res
STAND_IN_R=${STAND_IN_R:-in.nouri.dynamicsizeslib}
MIN_SDK=${MIN_SDK:-21}
TARGET_SDK=${TARGET_SDK:-34}

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
AAR_FILES=$TARGET/aar
AARS=$TARGET/aars
CLASSES=$TARGET/classes
OUT=$TARGET/android
GEN=$TARGET/generated-sources/r

command -v "$AAPT" >/dev/null || { echo "$AAPT not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install -y android-framework-res" >&2; exit 1; }
command -v jar >/dev/null || { echo "jar (JDK) not found" >&2; exit 1; }
mkdir -p "$AARS" "$CLASSES" "$OUT/flat" "$GEN" "$TARGET/test-classes/com/android/tools"
shopt -s nullglob

app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

# unzip is much faster than the JDK's jar (one JVM start per archive); jar is the fallback
unpack() { # archive dest-dir
  if [ -z "${USE_JAR:-}" ] && command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

# ---- 1. unpack AARs (again only when the .aar is newer than its folder) ----------------------------
for aar in "$AAR_FILES"/*.aar; do
  dir=$AARS/$(basename "$aar" .aar)
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir/classes"
    unpack "$aar" "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && unpack "$j" "$dir/classes"
    done
    rm -rf "$dir/classes/META-INF/MANIFEST.MF"
    cp -a "$dir/classes/." "$CLASSES/"
    rm -f "$OUT/flat/$(basename "$dir").zip"
    touch "$dir/.unpacked"
  fi
done

# packages whose R class the AARs' code refers to (R$attr, R$styleable, ...), less the framework's,
# the app's own (generated anyway) and the hand-kept ones
extra=$(grep -rhoa --include='*.class' -E '[A-Za-z0-9_/]+/R\$[a-z]+' "$AARS"/*/classes 2>/dev/null \
          | sed -E 's#/R\$[a-z]+$##' | grep -E '^[a-z]' | tr / . | sort -u || true)
extra="$extra $STAND_IN_R"
extra_packages=""
for p in $extra; do
  [ "$p" = android ] && continue
  [ "$p" = "$app_package" ] && continue
  case " $HAND_KEPT_R " in *" $p "*) continue;; esac
  extra_packages=${extra_packages:+$extra_packages:}$p
done

lib_res_dirs=()
for dir in "$AARS"/*/; do
  dir=${dir%/}
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && lib_res_dirs+=("$dir/res")
done

# ---- 2. link resources -------------------------------------------------------------------------------
GEN_NEW=$OUT/r-new
rm -rf "$GEN_NEW"; mkdir -p "$GEN_NEW"
if [ "$AAPT" = aapt2 ]; then
  # compile each AAR's res once, the app's res every time; link all as overlays, app last (app wins)
  links=()
  for res in "${lib_res_dirs[@]}"; do
    name=$(basename "$(dirname "$res")")
    flat=$OUT/flat/$name.zip
    [ -f "$flat" ] || aapt2 compile --dir "$res" -o "$flat"
    links+=(-R "$flat")
  done
  rm -f "$OUT/flat/app.zip"
  if [ -d "$APP_RES" ]; then
    aapt2 compile --dir "$APP_RES" -o "$OUT/flat/app.zip"
    links+=(-R "$OUT/flat/app.zip")
  fi
  args=(link -o "$OUT/resources.ap_" -I "$FRAMEWORK_RES" --manifest "$MANIFEST" --java "$GEN_NEW"
        --auto-add-overlay --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK")
  [ -n "$extra_packages" ] && args+=(--extra-packages "$extra_packages")
  [ -d "$APP_ASSETS" ] && args+=(-A "$APP_ASSETS")
  # aapt2 warns for every @+id/ of the android package in AAR layouts: drop that noise
  aapt2 "${args[@]}" "${links[@]}" 2> >(grep -v "for external package 'android'" >&2)
else
  # aapt v1: needs aapt2-era syntax in newer AARs rewritten (on the unpacked copies only)
  for f in "$AARS"/*/res/values*/*.xml; do
    if grep -q -E '<id |<attr [^>]*format="[^"]*"[^>]*name="android:' "$f"; then
      sed -i -E -e 's#<id ([^>]*)/>#<item type="id" \1/>#g' -e 's#<id ([^>]*)>#<item type="id" \1>#g' \
                -e 's#</id>#</item>#g' -e '/<attr [^>]*name="android:/s# format="[^"]*"##' "$f"
    fi
  done
  for f in "$AARS"/*/res/layout*/*.xml; do
    if grep -q '"@id/' "$f"; then sed -i 's#"@id/#"@+id/#g' "$f"; fi
  done
  # the first -S has the highest priority: the app's res first
  args=(package -f -m --auto-add-overlay --no-crunch -M "$MANIFEST" -I "$FRAMEWORK_RES" -J "$GEN_NEW"
        -F "$OUT/resources.ap_" --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK")
  [ -d "$APP_RES" ] && args+=(-S "$APP_RES")
  for res in "${lib_res_dirs[@]}"; do args+=(-S "$res"); done
  [ -n "$extra_packages" ] && args+=(--extra-packages "$extra_packages")
  [ -d "$APP_ASSETS" ] && args+=(-A "$APP_ASSETS")
  aapt "${args[@]}"
fi

# replace only the R.java files that changed, so that javac's stale-source check can skip recompiling
(cd "$GEN_NEW" && find . -name R.java) | while read -r f; do
  if ! cmp -s "$GEN_NEW/$f" "$GEN/$f"; then mkdir -p "$(dirname "$GEN/$f")"; cp "$GEN_NEW/$f" "$GEN/$f"; fi
done
(cd "$GEN" && find . -name R.java) | while read -r f; do [ -f "$GEN_NEW/$f" ] || rm -f "$GEN/$f"; done
find "$GEN" -mindepth 1 -type d -empty -delete

# ---- 3. Robolectric: binary resources via the build-system API --------------------------------------
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$app_package
PROPS
n_extra=$(echo "$extra_packages" | tr ':' '\n' | grep -c . || true)
echo "android-resources: $AAPT linked src/main/res + ${#lib_res_dirs[@]} AAR res folders; R.java for $app_package + $n_extra library packages"
[ -z "${VERBOSE:-}" ] || echo "  library R packages: $extra_packages"
