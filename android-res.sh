#!/bin/bash
# Maven's generate-sources step: puts the AARs' classes on the class path, merges their resources
# with the app's through Debian's aapt (R for the app and every library package) and unpacks
# AMap's map assets.
# Arguments: main AARs and test AARs (':'-separated, from dependency:build-classpath), map2d jar.
set -e
cd "$(dirname "$0")"
rm -rf target/aar target/assets target/generated-sources/r
mkdir -p target/aar target/assets target/generated-sources/r target/classes target/test-classes
res=() packages=() n=0
unpack() { # aar, folder for its classes
    n=$((n + 1))
    local dir=target/aar/$n
    unzip -q -o "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
}
IFS=: read -ra aars <<< "$1"
for aar in "${aars[@]}"; do unpack "$aar" target/classes; done
IFS=: read -ra aars <<< "$2"
for aar in "${aars[@]}"; do unpack "$aar" target/test-classes; done
rm -rf target/classes/META-INF target/test-classes/META-INF
unzip -q -o "$3" 'assets/*' -d target
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -A target/assets -J target/generated-sources/r -F target/resources.ap_
