#!/usr/bin/env bash
# Starts MariaDB, builds the program and serves it at http://localhost:8080/tryapp/ (Ctrl-C stops
# the web application; MariaDB keeps running).
set -euo pipefail
cd "$(dirname "$0")"
bash db/start-mariadb.sh
exec mvn -q -B package exec:exec -DskipTests
