# Builds R and the resource package from it, then checks that every id of R names its resource.
set -e
R=src/main/java/com/jalsadex/patistore/R.java
rm -rf target
javac -d target/classes $R
cp -r src/main/res target/res
awk '/class/{t=$5} /=/{print t, $4, substr($6, 1, 10)}' $R >target/ids
{ echo '<resources>'; sed 's|\(.*\) \(.*\) \(.*\)|<public type="\1" name="\2" id="\3"/>|' target/ids; echo '</resources>'; } >target/res/values/public.xml
aapt package -M src/main/AndroidManifest.xml -S target/res -I /usr/share/android-framework-res/framework-res.apk -F target/app.apk
aapt dump resources target/app.apk >target/dump
p=0 f=0
while read t n i; do
  if grep -q "$i com.jalsadex.patistore:$t/$n:" target/dump; then p=$((p + 1)); else f=$((f + 1)); echo "missing: $t/$n $i"; fi
done <target/ids
echo "$p passed, $f failed"
[ $f = 0 ]
