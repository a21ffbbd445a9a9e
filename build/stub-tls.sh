#!/usr/bin/env bash
# Makes the stub server's TLS files in <dir> once: server.p12, a self-signed certificate (and its
# key) for the *.app-media.example names, and trust.p12, a trust store holding only that
# certificate. Password "changeit" for both. Tests and runs point the JVM at them with
# -Dstub.keystore=<dir>/server.p12 -Djavax.net.ssl.trustStore=<dir>/trust.p12
# -Djavax.net.ssl.trustStorePassword=changeit.
set -euo pipefail
dir=$1
[ -f "$dir/server.p12" ] && [ -f "$dir/trust.p12" ] && exit 0
mkdir -p "$dir"
rm -f "$dir/server.p12" "$dir/trust.p12" "$dir/server.crt"
keytool -genkeypair -noprompt -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=*.app-media.example" \
    -ext "SAN=dns:sts.app-media.example,dns:oss.app-media.example,dns:masterly.oss.app-media.example,dns:*.app-media.example" \
    -storetype PKCS12 -keystore "$dir/server.p12" -storepass changeit -keypass changeit
keytool -exportcert -noprompt -alias stub -keystore "$dir/server.p12" -storepass changeit -file "$dir/server.crt"
keytool -importcert -noprompt -alias stub -file "$dir/server.crt" \
    -storetype PKCS12 -keystore "$dir/trust.p12" -storepass changeit
rm -f "$dir/server.crt"
