#!/usr/bin/env python3
# Stand-in for the club portal's json_request.php web service (which can't be had here).
# Serves GET /json_request.php?m=<method>&p1=...&p2=... from data.json beside this file,
# filtering its records for real; every answer is a JSON array, an unknown method gets [].
# It also serves the club pictures from bilder/ beside it: data.json names each by its path,
# and a club's "image" goes out as a full URL on the address the request came to (its Host).
# Values are strings, as the PHP service gives them; ids are compared as strings.
# Usage: python3 json_request.py [--port N]   (0 = any free port; binds 127.0.0.1 and
# prints "PORT <n>" as its first line on stdout once it listens; requests are logged to stderr)
import argparse
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

DATA_FILE = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")
PICTURES = os.path.join(os.path.dirname(os.path.abspath(__file__)), "bilder")

# method -> (list in data.json, [(record field, query parameter), ...] that must match)
FILTERS = {
    "getVereinList": ("clubs", []),
    "getVereinId": ("clubs", [("id", "p1")]),
    "getVereinListFiltered": ("clubs", [("art", "p1"), ("ort_id", "p2")]),
    "getVereinListFilteredOrt": ("clubs", [("ort_id", "p1")]),
    "getVereinListFilteredKategorie": ("clubs", [("art", "p1")]),
    "getEventsList": ("events", []),
    "getEventsListFiltered": ("events", [("kategorie", "p1"), ("ort_id", "p2")]),
    "getEventsListFilteredOrt": ("events", [("ort_id", "p1")]),
    "getEventsListFilteredKategorie": ("events", [("kategorie", "p1")]),
    "getAdressList": ("addresses", [("kategorie", "p1")]),
    "getAdressListFiltered": ("addresses", [("kategorie", "p1"), ("ort_id", "p2")]),
    "getEmailsKontakt": ("contacts", []),
}


def load_data():
    with open(DATA_FILE, encoding="utf-8") as f:
        return json.load(f)


def answer(data, method, params, base):
    """The JSON array that the service answers for one request; base is its own URL, ending in /."""
    if method in data["texts"]:
        return data["texts"][method]
    if method not in FILTERS:
        return []
    name, conditions = FILTERS[method]
    return [dict(record, image=base + record["image"]) if record.get("image") else record for record in data[name]
            if all(str(record.get(field, "")) == params.get(param, "") for field, param in conditions)]


class Handler(BaseHTTPRequestHandler):
    data = None

    def do_GET(self):
        url = urlsplit(self.path)
        picture = os.path.join(PICTURES, os.path.basename(url.path))
        if url.path.startswith("/bilder/") and os.path.isfile(picture):
            with open(picture, "rb") as f:
                self.send_body("image/png", f.read())
            return
        if url.path != "/json_request.php":
            self.send_error(404)
            return
        query = {key: values[0] for key, values in parse_qs(url.query, keep_blank_values=True).items()}
        result = answer(self.data, query.get("m", ""), query, "http://%s/" % self.headers["Host"])
        self.send_body("application/json; charset=utf-8", json.dumps(result, ensure_ascii=False).encode("utf-8"))

    def send_body(self, content_type, body):
        self.send_response(200)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, format, *args):
        sys.stderr.write("%s %s\n" % (self.log_date_time_string(), format % args))


def main():
    parser = argparse.ArgumentParser(description="Club portal json_request.php stand-in")
    parser.add_argument("--port", type=int, default=8080, help="port on 127.0.0.1, 0 for any free one")
    args = parser.parse_args()
    Handler.data = load_data()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("PORT %d" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
