#!/usr/bin/env bash
# Compiles the app's resources with Debian's aapt, as the Android build would, into
# target/resources.ap_ (the resource APK that Robolectric reads): the app's res first, then each
# AAR's res as an overlay, and the assets. Puts each AAR's classes into target/classes, writes the R
# classes of the AAR packages (the app keeps its committed R.java), and fails when aapt gives a
# resource another id than R.java does.
set -euo pipefail
target=target
rm -rf "$target/aar-unpacked" "$target/generated-sources/r"
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/aar-unpacked"
resources=(-S src/main/res)
packages=()
for aar in "$target"/aar/*.aar; do
    dir="$target/aar-unpacked/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d "$target/classes"
    fi
    if [ -d "$dir/res" ]; then
        # aapt reads no <id name="x"/>, the short form that aapt2 takes
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        resources+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${resources[@]}" -A src/main/assets \
    -F "$target/resources.ap_" -m -J "$target/generated-sources/r" --output-text-symbols "$target" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm "$target/generated-sources/r/com/syterio/urtc/R.java"
# Each name of R.java that aapt defines must have the number that R.java gives it.
awk 'FNR == NR { if ($1 == "int") ids[$2 " " $3] = $4; next }
     /static final class/ { type = $5 }
     /public static int/ { key = type " " $4; value = sprintf("0x%08x", $6)
         if ((key in ids) && ids[key] != value) { print "R.java gives " key " " value ", aapt " ids[key]; bad = 1 } }
     END { exit bad }' "$target/R.txt" src/main/java/com/syterio/urtc/R.java
