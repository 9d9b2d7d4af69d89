# Packs the manifest and res, at the ids in R.java, into target/resources.ap_.
set -e
rm -rf target/res target/npm && mkdir -p target/npm && cp -r src/main/res target/res
awk -F'[ =;]+' '/static final class/ { t = $6 } /static int/ { n = $5; if (t == "style") gsub("_", ".", n)
  print "<public type=\"" t "\" name=\"" n "\" id=\"" $6 "\"/>" }' src/main/java/com/zenneto/receiptgenerator/R.java |
  { echo '<resources>'; cat; echo '</resources>'; } > target/res/values/public.xml
npm install --prefix target/npm --no-save --legacy-peer-deps @expo/vector-icons@14.1.0 @react-navigation/elements@2.9.44
cd target/npm
for f in node_modules/@expo/vector-icons/build/vendor/react-native-vector-icons/Fonts/*.ttf \
  node_modules/@react-navigation/elements/lib/module/assets/*-icon{,-mask}.png; do
  n=$(echo "${f%.*}" | tr A-Z/ a-z_ | tr -cd a-z0-9_)
  case $f in *.ttf) cp "$f" ../res/raw/$n.ttf ;; *) cp "$f" ../res/drawable/$n.png ;; esac
done
cd ..
aapt package -f -M ../src/main/AndroidManifest.xml -S res -I "$1" -F resources.ap_
unzip -o -q "$2" classes.jar
