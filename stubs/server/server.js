// Stand-in for the KP chart app's backend: the ten REST endpoints of the app's APIInterface
// (KP chart, Vimshottari dasha, city search, about-us, users, devices, queries and answers) and
// the SMTP server that receives the app's mails. Start: npm ci && node server.js
// Env: PORT (default 8787), SMTP_PORT (default 2525), STORE_FILE (default store.json here).
'use strict';

const fs = require('fs');
const http = require('http');
const path = require('path');
const { cityMapping } = require('city-timezones');
const { computeChart, HORARY_COUNT } = require('./kp');
const dasha = require('./dasha');
const { startSmtp } = require('./mail');
const { readStore, updateStore } = require('./store');

const PORT = Number(process.env.PORT) || 8787;
const SMTP_PORT = Number(process.env.SMTP_PORT) || 2525;
const DEFAULT_LAT = 28.613939;
const DEFAULT_LNG = 77.209023;

class HttpError extends Error {
    constructor(status, message) {
        super(message);
        this.status = status;
    }
}

// Missing or null -> "", anything else as text.
const text = (v) => (v == null ? '' : String(v));
const pick = (obj, keys) => Object.fromEntries(keys.map((k) => [k, text(obj[k])]));

// ---------- chart ----------

// Decimal degrees from a request string; empty or missing gives the default.
function coordinate(value, fallback, limit, name) {
    if (value == null || String(value).trim() === '') return fallback;
    const n = Number(String(value).trim());
    if (!Number.isFinite(n) || Math.abs(n) > limit) throw new HttpError(400, `bad ${name}: ${value}`);
    return n;
}

// Birth instant (UT) from d/M/yyyy, HH:mm:ss local time and the offsets in seconds.
function birthInstant(body) {
    const date = /^\s*(\d{1,2})\/(\d{1,2})\/(\d{4})\s*$/.exec(text(body.date_of_birth));
    const time = /^\s*(\d{1,2}):(\d{1,2})(?::(\d{1,2}))?\s*$/.exec(text(body.time_of_birth));
    if (!date) throw new HttpError(400, `bad date_of_birth: ${text(body.date_of_birth)}`);
    if (!time) throw new HttpError(400, `bad time_of_birth: ${text(body.time_of_birth)}`);
    const [d, M, y] = date.slice(1).map(Number);
    const [h, m, s] = time.slice(1).map((x) => Number(x || 0));
    const local = Date.UTC(y, M - 1, d, h, m, s);
    const check = new Date(local);
    if (check.getUTCDate() !== d || check.getUTCMonth() !== M - 1 || h > 23 || m > 59 || s > 59) {
        throw new HttpError(400, `bad date/time: ${body.date_of_birth} ${body.time_of_birth}`);
    }
    const offset = (Number(body.rawOffSet) || 0) + (Number(body.dstOffSet) || 0);
    return { ut: new Date(local - offset * 1000), offset };
}

function kundli(query, body) {
    const hrnoText = text(query.get('hrno')).trim() || '0';
    const hrno = Number(hrnoText);
    if (!Number.isInteger(hrno) || hrno < 0 || hrno > HORARY_COUNT) {
        throw new HttpError(400, `horary number must be 1..${HORARY_COUNT} (0 = birth chart): ${hrnoText}`);
    }
    const { ut, offset } = birthInstant(body);
    const lat = coordinate(body.latitude, DEFAULT_LAT, 90, 'latitude');
    const lng = coordinate(body.logitude, DEFAULT_LNG, 180, 'logitude');
    return computeChart(ut, lat, lng, hrno, offset);
}

// ---------- dasha ----------

function moonChart(body) {
    const chart = dasha.parseMoonValue(body.lon);
    if (!chart) throw new HttpError(400, `lon is not a chart moonValue: ${text(body.lon)}`);
    return chart;
}

function vimshottari(query, body) {
    return dasha.vimshottari(moonChart(body));
}

function subperiod(query, body) {
    const found = dasha.subperiod(moonChart(body), text(body.planetNo), text(body.startDate), text(body.endDate));
    if (!found) throw new HttpError(404, `no period of planet ${text(body.planetNo)} ending ${text(body.endDate)}`);
    return found;
}

// ---------- cities, about ----------

function cities(query) {
    const iso2 = text(query.get('tblname')).trim().toUpperCase();
    if (!iso2) return [];
    const prefix = text(query.get('name')).toLowerCase();
    const limit = parseInt(query.get('no'), 10) || 50;
    return cityMapping
        .filter((c) => c.iso2 === iso2 && c.timezone && c.city.toLowerCase().startsWith(prefix))
        .sort((a, b) => a.city.localeCompare(b.city, 'en'))
        .slice(0, limit)
        .map((c) => ({ city: c.city, lat: String(c.lat), lng: String(c.lng), timezone: c.timezone }));
}

function about(query) {
    const lang = text(query.get('lang')).toLowerCase() === 'hindi' ? 'hindi' : 'english';
    return { result: fs.readFileSync(path.join(__dirname, 'data', `about-${lang}.html`), 'utf8') };
}

// ---------- users, devices, queries ----------

const USER_KEYS = ['name', 'email', 'mobile', 'manufacturer', 'version', 'app'];
const QUERY_KEYS = ['name', 'dob', 'tob', 'place', 'gender', 'email', 'mobile', 'paymentmode', 'paymentstatus',
    'pincode', 'app', 'status', 'query', 'deviceid', 'type'];

function saveUser(query, body) {
    const user = pick(body, USER_KEYS);
    updateStore((store) => store.users.push(user));
    return user;
}

function saveDevice(query, body) {
    const device = pick(body, ['deviceid', 'tokenid', 'app']);
    updateStore((store) => {
        const known = store.devices.find((d) => d.deviceid === device.deviceid);
        if (known) Object.assign(known, device);
        else store.devices.push(device);
    });
    return { ...device, result: 'saved' };
}

// Server local time as dd-MM-yyyy HH:mm.
function localStamp(d) {
    const two = (n) => String(n).padStart(2, '0');
    return `${two(d.getDate())}-${two(d.getMonth() + 1)}-${d.getFullYear()} ${two(d.getHours())}:${two(d.getMinutes())}`;
}

function saveQuery(query, body) {
    return updateStore((store) => {
        const lastId = Math.max(0, ...store.queries.map((q) => Number(q.id) || 0));
        const saved = {
            ...pick(body, QUERY_KEYS),
            id: String(lastId + 1),
            date: localStamp(new Date()),
            status: '0',
            ans: '',
            source: '',
        };
        store.queries.push(saved);
        return saved;
    });
}

const toAnswer = (q) => ({ id: q.id, qtn: q.query, date: q.date, status: q.status, ans: q.ans, source: q.source });

function answers(query) {
    const deviceid = text(query.get('deviceid'));
    const app = query.get('app');
    return readStore().queries
        .filter((q) => q.deviceid === deviceid && (app == null || q.app === app))
        .map(toAnswer);
}

function answer(query) {
    const id = text(query.get('id')).trim();
    const found = readStore().queries.find((q) => q.id === id);
    if (!found) throw new HttpError(404, `no query with id ${id}`);
    return toAnswer(found);
}

// ---------- HTTP ----------

// "METHOD /lower-case/path" -> handler(query, body) returning the JSON reply.
const ROUTES = {
    'POST /api/kundli/kpsystem': kundli,
    'POST /api/dasha/vimshotri': vimshottari,
    'POST /api/dasha/subperiod': subperiod,
    'GET /api/city/city': cities,
    'GET /api/result/membership': about,
    'POST /api/savedata/querydata': saveQuery,
    'GET /api/result/allquery': answers,
    'GET /api/result/query': answer,
    'POST /api/savedata/astrouser': saveUser,
    'POST /api/savedata/deviceinfo': saveDevice,
};

function readBody(req) {
    return new Promise((resolve, reject) => {
        const chunks = [];
        req.on('data', (c) => chunks.push(c));
        req.on('end', () => {
            const raw = Buffer.concat(chunks).toString('utf8').trim();
            if (!raw) return resolve({});
            try {
                const body = JSON.parse(raw);
                resolve(body && typeof body === 'object' ? body : {});
            } catch (e) {
                reject(new HttpError(400, 'request body is not JSON'));
            }
        });
        req.on('error', reject);
    });
}

async function handle(req) {
    const url = new URL(req.url, 'http://localhost');
    const route = `${req.method} ${url.pathname.toLowerCase().replace(/\/+$/, '')}`;
    const handler = ROUTES[route];
    if (!handler) throw new HttpError(404, `no route ${req.method} ${url.pathname}`);
    const body = req.method === 'POST' ? await readBody(req) : {};
    return handler(url.searchParams, body);
}

const server = http.createServer(async (req, res) => {
    const started = Date.now();
    let status = 200;
    let reply;
    try {
        reply = await handle(req);
    } catch (e) {
        status = e instanceof HttpError ? e.status : 500;
        reply = { error: e.message };
        if (status === 500) console.error(e);
    }
    const json = JSON.stringify(reply);
    res.writeHead(status, { 'Content-Type': 'application/json; charset=utf-8', 'Content-Length': Buffer.byteLength(json) });
    res.end(json);
    console.log(`${new Date().toISOString()} ${req.method} ${req.url} -> ${status} (${Date.now() - started} ms)`);
});

server.listen(PORT, () => console.log(`HTTP on port ${PORT}`));
startSmtp(SMTP_PORT, (mail) => {
    updateStore((store) => store.mails.push(mail));
    console.log(`${mail.date} SMTP mail from ${mail.from} to ${mail.to.join(', ')}: ${mail.subject}`);
});
console.log(`SMTP on port ${SMTP_PORT}`);
