#!/usr/bin/env bash
# Starts PostgreSQL and Parse Server on 127.0.0.1:1337 with the app's settings (strings.xml, parse_*)
# and waits until it answers. Parse Server logs to server/parse.log.
set -eu
cd "$(dirname "$0")"
service postgresql start >/dev/null
psql() { su postgres -c "psql -tAc \"$1\""; }
[ "$(psql "select 1 from pg_roles where rolname='parse'")" = 1 ] || psql "create user parse with password 'parse' superuser"
[ "$(psql "select 1 from pg_database where datname='parse'")" = 1 ] || su postgres -c "createdb -O parse parse"
curl -sf http://127.0.0.1:1337/parse/health >/dev/null ||
  nohup npx parse-server --appId cleansite --clientKey cleansite-client --masterKey cleansite-master --port 1337 \
    --host 127.0.0.1 --mountPath /parse --databaseURI postgres://parse:parse@127.0.0.1:5432/parse \
    --allowClientClassCreation true >parse.log 2>&1 &
for _ in $(seq 120); do
  curl -sf http://127.0.0.1:1337/parse/health >/dev/null && exit 0
  sleep 1
done
echo "Parse Server did not start; see server/parse.log" >&2
exit 1
