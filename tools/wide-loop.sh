#!/usr/bin/env bash
# Developer check, not part of the build: reruns tools/wide.sh whenever a source, stub, pending class
# or resource changed since the last run started (aapt first when src/main/res or the manifest
# changed), and publishes each finished run to target/wide (STAMP holds the time its run started).
# usage: tools/wide-loop.sh [LIST]   (stop it with kill)
cd "$(dirname "$0")/.."
list=${1:-}
aall=~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar
touch -d '2000-01-01' target/wide-last
while true; do
  if [ -n "$(find src/main/java src/pending/java stubs/names stubs/libvlc/java src/main/res src/main/AndroidManifest.xml tools/wide.sh -newer target/wide-last 2>/dev/null | head -1)" ]; then
    start=$(date +%s.%N); date -d "@$start" +'%F %T' > target/wide-start; touch -d "@$start" target/wide-next
    if [ -n "$(find src/main/res src/main/AndroidManifest.xml -newer target/wide-last 2>/dev/null | head -1)" ]; then
      bash tools/android-prepare.sh target src/main/AndroidManifest.xml src/main/res src/main/assets "$aall" > target/aapt.log 2>&1 || echo "aapt failed: see target/aapt.log" >> target/aapt.log
    fi
    bash tools/wide.sh target/wide-run $list > target/wide-run.summary 2>&1
    cp target/aapt.log target/wide-run/ 2>/dev/null
    cat target/wide-run.summary > target/wide-run/summary.txt
    cp target/wide-start target/wide-run/STAMP
    rm -rf target/wide-old; [ -d target/wide ] && mv target/wide target/wide-old; mv target/wide-run target/wide
    mv target/wide-next target/wide-last
  fi
  sleep 3
done
