#!/bin/bash
# Build step run by the pom at generate-sources: unpacks the AAR and apklib dependencies
# (classes into the class output, res to aapt) and runs aapt to make R and the resource package
# that Robolectric loads. Arguments: the dependency classpath file, the framework-res.apk path,
# the build directory.
set -e
cd "$(dirname "$0")/.."
CP_FILE=$1
FRAMEWORK=$2
T=${3:-target}
mkdir -p $T/classes $T/test-classes $T/aar $T/generated-sources/r $T/test-classes/com/android/tools
RES_ARGS=()
PKGS=()
for f in $(tr ':' '\n' < "$CP_FILE"); do
  case "$f" in
    *.aar)
      name=$(basename "$f" .aar)
      dir=$T/aar/$name
      if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$f" -d "$dir"
        out=$T/classes
        case "$f" in */androidx/test/*) out=$T/test-classes ;; esac
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
          [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*'
        done
        touch "$dir/.done"
      fi
      case "$f" in */androidx/test/*) continue ;; esac
      [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES_ARGS+=(-S "$dir/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && PKGS+=("$pkg")
      ;;
    *.apklib)
      name=$(basename "$f" .apklib)
      dir=$T/apklib/$name
      if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$f" -d "$dir"
        touch "$dir/.done"
      fi
      RES_ARGS+=(-S "$dir/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      PKGS+=("$pkg")
      ;;
  esac
done
mkdir -p src/main/assets
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${RES_ARGS[@]}" --extra-packages "$EXTRA" -I "$FRAMEWORK" -A src/main/assets \
  -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.elrenor.zxt
PROPS
