#!/usr/bin/env bash
# Android part of the Maven build (called by maven-antrun-plugin in generate-sources):
# unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes
# on the class path (target/classes, or target/test-classes for test-only AARs), and has
# Debian's aapt make R and the resources package (.ap_) that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes $T/android/assets $T/generated-sources/r $T/apklib

res_args=() packages=()
unpack() { # $1 = aar file, $2 = class folder
    local name; name=$(basename "$1" .aar); local dir=$T/aar/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"; unzip -qo "$1" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
        for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2"; done
    fi
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." $T/android/assets/
    if [ "$2" = "$T/classes" ]; then
        [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
        if [ -s "$dir/R.txt" ]; then
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    fi
    return 0
}
for aar in $T/aars/main/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aars/test/*.aar; do
    [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done
# ViewPagerIndicator comes as an apklib: a zip of its sources and resources, built here.
for apklib in $T/aars/main/*.apklib; do
    if [ ! -d $T/apklib/src ]; then
        unzip -qo "$apklib" -d $T/apklib
        # Its private hasDividerBeforeChildAt clashes with the framework's hidden one in android-all.
        sed -i 's/hasDividerBeforeChildAt/hasIcsDividerBeforeChildAt/g' $T/apklib/src/com/viewpagerindicator/IcsLinearLayout.java
    fi
    res_args+=(-S $T/apklib/res)
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/apklib/AndroidManifest.xml | head -1)")
done
[ -d src/main/assets ] && cp -r src/main/assets/. $T/android/assets/

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A $T/android/assets \
    -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$extra" \
    --output-text-symbols $T/android -F $T/android/resources.ap_

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/android/resources.ap_
android_custom_package=pl.com.ralmetra.centauros4
PROPS
