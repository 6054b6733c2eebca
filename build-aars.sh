#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the classes of each AAR dependency on the class paths
# (main ones into target/classes, test-only ones into target/test-classes), then generates R and
# target/resources.ap_ with aapt from the app's resources and the libraries' resources.
set -euo pipefail
cd "$(dirname "$0")"
out=target/aars
mkdir -p "$out" target/classes target/test-classes target/generated-sources/r

main=$(tr ':' '\n' < target/aars-main.txt)
res=()
packages=()
for aar in $(tr ':' '\n' < target/aars-test.txt); do
  # android.arch.core:runtime and android.arch.lifecycle:runtime share a file name.
  group=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")
  dir="$out/$group-$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  classes=target/test-classes
  if grep -qxF "$aar" <<< "$main"; then
    classes=target/classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F target/resources.ap_
