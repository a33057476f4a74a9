#!/usr/bin/env bash
# Builds stubs/ and the plugin jars into target/, then replays each session in test/.
set -eo pipefail
javac -d target/bukkit $(find stubs -name '*.java')
for dir in 0*_*; do
    plugin=${dir#*_}
    javac -cp target/bukkit -d target/$plugin $(find $dir -name '*.java')
    jar cf target/$plugin.jar -C target/$plugin . -C $dir/src/main/resources plugin.yml
done
passed=0
for session in test/*.in; do
    name=$(basename $session .in)
    java -Dfile.encoding=UTF-8 -cp target/bukkit org.bukkit.Server target/${name%-*}.jar < $session | diff - test/$name.out
    passed=$((passed + 1))
done
echo "$passed passed, 0 failed"
