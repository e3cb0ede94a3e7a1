# Unpacks the libraries that Ivy fetched, joining their service files; builds R and resources with aapt.
set -e
cd target
rm -rf aar gen s
mkdir -p aar gen s
S= P=
for a in lib/*.aar; do
  d=aar/$(basename $a .aar)
  unzip -qo $a -d $d
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ -d $d/res ] && S="$S -S $d/res"
done
for j in lib/*.jar aar/*/classes.jar; do
  unzip -qo $j -d classes
  for f in $(unzip -Z1 $j 'META-INF/services/?*' 2>/dev/null); do unzip -p $j $f >> s/${f##*/}; done
done
cp s/* classes/META-INF/services
find aar -path '*/res/values*.xml' | xargs sed -i -E 's/<id name=("[^"]*")\/>/<item type="id" name=\1\/>/; /android:lStar/d'
aapt package -f -m -J gen -M ../src/main/AndroidManifest.xml $S --auto-add-overlay --extra-packages ${P#:} \
  -I /usr/share/android-framework-res/framework-res.apk -F app.ap_
rm gen/com/calrifen/iconchanger/R.java
javac -nowarn -d classes $(find gen -name R.java)
