#!/usr/bin/env bash
# Android build step, run by Maven in generate-sources (exec-maven-plugin), from the project root.
# maven-dependency-plugin has copied each AAR to target/aar/<groupId>.<artifactId>.aar. This script
#  - unpacks each AAR into target/aar/<name>/ and puts the classes of its classes.jar on the class
#    path by unpacking them into target/classes (except androidx.test ones, which Robolectric brings:
#    surefire adds target/aar/androidx.test.monitor/classes.jar to the test class path),
#  - runs Debian's aapt (apt-get install aapt android-framework-res) on AndroidManifest.xml,
#    src/main/res (+ src/main/assets) and each AAR's res/: R.java for app.zalletix and for each AAR
#    package with resources into target/generated-sources/r, the resource package target/resources.ap_,
#  - writes com/android/tools/test_config.properties, through which Robolectric finds both.
set -euo pipefail
cd "$(dirname "$0")"
root=$PWD t=$PWD/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=() pkgs=()
for aar in "$t"/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$aar")
  case ${d##*/} in androidx.test.*) ;; *) (cd "$t/classes" && jar xf "$d/classes.jar" && rm -f META-INF/MANIFEST.MF) ;; esac
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk "${assets[@]}" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$root/AndroidManifest.xml
android_custom_package=app.zalletix
PROPS
