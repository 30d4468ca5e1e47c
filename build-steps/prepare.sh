#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs, makes R with Debian's aapt, writes
# Robolectric's test_config.properties, and copies the first-commit files that are in the build
# (build-steps/sources/*.list, one path under src/main/java a line) to target/compile-src.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools

# 1. AARs: each into its own folder, its classes.jar into target/classes.
res_args=() ; pkgs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$T/aar/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes -x "META-INF/*" 2>/dev/null || true
    touch "$dir"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  # aapt of Android 10 rejects the bare <id name=".."/> files of these; the app declares their ids.
  if [ -d "$dir/res" ] && ! grep -qE '^(lifecycle-runtime|lifecycle-viewmodel|savedstate)-[0-9]' <<<"$name"; then
    res_args+=(-S "$dir/res")
  fi
done

# 2. R classes and the resource apk.
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  $( [ -d src/main/assets ] && echo "-A src/main/assets" ) \
  -I $FRAMEWORK --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_

# 3. Robolectric's view of the app.
cat > $T/test-classes/com/android/tools/test_config.properties <<CFG
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.nortaza.caizhantong
CFG

# 4. The compile set.
rm -rf $T/compile-src; mkdir -p $T/compile-src
cat build-steps/sources/*.list 2>/dev/null | sed 's/#.*//;s/[[:space:]]*$//' | grep -v '^$' | sort -u \
  | (cd src/main/java && xargs -r cp -p --parents -t ../../../$T/compile-src)
