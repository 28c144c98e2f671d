#!/bin/sh
# Starts the game stand-in with the mod, and the config library unless --no-yacl
d=$(dirname "$0")
cp=$d/stubs/target/classes:$d/stubs/target/dependency/*:$d/target/classes
[ "$1" = --no-yacl ] || cp=$cp:$d/stubs/yacl/target/classes
exec /usr/lib/jvm/temurin-25-jdk-*/bin/java -cp "$cp" net.fabricmc.loader.impl.Launch
