#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied
# every AAR to target/aar/<scope>/*.aar. Does what the Android Gradle plugin would:
#  1. classes.jar (+ libs/*.jar) of compile-scope AARs -> target/classes, of test-scope AARs -> target/test-classes
#  2. aapt v1: R.java (final ids) for the app and every AAR package with a non-empty R.txt,
#     plus a binary resource apk (resources.ap_) for Robolectric
#  3. com/android/tools/test_config.properties on the test class path for Robolectric
set -euo pipefail
base=$1
out=$2
aar=$out/aar
app_pkg=com.mivilor.sharingan
framework=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
  echo "need Debian's aapt and android-framework-res: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

mkdir -p "$out/classes" "$out/test-classes/com/android/tools"
res_args=(-S "$base/src/main/res")
extra_pkgs=()
for scope in compile test; do
  [ "$scope" = compile ] && dest=$out/classes || dest=$out/test-classes
  for f in "$aar/$scope"/*.aar; do
    [ -f "$f" ] || continue
    d=$aar/x/$(basename "$f" .aar)/
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$f" -d "$d"
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$dest"
    done
    [ "$scope" = compile ] || continue
    # AGP-built AARs list in R.txt every symbol their code may use (their own and their deps'):
    # such a package needs an R class even when the AAR has no res/ of its own (e.g. viewpager)
    [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ] && res_args+=(-S "${d}res")
    if [ -s "${d}R.txt" ]; then
      extra_pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -n1)")
    fi
  done
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$out/generated-sources/r" && mkdir -p "$out/generated-sources/r"
(IFS=:; aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" \
  --extra-packages "${extra_pkgs[*]}" \
  -J "$out/generated-sources/r" \
  -F "$out/resources.ap_")

# the manifest's <permission> makes aapt write Manifest.java too; the checked-in one is the source
rm -f "$out/generated-sources/r/${app_pkg//.//}/Manifest.java"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$app_pkg
PROPS
