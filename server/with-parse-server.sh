#!/usr/bin/env bash
# with-parse-server.sh COMMAND...: runs COMMAND with the local Parse server of the community screens
# up, and exits with its status. It starts Debian's PostgreSQL 15, gives the server its role and a
# fresh database, installs parse-server from the lock file, starts it on 127.0.0.1:1337/parse, waits
# for its health check, and after COMMAND stops it by its PID.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
health=http://127.0.0.1:1337/parse/health

pg_ctlcluster 15 main status >/dev/null 2>&1 || pg_ctlcluster 15 main start
runuser -u postgres -- createuser parse 2>/dev/null || true
runuser -u postgres -- psql -q -v ON_ERROR_STOP=1 -v password=parse <<'SQL'
ALTER ROLE parse WITH LOGIN PASSWORD :'password';
SQL
runuser -u postgres -- dropdb --if-exists parse
runuser -u postgres -- createdb -O parse parse

(cd "$here" && npm ci --no-audit --no-fund --loglevel=error)
(cd "$here" && exec node_modules/.bin/parse-server config.json >parse-server.log 2>&1) &
pid=$!
trap 'kill "$pid" 2>/dev/null || true; wait "$pid" 2>/dev/null || true' EXIT
for _ in $(seq 60); do
  curl -fs "$health" >/dev/null && break
  kill -0 "$pid" 2>/dev/null || { cat "$here/parse-server.log"; exit 1; }
  sleep 1
done
curl -fs "$health" >/dev/null || { echo "parse-server did not answer $health" >&2; exit 1; }
"$@"
