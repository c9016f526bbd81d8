#!/usr/bin/env bash
# Stands in for the product's back end: starts the stand-in broker (Debian's mosquitto, MQTT 5 over
# TLS on 127.0.0.1:8883) and the stand-in service (stubs/service: answers the app's MQTT requests,
# serves HTTPS media on 127.0.0.1:8180, plain http media on 127.0.0.1:8019 and 1935). Both run in
# the background; pids and logs are kept in $STUB_RUN_DIR (default /tmp/valvatec-backend).
#
#   stubs/start.sh [start]        start what is not running yet, wait until ready, print the ports
#   stubs/start.sh stop           stop both
#   stubs/start.sh restart        stop, then start (fresh data: login tries, tokens, notified alarms)
#   stubs/start.sh status         say what runs
#   stubs/start.sh notify [ID]    push a new alarm made from alarm ID of stubs/data/alarms.json
#                                 (default: the first) as notify 10009 to the roles that see it
set -e
STUBS="$(cd "$(dirname "$0")" && pwd)"
RUN="${STUB_RUN_DIR:-/tmp/valvatec-backend}"
MQTT_PORT=8883
HTTPS_PORT=8180
FILE_PORT=8019
LIVE_PORT=1935

alive() {
    [ -f "$RUN/$1.pid" ] && kill -0 "$(cat "$RUN/$1.pid")" 2>/dev/null
}

port_open() {
    (echo > "/dev/tcp/127.0.0.1/$1") 2>/dev/null
}

stop_one() {
    if alive "$1"; then
        local pid
        pid="$(cat "$RUN/$1.pid")"
        kill "$pid"
        for _ in $(seq 50); do kill -0 "$pid" 2>/dev/null || break; sleep 0.1; done
        echo "stopped $1 ($pid)"
    fi
    rm -f "$RUN/$1.pid"
}

start_broker() {
    if ! command -v mosquitto >/dev/null; then
        if [ "$(id -u)" = 0 ]; then
            apt-get install -y mosquitto >/dev/null 2>&1 || { apt-get update >/dev/null && apt-get install -y mosquitto >/dev/null; }
        else
            echo "mosquitto is missing: apt-get install -y mosquitto" >&2; exit 1
        fi
    fi
    cp "$STUBS/broker/mosquitto.conf" "$STUBS/broker/ca.crt" "$STUBS/broker/server.crt" "$STUBS/broker/server.key" "$RUN/"
    chmod 600 "$RUN/server.key"
    rm -f "$RUN/passwd"
    # The MQTT login that MqttHelper.connect() uses.
    mosquitto_passwd -c -b "$RUN/passwd" user1 YOUR_MQTT_PASSWORD
    chmod 600 "$RUN/passwd"
    (cd "$RUN" && exec mosquitto -c mosquitto.conf) >> "$RUN/mosquitto.log" 2>&1 < /dev/null &
    echo $! > "$RUN/mosquitto.pid"
    for _ in $(seq 100); do port_open $MQTT_PORT && return 0; alive mosquitto || break; sleep 0.1; done
    echo "broker did not start:" >&2; tail -5 "$RUN/mosquitto.log" >&2; exit 1
}

build_service() {
    local build="$RUN/build"
    if [ -f "$build/classes/backend/BackendService.class" ] && [ -f "$build/classpath.txt" ] \
        && [ -z "$(find "$STUBS/service" -newer "$build/classes/backend/BackendService.class" -type f)" ]; then
        return 0
    fi
    mvn -q -o -f "$STUBS/service/pom.xml" -DbuildDir="$build" compile >"$RUN/build.log" 2>&1 \
        || mvn -q -f "$STUBS/service/pom.xml" -DbuildDir="$build" compile >"$RUN/build.log" 2>&1 \
        || { echo "service build failed:" >&2; tail -20 "$RUN/build.log" >&2; exit 1; }
}

start_service() {
    build_service
    : > "$RUN/service.log"
    nohup java -cp "$RUN/build/classes:$(cat "$RUN/build/classpath.txt")" \
        -Dbackend.mqtt="ssl://127.0.0.1:$MQTT_PORT" -Dbackend.httpsPort=$HTTPS_PORT \
        -Dbackend.filePort=$FILE_PORT -Dbackend.livePort=$LIVE_PORT \
        backend.BackendService "$STUBS" >> "$RUN/service.log" 2>&1 < /dev/null &
    echo $! > "$RUN/service.pid"
    for _ in $(seq 600); do
        grep -q '^READY' "$RUN/service.log" && return 0
        alive service || break
        sleep 0.1
    done
    echo "service did not start:" >&2; tail -20 "$RUN/service.log" >&2; exit 1
}

case "${1:-start}" in
    start)
        mkdir -p "$RUN"
        alive mosquitto || start_broker
        alive service || start_service
        echo "MQTT broker : ssl://127.0.0.1:$MQTT_PORT (MQTT 5, TLS, CA stubs/broker/ca.crt = src/main/res/raw/ca.crt)"
        echo "HTTPS media : https://127.0.0.1:$HTTPS_PORT (/video/live/..., /file/cloudir/...)"
        echo "http media  : http://127.0.0.1:$FILE_PORT/cloudir/..., http://127.0.0.1:$LIVE_PORT/live/... (no rtmp)"
        echo "log in      : host 127.0.0.1, port $MQTT_PORT, user admin / admin123 (more in stubs/data/users.json)"
        echo "logs, pids  : $RUN"
        ;;
    stop)
        stop_one service
        stop_one mosquitto
        ;;
    restart)
        "$0" stop
        "$0" start
        ;;
    status)
        alive mosquitto && echo "broker running ($(cat "$RUN/mosquitto.pid")), port $MQTT_PORT" || echo "broker stopped"
        alive service && echo "service running ($(cat "$RUN/service.pid")), ports $HTTPS_PORT, $FILE_PORT, $LIVE_PORT" || echo "service stopped"
        ;;
    notify)
        curl -sS --fail-with-body --cacert "$STUBS/broker/ca.crt" "https://127.0.0.1:$HTTPS_PORT/stub/notify?alarm_id=${2:-}"
        echo
        ;;
    *)
        echo "usage: $0 [start|stop|restart|status|notify [alarm_id]]" >&2
        exit 2
        ;;
esac
