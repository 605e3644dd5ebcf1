#!/usr/bin/env bash
# Runs a command with the VK API stand-in (VkApiStub.java) serving on this machine: it makes the stand-in's
# self-signed certificate, a trust store holding it and a hosts file that maps the API's and the photos' host
# names to 127.0.0.1 (the files that pom.xml's surefire settings name), starts the stand-in on ports 443 and
# 80, runs the command, and stops the stand-in. Ports below 1024 want root.
# Usage: bash stubs/vk-api/serve.sh COMMAND [ARGS...]
set -u
here=$(cd "$(dirname "$0")" && pwd)
run="$here/run"
rm -rf "$run" && mkdir -p "$run" || exit 1
keytool -genkeypair -keystore "$run/server.p12" -storetype PKCS12 -storepass changeit -alias vk -keyalg RSA \
    -keysize 2048 -validity 30 -dname CN=api.vk.com -ext SAN=dns:api.vk.com,dns:pp.userapi.com 2>/dev/null &&
keytool -exportcert -keystore "$run/server.p12" -storepass changeit -alias vk -file "$run/vk.crt" 2>/dev/null &&
keytool -importcert -noprompt -keystore "$run/truststore.p12" -storetype PKCS12 -storepass changeit -alias vk \
    -file "$run/vk.crt" >/dev/null 2>&1 || { echo "serve.sh: keytool failed" >&2; exit 1; }
printf '127.0.0.1 localhost api.vk.com pp.userapi.com\n' > "$run/hosts"
java "$here/VkApiStub.java" "$here/data.tsv" "$run/server.p12" changeit &
stub=$!
trap 'kill $stub 2>/dev/null' EXIT
for _ in $(seq 60); do
    (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null && break
    kill -0 $stub 2>/dev/null || { echo "serve.sh: the stand-in did not start" >&2; exit 1; }
    sleep 1
done
"$@"
