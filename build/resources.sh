#!/usr/bin/env bash
# $1 = project dir, $2 = build dir. Puts each AAR's classes.jar (and libs/*.jar) into target/classes,
# then runs Debian's aapt (v1) over the app's and every AAR's resources: R.java for the app and each
# library package, and target/resources.ap_, which Robolectric loads.
set -euo pipefail
B=$1; T=$2; X=$T/aar-x; GEN=$T/generated-sources/r; FW=/usr/share/android-framework-res/framework-res.apk
trap 'rm -rf "$T/aar"' EXIT   # copy-dependencies never removes stale AARs: start fresh next build
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$T/classes"
cp -r "$B/src/main/res" "$X/app-res"; mkdir -p "$X/app-res/values"
res=(-S "$X/app-res"); pkgs=()
for a in "$T"/aar/*.aar; do
  d=$X/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$T/classes"; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi; done
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
# aapt v1 lacks the <id name=".."/> shorthand and a format on re-declared android: attrs
find "$X" -path '*/res/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g; s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
# aapt v1 resolves @id/ forward references only if declared earlier: pre-declare every @+id
{ echo '<resources>'; grep -rhoE '@\+id/[A-Za-z0-9_]+' "$X" --include='*.xml' | sort -u | sed 's#@+id/\(.*\)#<item type="id" name="\1"/>#'; echo '</resources>'; } > "$X/app-res/values/zz_all_ids.xml"
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -I $FW "${res[@]}" \
  -J "$GEN" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" -F "$T/resources.ap_"
