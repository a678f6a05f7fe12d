#!/usr/bin/env bash
# Starts PostgreSQL and Parse Server on 127.0.0.1:1337 with the app's settings
# (src/main/res/values/strings.xml: parse_app_id, parse_client_key, parse_server_url),
# then waits until Parse Server answers. Logs go to server/parse.log.
set -eu
cd "$(dirname "$0")"
service postgresql start >/dev/null
until su postgres -c "pg_isready -q"; do sleep 1; done
su postgres -c "psql -tAc \"select 1 from pg_roles where rolname='parse'\"" | grep -q 1 ||
  su postgres -c "psql -qc \"create user parse with password 'parse' superuser\""
su postgres -c "psql -tAc \"select 1 from pg_database where datname='parse'\"" | grep -q 1 ||
  su postgres -c "createdb -O parse parse"
if ! curl -sf http://127.0.0.1:1337/parse/health >/dev/null; then
  nohup npx parse-server --appId cleansite --clientKey cleansite-client --masterKey cleansite-master \
    --databaseURI postgres://parse:parse@127.0.0.1:5432/parse --port 1337 --host 127.0.0.1 --mountPath /parse \
    --allowClientClassCreation true >parse.log 2>&1 &
fi
for _ in $(seq 120); do
  curl -sf http://127.0.0.1:1337/parse/health >/dev/null && exit 0
  sleep 1
done
echo "Parse Server did not start; see server/parse.log" >&2
exit 1
