#!/usr/bin/env python3
"""Replacement for the workforce app's back end (the company's servers can't be had): one HTTP
server for every base URL of network.util.Servers, plus the push endpoints. Reference data comes
from seed.json (period and schedule dates are day offsets from today), documents and creativity
images from data/; logins, tokens, releases, check-ins, executions, issues, uploaded photos,
device-table logs and push tokens are kept in memory and, with --state, saved to a JSON file.
Standard library only.

    python3 stubs/server/server.py [--port 8080] [--bind 127.0.0.1] [--state FILE]
                                   [--min-version N] [--token-ttl SECONDS]
"""
import argparse
import base64
import datetime
import hashlib
import json
import math
import os
import re
import secrets
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
FMT = '%Y-%m-%dT%H:%M:%S'


class ApiError(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status, self.message = status, message


def need(body, key, kind=int):
    value = body.get(key)
    if kind is int and isinstance(value, (int, float)) and not isinstance(value, bool):
        return int(value)
    if kind is str and isinstance(value, str):
        return value
    raise ApiError(400, 'missing or bad field: ' + key)


def day(offset, end=False):
    d = datetime.date.today() + datetime.timedelta(days=offset)
    return d.strftime('%Y-%m-%d') + ('T23:59:59' if end else 'T00:00:00')


def unwrap(value):
    """Undoes the reflective Gson form of org.json objects ({"nameValuePairs": ...}, {"values": ...})."""
    if isinstance(value, dict):
        if set(value) == {'nameValuePairs'}:
            return unwrap(value['nameValuePairs'])
        if set(value) == {'values'}:
            return unwrap(value['values'])
        return {k: unwrap(v) for k, v in value.items()}
    if isinstance(value, list):
        return [unwrap(v) for v in value]
    return value


class Backend:
    def __init__(self, seed, data_dir, state_file, overrides):
        self.seed, self.data_dir, self.state_file = seed, data_dir, state_file
        self.settings = dict(seed['settings'], **{k: v for k, v in overrides.items() if v is not None})
        self.lock = threading.RLock()
        self.state = {'next_id': 1, 'tokens': {}, 'devices': {}, 'released': [], 'checked_in': {},
                      'shop_executions': [], 'executions': [], 'issues': [], 'medias': {},
                      'executed': {}, 'revisions': {}, 'logs': [], 'push_tokens': {}, 'push_marks': []}
        if state_file and os.path.exists(state_file):
            with open(state_file) as f:
                self.state.update(json.load(f))

    # ---- helpers
    def save(self):
        if self.state_file:
            tmp = self.state_file + '.tmp'
            with open(tmp, 'w') as f:
                json.dump(self.state, f)
            os.replace(tmp, self.state_file)

    def new_id(self):
        self.state['next_id'] += 1
        return self.state['next_id'] - 1

    def user(self, uid):
        for u in self.seed['users']:
            if u['id'] == uid:
                return u
        raise ApiError(404, 'unknown user %s' % uid)

    def by_id(self, table, ident):
        for row in self.seed[table]:
            if row['ID'] == ident:
                return row
        raise ApiError(404, 'unknown %s %s' % (table, ident))

    def of_country(self, table, uid):
        country = self.user(uid)['country']
        return [row for row in self.seed[table] if row.get('Country') == country]

    def check_user(self, caller, uid):
        """A token caller may act only for itself; a BAH caller names the user in the body."""
        self.user(uid)
        if caller is not None and caller != uid:
            raise ApiError(403, 'token of user %s used for user %s' % (caller, uid))

    def assigned_periods(self, shop, uid, period_ids):
        if uid not in shop['Users']:
            return []
        return [p for p in period_ids if str(p) in shop['Levels'] and [uid, shop['ID'], p] not in self.state['released']]

    # ---- authentication
    def authenticate(self, header, kind):
        """kind 'token', 'bah', 'any' or 'open'; returns the token's user id or None (BAH, open)."""
        if kind == 'open' and not header:
            return None
        scheme, _, value = (header or '').partition(' ')
        if scheme == 'Basic' and kind in ('bah', 'any', 'open'):
            try:
                user, _, secret = base64.b64decode(value).decode('latin-1').partition(':')
            except ValueError:
                user = secret = None
            if user == self.settings['bah_user'] and secret == self.settings['bah_credential']:
                return None
        if scheme == 'Bearer' and kind in ('token', 'any', 'open'):
            entry = self.state['tokens'].get(value)
            if entry and entry['expires'] > time.time():
                return entry['user']
        raise ApiError(401, 'missing, wrong or expired credential')

    # ---- login, profile, upgrade, push
    def login(self, caller, body, host):
        user, device = body.get('user') or {}, body.get('device')
        name, digest = user.get('username'), user.get('hashPassword') or ''
        for u in self.seed['users']:
            if name and u['username'].lower() == name.lower() and u['hashPassword'] == digest.lower():
                token = secrets.token_hex(16)
                self.state['tokens'][token] = {'user': u['id'], 'expires': time.time() + self.settings['token_ttl_seconds']}
                self.state['devices'].setdefault(str(u['id']), [])
                if device and device not in self.state['devices'][str(u['id'])]:
                    self.state['devices'][str(u['id'])].append(device)
                return 201, {'id': u['id'], 'name': u['name'], 'lastname': u['lastname'], 'email': u['email'], 'token': token}
        return 201, {'code': 401, 'message': 'incorrect username or password'}

    def logout(self, caller, body, host, token=None):
        self.state['tokens'].pop(token, None)
        return 200, {'success': True}

    def profile(self, uid):
        return 200, {'profile': self.user(uid)['profile']}

    def must_upgrade(self, caller, body, host):
        return 200, {'data': 'true' if need(body, 'appversion') < int(self.settings['min_version']) else 'false'}

    def push_token(self, caller, body, host):
        uid = need(body, 'iduser')
        self.check_user(caller, uid)
        self.state['push_tokens'][str(uid)] = {'token': need(body, 'token', str), 'flavor': body.get('flavor'), 'time': int(time.time())}
        return 200, {'success': True}

    def push_mark(self, caller, body, host):
        self.state['push_marks'].append({'iduser': need(body, 'iduser'), 'messageId': need(body, 'messageId', str), 'time': int(time.time())})
        return 200, {'success': True}

    # ---- reference data
    def periods(self, caller, body, host):
        uid = need(body, 'userid')
        self.check_user(caller, uid)
        return 200, [{'ID': p['ID'], 'Description': p['Description'], 'Country': p['Country'],
                      'StartDate': day(p['StartDay']), 'EndDate': day(p['EndDay'], True)}
                     for p in self.of_country('periods', uid)]

    def simple_list(self, table, key):
        def handler(caller, body, host):
            uid = need(body, key)
            self.check_user(caller, uid)
            return 200, self.of_country(table, uid)
        return handler

    def shops(self, caller, body, host):
        uid = need(body, 'userid')
        self.check_user(caller, uid)
        period_ids = [int(p) for p in body.get('periodid') or []]
        exclude = set(int(s) for s in body.get('shopids') or [])
        lat, lon = body.get('latitude'), body.get('longitude')
        found = []
        for shop in self.seed['shops']:
            pids = self.assigned_periods(shop, uid, period_ids)
            if pids and shop['ID'] not in exclude:
                out = {k: v for k, v in shop.items() if k not in ('Users', 'Levels')}
                out.update(Periods=pids, UserID=uid, Level={str(p): shop['Levels'][str(p)] for p in pids})
                found.append(out)
        if lat is not None and lon is not None and (lat, lon) != (0, 0):
            found.sort(key=lambda s: math.hypot(s['Latitude'] - lat, (s['Longitude'] - lon) * math.cos(math.radians(lat))))
        return 200, found[:int(self.settings['shops_per_call'])]

    def free_shop(self, caller, body, host):
        uid, pid, sid = need(body, 'userid'), need(body, 'periodid'), need(body, 'shopid')
        self.check_user(caller, uid)
        key = [uid, sid, pid]
        if key not in self.state['released']:
            if not self.assigned_periods(self.by_id('shops', sid), uid, [pid]):
                raise ApiError(404, 'shop %s is not assigned to user %s in period %s' % (sid, uid, pid))
            self.state['released'].append(key)
            self.state['checked_in'].pop('%s/%s' % (uid, sid), None)
        return 200, {'success': True}

    def work_order_json(self, wo, host):
        out = {k: v for k, v in wo.items() if k not in ('ScheduledDay', 'RevisionDays', 'Images')}
        sid = str(wo['ID'])
        revisions = [day(d) for d in wo['RevisionDays']] + self.state['revisions'].get(sid, [])
        # the app names each saved image after what follows the URL's last 'y' (MethodUtils.buildMediaPath)
        out.update(Country=self.by_id('shops', wo['ShopID'])['Country'], ScheduledDate=day(wo['ScheduledDay']),
                   ExecutedQuantity=wo['ExecutedQuantity'] + self.state['executed'].get(sid, 0),
                   Revisions=[{'ID': i + 1, 'Date': d} for i, d in enumerate(revisions)],
                   CreativityMedias=[{'ID': wo['ID'] * 100 + i, 'Url': host + 'creativity/' + f} for i, f in enumerate(wo['Images'])])
        return out

    def work_orders(self, caller, body, host):
        uid = need(body, 'userid')
        self.check_user(caller, uid)
        period_ids = [int(p) for p in body.get('periodids') or []]
        shop_ids = set(int(s) for s in body.get('shopids') or [])
        found = []
        for wo in self.seed['workorders']:
            if wo['PeriodID'] not in period_ids or (shop_ids and wo['ShopID'] not in shop_ids):
                continue
            if wo['UserID'] == uid or self.assigned_periods(self.by_id('shops', wo['ShopID']), uid, [wo['PeriodID']]):
                found.append(self.work_order_json(wo, host))
        return 200, found

    def documents(self, caller, body, host):
        uid = need(body, 'id')
        self.check_user(caller, uid)
        need(body, 'date')
        return 200, [{'Name': d['Name'], 'Description': d['Description'], 'Url': d['File'],
                      'Size': os.path.getsize(os.path.join(self.data_dir, 'documents', d['File']))}
                     for d in self.seed['documents'] if not d['Users'] or uid in d['Users']]

    def document_file(self, caller, body, host):
        name = os.path.basename(need(body, 'name', str))
        path = os.path.join(self.data_dir, 'documents', name)
        if not name or not os.path.isfile(path):
            raise ApiError(404, 'no document ' + name)
        with open(path, 'rb') as f:
            return 200, {'Bytes': base64.b64encode(f.read()).decode()}

    # ---- uploads from the device
    def record(self, table, body, **extra):
        entry = {k: v for k, v in body.items() if k != 'urls'}
        entry.update(extra, id=self.new_id(), received=int(time.time()))
        entry['urls'] = [dict(u, known=os.path.basename(str(u.get('url'))) in self.state['medias']) for u in body.get('urls') or []]
        self.state[table].append(entry)
        return 200, {'success': True, 'id': entry['id']}

    def duplicate(self, table, body, keys):
        return any(all(e.get(k) == body.get(k) for k in keys) for e in self.state[table])

    def shop_execution(self, caller, body, host):
        uid, sid, code = need(body, 'userid'), need(body, 'shopid'), need(body, 'executioncode', str)
        self.check_user(caller, uid)
        self.by_id('shops', sid)
        need(body, 'date')
        if code not in ('001', '002'):
            raise ApiError(400, 'executioncode must be 001 or 002')
        if self.duplicate('shop_executions', body, ('userid', 'shopid', 'date', 'executioncode')):
            return 200, {'success': True, 'duplicate': True}
        key = '%s/%s' % (uid, sid)
        if code == '001':
            self.state['checked_in'][key] = body['date']
        else:
            self.state['checked_in'].pop(key, None)
        return self.record('shop_executions', body)

    def work_order_execution(self, caller, body, host):
        uid, woid, qty = need(body, 'userid'), need(body, 'workorderid'), need(body, 'execquantity')
        self.check_user(caller, uid)
        self.by_id('workorders', woid)
        date = need(body, 'date')
        if need(body, 'executioncode', str) not in ('003', '007'):
            raise ApiError(400, 'executioncode must be 003 or 007')
        if self.duplicate('executions', body, ('userid', 'workorderid', 'date', 'executioncode')):
            return 200, {'success': True, 'duplicate': True}
        self.state['executed'][str(woid)] = self.state['executed'].get(str(woid), 0) + qty
        self.state['revisions'].setdefault(str(woid), []).append(datetime.datetime.fromtimestamp(date).strftime(FMT))
        return self.record('executions', body, qrcodes=[q for q in (body.get('qrcode') or '').split(';') if q])

    def issue(self, kind, code, issue_code):
        def handler(caller, body, host):
            uid = need(body, 'userid')
            self.check_user(caller, uid)
            if kind == 'workorder':
                self.by_id('workorders', need(body, 'workorderid'))
            else:
                self.by_id('shops', need(body, 'shopid'))
                self.by_id('periods', need(body, 'periodid'))
            need(body, 'date')
            if self.by_id('issuetypes', need(body, 'issuetypeid'))['Code'] != issue_code or body.get('executioncode') != code:
                raise ApiError(400, 'issue type or execution code does not fit a %s issue' % kind)
            if self.duplicate('issues', body, ('userid', 'workorderid', 'shopid', 'date', 'issuetypeid')):
                return 200, {'success': True, 'duplicate': True}
            return self.record('issues', body, kind=kind)
        return handler

    def media(self, kind, data_key):
        def handler(caller, body, host):
            user = [u for u in self.seed['users'] if u['username'] == need(body, 'username', str)]
            if not user:
                raise ApiError(404, 'unknown user ' + body['username'])
            self.check_user(caller, user[0]['id'])
            try:
                raw = base64.b64decode(need(body, data_key, str), validate=True)
            except ValueError:
                raise ApiError(400, data_key + ' is not base64')
            if not raw:
                raise ApiError(400, 'empty image')
            name = '%s%d_%s' % (kind[0], self.new_id(), re.sub(r'[^\w.-]', '_', os.path.basename(str(body.get('name') or 'photo.jpg'))))
            meta = {k: v for k, v in body.items() if k != data_key}
            self.state['medias'][name] = dict(meta, kind=kind, size=len(raw), md5=hashlib.md5(raw).hexdigest(),
                                              data=base64.b64encode(raw).decode())
            return 200, ({'url': host + 'files/' + name} if kind == 'workorder' else {'name': name})
        return handler

    def log(self, caller, body, host):
        uid = need(body, 'user_id')
        self.check_user(caller, uid)
        log = unwrap(body.get('json'))
        if not isinstance(log, dict):
            raise ApiError(400, 'json must be an object')
        self.state['logs'].append({'user_id': uid, 'received': int(time.time()), 'repository': log.get('repository'),
                                   'app_version': log.get('app_version'), 'entries': log.get('entries')})
        return 200, {'status': 'ok'}

    def public_state(self):
        state = json.loads(json.dumps(self.state))
        for media in state['medias'].values():
            media.pop('data')
        state.pop('tokens')
        return state

    # ---- routing
    def routes(self):
        orders = {'periods': self.periods, 'retailers': self.simple_list('retailers', 'userid'),
                  'activities': self.simple_list('activities', 'id'),
                  'issuetypes': self.simple_list('issuetypes', 'userid'),
                  'workordertypes': self.simple_list('workordertypes', 'userid'),
                  'shops': self.shops, 'shops/free': self.free_shop, 'workorders': self.work_orders,
                  'executions/shop': self.shop_execution, 'executions/workorder': self.work_order_execution,
                  'issues/workorder': self.issue('workorder', '004', 'SOP'), 'issues/shop': self.issue('shop', '005', 'CEN'),
                  'medias/workorder': self.media('workorder', 'base'), 'medias/issue': self.media('issue', 'base64'),
                  'documents': self.documents}
        table = {'auth/login': ('open', self.login), 'auth/logout': ('token', self.logout),
                 'upgrade/check': ('bah', self.must_upgrade), 'logger/logs': ('any', self.log),
                 'media/documents/file': ('token', self.document_file), 'bah/media/documents/file': ('bah', self.document_file),
                 'push/token': ('open', self.push_token), 'push/mark': ('open', self.push_mark)}
        for name, handler in orders.items():
            table['orders/' + name] = ('token', handler)
            table['bah/orders/' + name] = ('bah', handler)
        return table


class Handler(BaseHTTPRequestHandler):
    backend = None
    table = None

    def send(self, status, payload, content_type='application/json'):
        data = payload if isinstance(payload, bytes) else json.dumps(payload).encode()
        self.send_response(status)
        self.send_header('Content-Type', content_type)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def host(self):
        return 'http://%s/' % (self.headers.get('Host') or '%s:%s' % self.server.server_address[:2])

    def do_GET(self):
        path = self.path.split('?')[0].strip('/')
        b = self.backend
        try:
            with b.lock:
                if path.startswith('profile/') and path[8:].isdigit():
                    return self.send(*b.profile(int(path[8:])))
                if path == 'debug/state':
                    return self.send(200, b.public_state())
                if path.startswith('files/') and path[6:] in b.state['medias']:
                    return self.send(200, base64.b64decode(b.state['medias'][path[6:]]['data']), 'image/jpeg')
            if path.startswith('creativity/'):
                file = os.path.join(b.data_dir, 'images', os.path.basename(path))
                if os.path.isfile(file):
                    with open(file, 'rb') as f:
                        return self.send(200, f.read(), 'image/png' if file.endswith('.png') else 'image/jpeg')
            raise ApiError(404, 'not found: ' + path)
        except ApiError as e:
            self.send(e.status, {'code': e.status, 'message': e.message})
        except Exception as e:  # any other fault, e.g. a field of the wrong type
            self.send(500, {'code': 500, 'message': repr(e)})

    def do_POST(self):
        path = self.path.split('?')[0].strip('/')
        b = self.backend
        try:
            if path not in self.table:
                raise ApiError(404, 'not found: ' + path)
            kind, handler = self.table[path]
            length = int(self.headers.get('Content-Length') or 0)
            raw = self.rfile.read(length) if length else b''
            with b.lock:
                auth = self.headers.get('Authorization')
                caller = b.authenticate(auth, kind)
                try:
                    body = json.loads(raw) if raw else {}
                except ValueError:
                    raise ApiError(400, 'body is not JSON')
                if not isinstance(body, dict):
                    raise ApiError(400, 'body must be a JSON object')
                if handler == b.logout:
                    status, payload = b.logout(caller, body, self.host(), token=auth.partition(' ')[2])
                else:
                    status, payload = handler(caller, body, self.host())
                b.save()
            self.send(status, payload)
        except ApiError as e:
            self.send(e.status, {'code': e.status, 'message': e.message})
        except Exception as e:  # any other fault, e.g. a field of the wrong type
            self.send(500, {'code': 500, 'message': repr(e)})


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument('--port', type=int, default=8080)
    parser.add_argument('--bind', default='127.0.0.1', help='0.0.0.0 to accept other machines')
    parser.add_argument('--seed', default=os.path.join(HERE, 'seed.json'))
    parser.add_argument('--data', default=os.path.join(HERE, 'data'))
    parser.add_argument('--state', help='JSON file that keeps the recorded state across restarts')
    parser.add_argument('--min-version', type=int, help='lowest app version code that needs no upgrade')
    parser.add_argument('--token-ttl', type=int, help='seconds a login token stays valid')
    args = parser.parse_args()
    with open(args.seed) as f:
        seed = json.load(f)
    Handler.backend = Backend(seed, args.data, args.state, {'min_version': args.min_version, 'token_ttl_seconds': args.token_ttl})
    Handler.table = Handler.backend.routes()
    server = ThreadingHTTPServer((args.bind, args.port), Handler)
    print('Serving on http://%s:%d/ (seed %s)' % (args.bind, args.port, args.seed), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    main()
