#!/usr/bin/env bash
# Unzips the AARs, builds R for the app, the AARs and the extra R packages the code imports, and the
# resource package Robolectric loads (target/resources.ap_).
set -e
cd target/aar
S=""; P="com.zenritia.commonmodule:com.login.sdk"
for a in *.aar; do n=${a%.aar}; rm -rf $n; mkdir $n; (cd $n && unzip -q ../$a); done
for n in */; do n=${n%/}; [ -d $n/res ] && S="$S -S target/aar/$n/res"; pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $n/AndroidManifest.xml | head -1); if [ -d $n/res ] || [ -f $n/R.txt ]; then P="$P:$pkg"; fi; done
cd ../..
# SmartRefreshLayout 2.x is published against the old support library: point it at androidx, as
# Android's Jetifier does.
cat > target/jetify.rules <<EOT
rule android.support.annotation.** androidx.annotation.@1
rule android.support.design.widget.AppBarLayout** com.google.android.material.appbar.AppBarLayout@1
rule android.support.design.widget.CoordinatorLayout** androidx.coordinatorlayout.widget.CoordinatorLayout@1
rule android.support.v4.content.ContextCompat androidx.core.content.ContextCompat
rule android.support.v4.view.NestedScrolling** androidx.core.view.NestedScrolling@1
rule android.support.v4.view.ScrollingView androidx.core.view.ScrollingView
rule android.support.v4.view.ViewCompat androidx.core.view.ViewCompat
rule android.support.v4.view.ViewPager** androidx.viewpager.widget.ViewPager@1
rule android.support.v4.widget.NestedScrollView** androidx.core.widget.NestedScrollView@1
rule android.support.v7.widget.RecyclerView** androidx.recyclerview.widget.RecyclerView@1
EOT
k=target/aar/refresh-layout-kernel/classes.jar
java -cp "$(ls target/jarjar/*.jar | tr '\n' ':')" org.pantsbuild.jarjar.Main process target/jetify.rules $k $k.out && mv $k.out $k
rm -rf target/generated-sources/r; mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $S --extra-packages $P -J target/generated-sources/r -F target/resources.ap_
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.example.xrross
EOT
