#!/usr/bin/python3
# Stand-in for the app's backend servers, used only to run the app here.
#
# One HTTP server answers every backend the app calls. The app's JVM uses it as
# its HTTP proxy, so requests arrive with the whole URL on the request line; the
# answer is chosen by the last segment of the URL path (the script name),
# whatever the host. As its HTTPS proxy, it answers CONNECT itself and reads the
# requests inside through TLS, with the certificate given by --cert/--key.
# Every answer is computed from a MariaDB database, which is filled from an SQL
# file at start (default: sample.sql next to this script).
#
# Usage: /usr/bin/python3 server.py --port 8099 --socket /tmp/x/mysqld.sock \
#            --database samaj --cert cert.pem --key key.pem [file.sql]
# (start-server.sh starts MariaDB and this server together.)

import argparse
import json
import os
import re
import secrets
import ssl
import urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

import pymysql

ARGS = None
TLS = None

MEMBER_COLUMNS = [
    "mid", "familyid", "mainmembermobileno", "mobileno", "firstname", "middlename",
    "grandfathername", "lastname", "mothername", "password", "relation", "gender", "dob",
    "native", "currentplace", "mosal", "piyar", "shakh", "educationtype",
    "educationcategory", "education", "occupation", "occupationaddress",
    "residentialaddress", "email", "maritalstatus", "height", "weight", "bloodgroup",
    "imagelink", "ismainmember", "matrimony", "rank", "showcontact", "validate",
    "timestamp", "updatedby",
]


def log(message):
    print(message, flush=True)


def connect():
    return pymysql.connect(unix_socket=ARGS.socket, user="root", database=ARGS.database,
                           charset="utf8mb4", autocommit=True)


def query(sql, params=None):
    """Runs one statement and returns its rows as dicts (empty list for no result set)."""
    db = connect()
    try:
        with db.cursor(pymysql.cursors.DictCursor) as cur:
            cur.execute(sql, params)
            return list(cur.fetchall())
    finally:
        db.close()


def as_text(value):
    """Value as the app's JSON expects it: a string, NULL as ""."""
    if value is None:
        return ""
    if isinstance(value, bytes):
        return value.decode("utf-8", "replace")
    return str(value)


def text_row(row):
    return {key: as_text(value) for key, value in row.items()}


def load_sql(path):
    """Executes the statements of an SQL file; a statement ends with ';' at a line end."""
    with open(path, encoding="utf-8") as f:
        text = f.read()
    db = connect()
    try:
        with db.cursor() as cur:
            for statement in re.split(r";[ \t]*$", text, flags=re.MULTILINE):
                lines = [l for l in statement.splitlines() if not l.strip().startswith("--")]
                statement = "\n".join(lines).strip()
                if statement:
                    cur.execute(statement)
    finally:
        db.close()


# ---- endpoints: each takes the request's fields (dict of str) and returns JSON data ----

def update_available(p):
    since = p.get("strdate") or "1970-01-01 00:00:00"
    cols = ", ".join("`%s`" % c for c in MEMBER_COLUMNS)
    rows = query("SELECT " + cols + " FROM memberdetails WHERE `timestamp` > %s ORDER BY mid",
                 (since,))
    members = [text_row(r) for r in rows]
    return {"success": 1 if members else 0, "total": len(members), "products": members}


def contact_us(p):
    rows = query("SELECT content FROM contactus ORDER BY id")
    return {"success": 1 if rows else 0, "products": [text_row(r) for r in rows]}


def distinct_values(column, where="", params=None):
    """Distinct non-empty values of one memberdetails column, sorted, as [{column: value}]."""
    rows = query("SELECT DISTINCT `%s` AS v FROM memberdetails WHERE `%s` <> ''%s ORDER BY v"
                 % (column, column, where), params)
    return {column: [{column: as_text(r["v"])} for r in rows]}


def no_filter(value):
    return value in (None, "", "Any")


def current_places(p):
    return distinct_values("currentplace")


def marital_statuses(p):
    return distinct_values("maritalstatus")


def education_types(p):
    return distinct_values("educationtype")


def education_categories(p):
    etype = p.get("educationtype")
    if no_filter(etype):
        return distinct_values("educationcategory")
    return distinct_values("educationcategory", " AND educationtype = %s", (etype,))


def educations(p):
    where, params = "", []
    for field in ("educationtype", "educationcategory"):
        if not no_filter(p.get(field)):
            where += " AND `%s` = %%s" % field
            params.append(p[field])
    return distinct_values("education", where, params or None)


def statistics(p):
    village = p.get("village") or "All"
    rows = query(
        "SELECT COUNT(DISTINCT native), COUNT(DISTINCT familyid), COUNT(*),"
        " SUM(gender = 'Male'), SUM(gender = 'Female'),"
        " SUM(gender = 'Male' AND maritalstatus = 'Unmarried'),"
        " SUM(gender = 'Female' AND maritalstatus = 'Unmarried')"
        " FROM memberdetails WHERE %s = 'All' OR native = %s", (village, village))
    counts = rows[0].values()
    return {"emp_info": [{"ca": str(int(n or 0))} for n in counts]}


def is_main_member(mobile):
    rows = query("SELECT COUNT(*) AS n FROM memberdetails"
                 " WHERE mainmembermobileno = %s", (mobile,))
    return mobile != "" and rows[0]["n"] > 0


def get_otp(p):
    mobile = p.get("mobileno", "")
    if not is_main_member(mobile):
        return {"success": 0, "message": "This mobile number is not registered."}
    code = "%06d" % secrets.randbelow(1000000)
    query("REPLACE INTO otp (mobile, code) VALUES (%s, %s)", (mobile, code))
    log("SMS to %s: your code is %s" % (mobile, code))
    return {"success": 1}


def verify_otp(p):
    mobile, code = p.get("mobile", ""), p.get("otp", "")
    rows = query("SELECT code FROM otp WHERE mobile = %s", (mobile,))
    if code == "" or not rows or rows[0]["code"] != code:
        return {"success": 0}
    query("DELETE FROM otp WHERE mobile = %s", (mobile,))
    return {"success": 1}


def search_member(p):
    # The app builds the SELECT itself; running it as given is this endpoint's job.
    try:
        rows = query(p.get("query", ""))
    except pymysql.MySQLError as e:
        return {"success": 0, "members": [], "message": str(e)}
    return {"success": 1, "members": [text_row(r) for r in rows]}


def feedback(p):
    fields = [p.get(k, "").strip() for k in ("name", "mobile", "type", "feedback")]
    if "" in fields:
        return {"success": 0}
    query("INSERT INTO feedback (name, mobile, type, feedback, created)"
          " VALUES (%s, %s, %s, %s, NOW())", fields)
    return {"success": 1}


def news_of(category):
    """Endpoint returning the unexpired news of one category, highest priority first."""
    def endpoint(p):
        rows = query("SELECT id, title, content, category, priority, expiry, imagelink, timestamp"
                     " FROM news WHERE category = %s AND (expiry IS NULL OR expiry >= CURDATE())"
                     " ORDER BY priority DESC, id", (category,))
        items = []
        for r in rows:
            item = text_row(r)
            item["id"] = r["id"]
            item["expiry"] = as_text(r["expiry"]) or None  # no expiry -> null
            items.append(item)
        return items
    return endpoint


def home_images(p):
    rows = query("SELECT id, title, imagelink, localimagename, type, redirectiondata"
                 " FROM homeimages ORDER BY id")
    return [dict(text_row(r), id=r["id"]) for r in rows]


ENDPOINTS = {
    "updateavailable.php": update_available,
    "getContactus.php": contact_us,
    "getCurrentPlaceAll.php": current_places,
    "getmaritalstatus.php": marital_statuses,
    "geteducationtype.php": education_types,
    "geteducationcategory.php": education_categories,
    "geteducation.php": educations,
    "getStatistics.php": statistics,
    "getOtp.php": get_otp,
    "verifyotp.php": verify_otp,
    "searchmember.php": search_member,
    "feedback.php": feedback,
    "getnews.php": news_of("News"),
    "getAgriculture.php": news_of("Agriculture"),
    "getPragatiNews.php": news_of("PragatiNews"),
    "getJobs.php": news_of("Job"),
    "gethomeimages.php": home_images,
}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def do_GET(self):
        self.handle_request()

    def do_POST(self):
        self.handle_request()

    def do_CONNECT(self):
        # An https request: the tunnel ends here, in TLS, and its requests are served as above.
        self.send_response(200, "Connection established")
        self.end_headers()
        self.connection = TLS.wrap_socket(self.connection, server_side=True)
        self.rfile = self.connection.makefile("rb")
        self.wfile = self.connection.makefile("wb", 0)

    def handle_request(self):
        # Works for proxy requests (whole URL) and plain path requests alike.
        url = urllib.parse.urlsplit(self.path)
        name = url.path.rsplit("/", 1)[-1]
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length).decode("utf-8", "replace") if length else ""
        fields = {}
        for text in (url.query, body):
            for key, values in urllib.parse.parse_qs(text, keep_blank_values=True).items():
                fields[key] = values[0]
        endpoint = ENDPOINTS.get(name)
        if endpoint is None:
            self.send_json(404, {"success": 0, "message": "no such script: " + name})
            return
        try:
            self.send_json(200, endpoint(fields))
        except Exception as e:  # report, but keep serving
            log("error in %s: %r" % (name, e))
            self.send_json(500, {"success": 0, "message": str(e)})

    def send_json(self, status, data):
        payload = json.dumps(data, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def log_message(self, fmt, *args):
        log("%s %s" % (self.address_string(), fmt % args))


def main():
    global ARGS, TLS
    here = os.path.dirname(os.path.abspath(__file__))
    parser = argparse.ArgumentParser(description="Stand-in for the app's backend servers.")
    parser.add_argument("sqlfile", nargs="?", default=os.path.join(here, "sample.sql"))
    parser.add_argument("--port", type=int, default=8099)
    parser.add_argument("--socket", required=True, help="MariaDB unix socket")
    parser.add_argument("--database", default="samaj")
    parser.add_argument("--cert", required=True, help="TLS certificate (PEM) for the https hosts")
    parser.add_argument("--key", required=True, help="its private key (PEM)")
    ARGS = parser.parse_args()
    TLS = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    TLS.load_cert_chain(ARGS.cert, ARGS.key)
    load_sql(ARGS.sqlfile)
    log("loaded %s" % ARGS.sqlfile)
    server = ThreadingHTTPServer(("127.0.0.1", ARGS.port), Handler)
    log("listening on 127.0.0.1:%d" % ARGS.port)
    server.serve_forever()


if __name__ == "__main__":
    main()
