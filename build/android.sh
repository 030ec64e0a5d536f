#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: unpacks the AARs onto the class path, compiles the
# resources with Debian's aapt into target/resources.ap_ and R.java, and points Robolectric at them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

# 1. Unpack each AAR once: its classes go on the class path, its res is rewritten for aapt v1.
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$T/aar/$name
  [[ -f $dir/.done && $dir/.done -nt $aar ]] && continue
  rm -rf "$dir"; mkdir -p "$dir"; src=$aar
  # UltraViewPager and SwipeLayout are built on the old support library.
  case $name in ultraviewpager-*|library-1.2.0) src=$T/aar/$name-androidx.aar; bash build/jetify.sh "$aar" "$src" ;; esac
  unzip -qo "$src" -d "$dir"
  out=$T/classes; case $name in monitor-*|espresso-*) out=$T/test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [[ -f $jar ]] && unzip -qqo "$jar" -d "$out" -x 'META-INF/*'; done
  if [[ -d $dir/res ]]; then
    find "$dir/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
    find "$dir/res" -path '*/values*' -prune -o -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  touch "$dir/.done"
done

# 2. One resource table for the app and every library; R for the app only.
res=(-S src/main/res)
for d in "$T"/aar/*/res; do [[ -n $(ls -A "$d") ]] && res+=(-S "$d"); done
rm -rf "$T/r-raw"; mkdir -p "$T/r-raw"
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$T/r-raw" -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_"
mkdir -p "$T/generated-sources/r/cn/edu/dalsano"
sed 's/public static final class/public static class/' "$T/r-raw/cn/edu/dalsano/R.java" > "$T/generated-sources/r/cn/edu/dalsano/R.java"

# 3. Libraries read their own R at run time: a small R per library package whose classes extend the app's.
types=$(grep -oE 'public static class [a-z]+' "$T/generated-sources/r/cn/edu/dalsano/R.java" | awk '{print $4}')
for m in "$T"/aar/*/AndroidManifest.xml; do
  [[ -d $(dirname "$m")/res ]] || continue
  pkg=$(grep -oE 'package="[^"]+"' "$m" | head -1 | cut -d'"' -f2)
  case $pkg in ""|cn.edu.dalsano|androidx.cardview|cn.garvovio.pastry) continue ;; esac
  f=$T/generated-sources/r/${pkg//.//}/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $types; do echo "  public static class $t extends cn.edu.dalsano.R.$t {}"; done; echo "}"; } > "$f"
done

# 4. Robolectric reads the resource table and manifest from here.
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=cn.edu.dalsano\n' \
  "$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$T/test-classes/com/android/tools/test_config.properties"
