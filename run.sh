#!/usr/bin/env bash
# Runs the app under Robolectric from its launcher against the back-end replacement:
# starts stubs/server/server.py, runs src/test/java/com/synolio/ism/workforceapp/StartExample.java
# (prints each screen the app shows), then stops the server.
#   ./run.sh                    splash -> login screen
#   ./run.sh worker worker1     ... then logs in with these credentials and prints the shop list
# PORT (default 8080) is where the server listens; its log goes to target/server.log.
set -euo pipefail
cd "$(dirname "$0")"
PORT=${PORT:-8080}
mkdir -p target
python3 stubs/server/server.py --port "$PORT" > target/server.log 2>&1 &
SERVER=$!
trap 'kill $SERVER' EXIT
for _ in $(seq 50); do (echo > "/dev/tcp/localhost/$PORT") 2>/dev/null && break; sleep 0.2; done
mvn -B -q test -Dtest=StartExample -Dism.server.url="http://localhost:$PORT/" \
    -Dism.start.user="${1:-}" -Dism.start.password="${2:-}"
