#!/usr/bin/env bash
# The Android part of the Maven build (run by maven-antrun in generate-sources), in the place of the Android Gradle
# plugin: takes classes.jar (and libs/*.jar) out of each AAR into the output folders, compiles the library and app
# resources with Debian's aapt2, links them against the API 29 framework into a resource APK, and writes R (for the
# app and each library package), BuildConfig and Robolectric's test_config.properties.
# Usage: android-resources.sh BUILD_DIR
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$1
framework=/usr/share/android-framework-res/framework-res.apk
gen=$out/generated-sources/android
mkdir -p "$out/classes" "$out/test-classes" "$out/aar-res" "$out/res-flat" "$gen" "$out/android-test-config/com/android/tools"

packages=()
overlays=()
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dest=$out/classes
  [[ $name == monitor-* ]] && dest=$out/test-classes
  lib=$out/aar-res/$name
  if [[ ! -e $lib/.done || $aar -nt $lib/.done ]]; then
    rm -rf "$lib" && mkdir -p "$lib"
    unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$lib" 2>/dev/null || true
    for jar in "$lib"/classes.jar "$lib"/libs/*.jar; do
      [[ -f $jar ]] && unzip -qo "$jar" -d "$dest"
    done
    if [[ -d $lib/res ]]; then
      # Resources for API 30 and later name framework resources that API 29 lacks; Robolectric falls back to the
      # base folders.
      find "$lib/res" -maxdepth 1 -type d -regex '.*-v3[0-9]\(-.*\)?' -exec rm -rf {} +
      # API 29's framework has no android:lStar (AndroidX core 1.7+ names it): the attribute is dropped from the
      # colour lists and styleables here, and R.styleable's *_android_lStar index is pointed at the library's own
      # lStar attribute below.
      { grep -rl 'android:lStar' "$lib/res" || true; } | xargs -r sed -i -e 's/ android:lStar="[^"]*"//g' -e '/<attr name="android:lStar"/d'
      # Debian's aapt2 predates <macro> resources (Material 1.6+): each @macro/ reference is replaced by its value.
      if grep -rq '<macro ' "$lib/res"; then
        python3 - "$lib/res" <<'PY'
import pathlib, re, sys
files = list(pathlib.Path(sys.argv[1]).rglob('*.xml'))
macro = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
values = {m.group(1): m.group(2) for f in files for m in macro.finditer(f.read_text())}
for f in files:
    text = f.read_text()
    new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: values[m.group(1)], macro.sub('', text))
    if new != text:
        f.write_text(new)
PY
      fi
      aapt2 compile --dir "$lib/res" -o "$out/res-flat/$name.zip"
    fi
    touch "$lib/.done"
  fi
  if [[ -f $out/res-flat/$name.zip && $name != monitor-* ]]; then
    overlays+=(-R "$out/res-flat/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)")
  fi
done

rm -f "$out/res-flat/app.zip"
aapt2 compile --dir "$root/src/main/res" -o "$out/res-flat/app.zip"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com.syleno.mantelematics$' | paste -sd: -)
rm -rf "$gen" && mkdir -p "$gen"
assets=()
[[ -d $root/src/main/assets ]] && assets=(-A "$root/src/main/assets")
# The code names a few resources by number (AttrIds' attribute arrays, the empty-trips picture): stable-ids.txt
# gives those resources these numbers.
aapt2 link -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" --auto-add-overlay \
  --stable-ids "$root/scripts/stable-ids.txt" \
  --min-sdk-version 24 --target-sdk-version 34 --version-code 100 --version-name "2.23.84 (100)" \
  --custom-package com.syleno.mantelematics --extra-packages "$extra" --java "$gen" \
  "${assets[@]}" -o "$out/resources.ap_" "${overlays[@]}" -R "$out/res-flat/app.zip"

for r in $(grep -rl 'ColorStateListItem_lStar' "$gen" || true); do
  sed -i 's/^\(\s*public static \(final \)\?int ColorStateListItem_\)lStar=\([0-9]*\);/&\n\1android_lStar=\3;/' "$r"
done

cat > "$gen/com/syleno/mantelematics/BuildConfig.java" <<'EOF'
package com.syleno.mantelematics;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.syleno.mantelematics";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 100;
  public static final String VERSION_NAME = "2.23.84";
}
EOF

cat > "$out/android-test-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.syleno.mantelematics
EOF
