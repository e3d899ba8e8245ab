#!/bin/bash
# Starts the stand-in for the app's backend servers, used only to run the app here:
# a private, throw-away MariaDB instance plus server.py (an HTTP proxy-style server
# that answers all the app's http:// backends from that database).
#
# Usage:
#   bash stubs/server/start-server.sh [PORT] [file.sql]                 # foreground until killed
#   bash stubs/server/start-server.sh [PORT] [file.sql] -- COMMAND...   # run COMMAND, then stop
# PORT defaults to 8099, file.sql to sample.sql next to this script.
# Point the app's JVM at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT; for https, the same
# port with the certificate that STUB_SERVER_CERT names (StartApp does both for https).

set -eu
HERE=$(cd "$(dirname "$0")" && pwd)

PORT=8099
SQL="$HERE/sample.sql"
if [ $# -gt 0 ] && [ "$1" != "--" ]; then PORT=$1; shift; fi
if [ $# -gt 0 ] && [ "$1" != "--" ]; then SQL=$(realpath "$1"); shift; fi
COMMAND=()
if [ $# -gt 0 ] && [ "$1" = "--" ]; then shift; COMMAND=("$@"); fi

WORK=$(mktemp -d /tmp/samaj-stub.XXXXXX)
SOCK="$WORK/mysqld.sock"
LOG="/tmp/samaj-stub-server-$PORT.log"   # kept after exit, so the OTP lines can be read
DB_PID=""
SERVER_PID=""

cleanup() {
    rc=$?
    if [ -n "$SERVER_PID" ]; then kill "$SERVER_PID" 2>/dev/null || true; wait "$SERVER_PID" 2>/dev/null || true; fi
    if [ -n "$DB_PID" ]; then kill "$DB_PID" 2>/dev/null || true; wait "$DB_PID" 2>/dev/null || true; fi
    rm -rf "$WORK"
    exit $rc
}
trap cleanup EXIT
trap 'exit 130' INT
trap 'exit 143' TERM

echo "stub server: starting MariaDB in $WORK"
mariadb-install-db --no-defaults --user=root --datadir="$WORK/data" \
    --auth-root-authentication-method=normal --skip-test-db >"$WORK/install.log" 2>&1 \
    || { cat "$WORK/install.log"; exit 1; }
mariadbd --no-defaults --user=root --datadir="$WORK/data" --socket="$SOCK" --skip-networking \
    --pid-file="$WORK/mariadbd.pid" --log-error="$WORK/mariadbd.err" 2>/dev/null &
DB_PID=$!
for _ in $(seq 1 60); do
    if mariadb-admin --no-defaults --socket="$SOCK" -uroot ping >/dev/null 2>&1; then break; fi
    kill -0 "$DB_PID" 2>/dev/null || { cat "$WORK/mariadbd.err"; exit 1; }
    sleep 0.5
done
mariadb --no-defaults --socket="$SOCK" -uroot \
    -e "CREATE DATABASE IF NOT EXISTS samaj CHARACTER SET utf8mb4"

# a certificate for the app's https hosts, made for this run
openssl req -x509 -newkey rsa:2048 -nodes -days 2 -subj /CN=samaj-stub -keyout "$WORK/key.pem" -out "$WORK/cert.pem" \
    -addext "subjectAltName=DNS:backend.example,DNS:directory.example,DNS:community-app.example" 2>/dev/null

/usr/bin/python3 "$HERE/server.py" --port "$PORT" --socket "$SOCK" --database samaj \
    --cert "$WORK/cert.pem" --key "$WORK/key.pem" "$SQL" >"$LOG" 2>&1 &
SERVER_PID=$!
until grep -q "^listening on" "$LOG" 2>/dev/null; do
    kill -0 "$SERVER_PID" 2>/dev/null || { cat "$LOG"; exit 1; }
    sleep 0.2
done
echo "stub server: listening on 127.0.0.1:$PORT (data: $SQL)"
echo "stub server: log (requests and SMS/OTP lines): $LOG"
export STUB_SERVER_PORT="$PORT" STUB_SERVER_LOG="$LOG" STUB_SERVER_CERT="$WORK/cert.pem"

if [ ${#COMMAND[@]} -gt 0 ]; then
    set +e
    "${COMMAND[@]}"
    exit $?
fi
wait "$SERVER_PID"
