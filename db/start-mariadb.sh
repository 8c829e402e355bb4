#!/usr/bin/env bash
# Starts MariaDB on 127.0.0.1:3306 for tryapp (installing mariadb-server where missing), creates
# the database and user that TryDS names (ejb/src/main/resources/jndi.properties) and applies
# db/schema.sql. Safe to run again: a running server and existing tables are kept.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
data=${TRYAPP_DB_DIR:-/var/tmp/tryapp-mariadb}
sock=$data/mariadb.sock
if ! command -v mariadbd >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
client() { mariadb --protocol=socket -S "$sock" -uroot "$@"; }
if ! mariadb-admin --protocol=socket -S "$sock" -uroot ping >/dev/null 2>&1; then
  if [ ! -d "$data/mysql" ]; then
    mkdir -p "$data"
    mariadb-install-db --defaults-file="$here/tryapp.cnf" --datadir="$data" --user=root >/dev/null
  fi
  mariadbd --defaults-file="$here/tryapp.cnf" --datadir="$data" --socket="$sock" \
    --pid-file="$data/mariadb.pid" --user=root >"$data/mariadb.log" 2>&1 &
  for _ in $(seq 60); do
    mariadb-admin --protocol=socket -S "$sock" -uroot ping >/dev/null 2>&1 && break
    sleep 1
  done
fi
client -e "CREATE DATABASE IF NOT EXISTS tryapp;
  CREATE USER IF NOT EXISTS 'tryapp'@'127.0.0.1' IDENTIFIED BY 'tryapp';
  CREATE USER IF NOT EXISTS 'tryapp'@'localhost' IDENTIFIED BY 'tryapp';
  GRANT ALL ON tryapp.* TO 'tryapp'@'127.0.0.1';
  GRANT ALL ON tryapp.* TO 'tryapp'@'localhost';"
client tryapp < "$here/schema.sql"
echo "MariaDB is up on 127.0.0.1:3306 (database tryapp, data in $data)"
