// Stand-in for the KP chart app's backend chart engine: computes the KPModel (planets, Placidus
// cusps, KP star/sub lords, significations, aspects) for a birth moment or a KP horary number.
// Codes are the app's: planets 1-9 (Sun..Ketu), @@ Uranus, %% Neptune, ** Pluto; signs 1-12.
'use strict';

const Astronomy = require('astronomy-engine');

const DEG = Math.PI / 180;
const norm = (x) => ((x % 360) + 360) % 360;
const sin = (d) => Math.sin(d * DEG);
const cos = (d) => Math.cos(d * DEG);
const atan2 = (y, x) => norm(Math.atan2(y, x) / DEG);
// Angular separation of two longitudes, 0..180.
const separation = (a, b) => { const d = norm(a - b); return d > 180 ? 360 - d : d; };

// The 12-planet order; body = astronomy-engine body (null for the lunar nodes).
const PLANETS = [
    { code: '1', name: 'Sun', body: Astronomy.Body.Sun },
    { code: '2', name: 'Moon', body: Astronomy.Body.Moon },
    { code: '3', name: 'Mars', body: Astronomy.Body.Mars },
    { code: '4', name: 'Mercury', body: Astronomy.Body.Mercury },
    { code: '5', name: 'Jupiter', body: Astronomy.Body.Jupiter },
    { code: '6', name: 'Venus', body: Astronomy.Body.Venus },
    { code: '7', name: 'Saturn', body: Astronomy.Body.Saturn },
    { code: '8', name: 'Rahu', body: null },
    { code: '9', name: 'Ketu', body: null },
    { code: '@@', name: 'Uranus', body: Astronomy.Body.Uranus },
    { code: '%%', name: 'Neptune', body: Astronomy.Body.Neptune },
    { code: '**', name: 'Pluto', body: Astronomy.Body.Pluto },
];
const CODE_ORDER = PLANETS.map((p) => p.code);

// Sign lords of Aries..Pisces.
const SIGN_LORD = ['3', '6', '4', '2', '1', '4', '6', '3', '5', '7', '7', '5'];
// Vimshottari order (planet code, years), shared with dasha.js.
const VIMSHOTTARI = [['9', 7], ['6', 20], ['1', 6], ['2', 10], ['3', 7], ['8', 18], ['5', 16], ['7', 19], ['4', 17]];

// Arc lengths in arc-seconds.
const SIGN_ARC = 108000;
const NAK_ARC = 48000;
// A hair added before flooring so values computed as k/3600 land in their own arc-second.
const EPS_ARCSEC = 1e-6;

// ---------- positions ----------

// Apparent geocentric ecliptic longitude of date (tropical) of a planet; Rahu = mean node.
function tropicalLongitude(planet, time) {
    if (planet.code === '8' || planet.code === '9') {
        const T = time.tt / 36525;
        const rahu = 125.04452 - 1934.136261 * T + 0.0020708 * T * T + (T * T * T) / 450000;
        return norm(planet.code === '8' ? rahu : rahu + 180);
    }
    return Astronomy.Ecliptic(Astronomy.GeoVector(planet.body, time, true)).elon;
}

// KP (Krishnamurti) ayanamsa in degrees: 23°45'58" at J2000.0 plus 50.2388475" per Julian year.
function kpAyanamsa(time) {
    return 23 + 45 / 60 + 58 / 3600 + (50.2388475 / 3600) * (time.tt / 365.25);
}

// ---------- houses ----------

function ascendantFromRamc(ramc, eps, lat) {
    return atan2(cos(ramc), -(sin(ramc) * cos(eps) + Math.tan(lat * DEG) * sin(eps)));
}

function mcFromRamc(ramc, eps) {
    return atan2(sin(ramc), cos(ramc) * cos(eps));
}

// Diurnal semi-arc (degrees) of an ecliptic point, clamped for circumpolar points.
function semiArc(lon, eps, lat) {
    const dec = Math.asin(sin(eps) * sin(lon));
    const x = -Math.tan(lat * DEG) * Math.tan(dec);
    return Math.acos(Math.max(-1, Math.min(1, x))) / DEG;
}

// Placidus cusp by semi-arc iteration. raOf(sa) gives the cusp's right ascension from the
// diurnal semi-arc of the current estimate.
function placidusCusp(ramc, eps, lat, guess, raOf) {
    let lon = guess;
    for (let i = 0; i < 100; i++) {
        const ra = raOf(semiArc(lon, eps, lat));
        const next = atan2(sin(ra), cos(ra) * cos(eps));
        const done = separation(next, lon) < 1e-10;
        lon = next;
        if (done) break;
    }
    return lon;
}

// The 12 tropical Placidus cusps for a RAMC; asc overrides cusp 1 (horary sets it exactly).
function placidusCusps(ramc, eps, lat, asc) {
    const c = new Array(12);
    c[0] = asc === undefined ? ascendantFromRamc(ramc, eps, lat) : asc;
    c[9] = mcFromRamc(ramc, eps);
    c[10] = placidusCusp(ramc, eps, lat, c[9] + 30, (sa) => ramc + sa / 3);
    c[11] = placidusCusp(ramc, eps, lat, c[9] + 60, (sa) => ramc + (2 * sa) / 3);
    c[1] = placidusCusp(ramc, eps, lat, c[0] + 30, (sa) => ramc + 180 - (2 * (180 - sa)) / 3);
    c[2] = placidusCusp(ramc, eps, lat, c[0] + 60, (sa) => ramc + 180 - (180 - sa) / 3);
    for (const i of [0, 1, 2, 9, 10, 11]) c[(i + 6) % 12] = norm(c[i] + 180);
    return c;
}

// RAMC at which the (tropical) longitude lon rises: lon's RA minus its diurnal semi-arc.
function ramcForAscendant(lon, eps, lat) {
    const ra = atan2(sin(lon) * cos(eps), cos(lon));
    return norm(ra - semiArc(lon, eps, lat));
}

// ---------- KP lords ----------

// Start longitudes (arc-seconds) of the 249 KP horary divisions: the 243 subs, split at signs.
const HORARY_STARTS = (() => {
    const starts = [];
    for (let nak = 0; nak < 27; nak++) {
        let pos = nak * NAK_ARC;
        for (let k = 0; k < 9; k++) {
            const len = (NAK_ARC * VIMSHOTTARI[(nak + k) % 9][1]) / 120;
            starts.push(pos);
            const signEnd = (Math.floor(pos / SIGN_ARC) + 1) * SIGN_ARC;
            if (signEnd < pos + len) starts.push(signEnd);
            pos += len;
        }
    }
    return starts;
})();

// Sign, nakshatra and the star, sub, sub-sub and sub-sub-sub lords of a sidereal longitude.
function kpPoint(lon) {
    const arcsec = norm(lon) * 3600 + EPS_ARCSEC;
    const nak = Math.floor(arcsec / NAK_ARC);
    const lords = [];
    let start = nak * NAK_ARC;
    let len = NAK_ARC;
    let idx = nak % 9;
    lords.push(idx);
    for (let level = 0; level < 3; level++) {
        // Divide [start, start+len) in proportion to the Vimshottari years from lord idx.
        for (let k = 0; k < 9; k++) {
            const j = (idx + k) % 9;
            const part = (len * VIMSHOTTARI[j][1]) / 120;
            if (arcsec < start + part || k === 8) {
                idx = j;
                len = part;
                break;
            }
            start += part;
        }
        lords.push(idx);
    }
    const inSign = Math.floor(arcsec) % SIGN_ARC;
    const two = (n) => String(n).padStart(2, '0');
    return {
        lon: norm(lon),
        sign: Math.floor(arcsec / SIGN_ARC) % 12 + 1,
        degree: `${two(Math.floor(inSign / 3600))}°${two(Math.floor(inSign / 60) % 60)}'${two(inSign % 60)}"`,
        nakno: nak % 27 + 1,
        lords: lords.map((i) => VIMSHOTTARI[i][0]),
    };
}

function tableRow(point, status) {
    return {
        zodiacSign: String(point.sign),
        degree: point.degree,
        lord: SIGN_LORD[point.sign - 1],
        nakno: point.nakno,
        nakLord: point.lords[0],
        upPati: point.lords[1],
        upUpPati: point.lords[2],
        upUpUpPati: point.lords[3],
        status,
    };
}

// Mean geocentric daily motion (degrees) of the planets that turn retrograde.
const MEAN_MOTION = { '3': 0.524, '4': 0.9856, '5': 0.0831, '6': 0.9856, '7': 0.0335, '@@': 0.0117, '%%': 0.006, '**': 0.004 };

// Status code of a planetTable row, first match wins: 1/2 combust (within 8.5° of the Sun), 3/4
// retrograde and stationary (slower than a tenth of its mean motion), 3/1 retrograde (the nodes
// always), 2/1 direct.
function planetStatus(code, lon, speed, sunLon) {
    if (['3', '4', '5', '6', '7'].includes(code) && separation(lon, sunLon) <= 8.5) return '1/2';
    if (code === '8' || code === '9') return '3/1';
    if (speed < 0) return Math.abs(speed) < MEAN_MOTION[code] / 10 ? '3/4' : '3/1';
    return '2/1';
}

// ---------- aspects ----------

const WESTERN = [[0, 8], [60, 6], [90, 7], [120, 8], [180, 8]];
const KP_ASPECTS = [[0, 3], [180, 3], [120, 3], [90, 3], [60, 3], [30, 2], [45, 2], [135, 2], [150, 2]];
// Vedic sign aspects (counted in signs); every other planet aspects only the 7th.
const VEDIC = { '3': [4, 7, 8], '5': [5, 7, 9], '8': [5, 7, 9], '9': [5, 7, 9], '7': [3, 7, 10] };

function westernAspect(a, b) {
    const sep = separation(a, b);
    const i = WESTERN.findIndex(([angle, orb]) => Math.abs(sep - angle) <= orb);
    return i < 0 ? '' : String(i + 1);
}

function kpAspect(a, b) {
    const sep = separation(a, b);
    const hit = KP_ASPECTS.find(([angle, orb]) => Math.abs(sep - angle) <= orb);
    return hit ? `${hit[0]}°` : '';
}

function aspectedSigns(code, sign) {
    return new Set((VEDIC[code] || [7]).map((n) => ((sign - 1 + n - 1) % 12) + 1));
}

// ---------- the chart ----------

const houseList = (houses) => {
    const list = [...houses].sort((a, b) => a - b);
    return list.length ? list.join(', ') : '--';
};
const codeList = (codes, sep) => (codes.length ? codes.join(sep) : '--');

/**
 * Computes the KPModel.
 * @param {Date} ut       birth instant (UT)
 * @param {number} lat    geographic latitude, north positive
 * @param {number} lng    geographic longitude, east positive
 * @param {number} hrno   0 = birth chart, 1..249 = KP horary number
 * @param {number} offset local offset in seconds (rawOffSet + dstOffSet), kept in moonValue
 */
function computeChart(ut, lat, lng, hrno, offset) {
    const time = Astronomy.MakeTime(ut);
    const ayanamsa = kpAyanamsa(time);
    const eps = Astronomy.e_tilt(time).tobl;

    // Planets: sidereal longitude, daily motion (degrees/day, centred difference).
    const before = time.AddDays(-0.5);
    const after = time.AddDays(0.5);
    const planets = PLANETS.map((p) => {
        const lon = norm(tropicalLongitude(p, time) - ayanamsa);
        let speed = norm(tropicalLongitude(p, after) - tropicalLongitude(p, before));
        if (speed > 180) speed -= 360;
        return { ...p, speed, point: kpPoint(lon) };
    });
    const sunLon = planets[0].point.lon;

    // Cusps: from the local apparent sidereal time, or, for a horary number, from the RAMC that
    // puts the ascendant at the start of that division.
    let tropicalCusps;
    if (hrno > 0) {
        const asc = norm(HORARY_STARTS[hrno - 1] / 3600 + ayanamsa);
        tropicalCusps = placidusCusps(ramcForAscendant(asc, eps, lat), eps, lat, asc);
    } else {
        const ramc = norm(Astronomy.SiderealTime(time) * 15 + lng);
        tropicalCusps = placidusCusps(ramc, eps, lat);
    }
    const cusps = tropicalCusps.map((c) => kpPoint(c - ayanamsa));
    if (hrno > 0) cusps[0] = kpPoint(HORARY_STARTS[hrno - 1] / 3600);
    const cuspSigns = cusps.map((c) => c.sign);

    // Placidus house (1..12) holding a longitude.
    const houseOf = (lon) => {
        for (let h = 0; h < 12; h++) {
            if (norm(lon - cusps[h].lon) < norm(cusps[(h + 1) % 12].lon - cusps[h].lon)) return h + 1;
        }
        return 12;
    };
    const byCode = {};
    for (const p of planets) {
        p.house = houseOf(p.point.lon);
        p.starLord = p.point.lords[0];
        p.subLord = p.point.lords[1];
        p.owns = cuspSigns.map((s, h) => (SIGN_LORD[s - 1] === p.code ? h + 1 : 0)).filter(Boolean);
        p.aspects = aspectedSigns(p.code, p.point.sign);
        byCode[p.code] = p;
    }
    const nine = planets.slice(0, 9);
    const occupation = (code) => byCode[code].house;
    const ownership = (code) => byCode[code].owns;
    // Occupation and ownership of a planet.
    const signified = (code) => new Set([occupation(code), ...ownership(code)]);
    const inStarOf = (codes, among) => among.filter((p) => codes.includes(p.starLord)).map((p) => p.code);
    const occupantsOf = (h, among) => among.filter((p) => p.house === h).map((p) => p.code);
    const houseLord = (h) => SIGN_LORD[cuspSigns[h - 1] - 1];
    const aspectersOfSign = (sign) => planets.filter((p) => p.aspects.has(sign)).map((p) => p.code);
    const HOUSES = Array.from({ length: 12 }, (_, i) => i + 1);

    const planetTable = [tableRow(cusps[0], '0/0')].concat(
        planets.map((p) => tableRow(p.point, planetStatus(p.code, p.point.lon, p.speed, sunLon))));
    const houseTable = cusps.map((c) => tableRow(c, '0/0'));

    // House strings: planet codes in the 12-planet order, Lagna first in house 1.
    const houseString = (h, houseNoOf) => {
        const codes = planets.filter((p) => houseNoOf(p) === h).map((p) => p.code);
        return (h === 1 ? ['Lagna', ...codes] : codes).join(' ');
    };
    const ascSign = cusps[0].sign;
    const signHouse = (p) => ((p.point.sign - ascSign + 12) % 12) + 1;
    const lgnKundli = {
        zodiacNo: HOUSES.map((h) => String(((ascSign - 1 + h - 1) % 12) + 1)),
        planet: HOUSES.map((h) => houseString(h, signHouse)),
    };
    const cuspKundli = {
        cuspZodiacNo: cusps.map((c) => String(c.sign)),
        planet: HOUSES.map((h) => houseString(h, (p) => p.house)),
        degree: cusps.map((c) => c.degree),
    };

    const bhavKarakTable = {
        planetKarak: nine.map((p) => houseList(new Set([
            occupation(p.starLord), p.house, ...ownership(p.starLord), ...p.owns]))),
        houseKarak: HOUSES.map((h) => {
            const occupants = occupantsOf(h, nine);
            const lord = houseLord(h);
            const ordered = new Set([...inStarOf(occupants, nine), ...occupants, ...inStarOf([lord], nine), lord]);
            return codeList([...ordered], ', ');
        }),
    };

    const grahKarakTable = {
        grahKarakTable1: nine.map((p) => ({
            baav: String(p.house),
            status: String(p.point.sign),
            bhavadhipati: houseList(p.owns),
            bhavadhibhav: houseList(ownership(p.starLord)),
        })),
        grahKarakTable2: nine.map((p) => {
            const sub = p.subLord;
            const subStar = byCode[sub].starLord;
            return {
                bhavadhibhav: String(occupation(sub)),
                nakdhipati: String(occupation(subStar)),
                bhaavstatus1: houseList(ownership(subStar)),
                swamitv: houseList(ownership(sub)),
                lordDiff: houseList(signified(sub)),
                bhaavstatus2: houseList(signified(subStar)),
            };
        }),
    };

    const planetAspect = {};
    const houseAspect = {};
    for (const p of planets) {
        planetAspect[p.name] = planets.map((q) => (q === p ? '' : kpAspect(p.point.lon, q.point.lon)));
        houseAspect[p.name] = cusps.map((c) => kpAspect(p.point.lon, c.lon));
    }

    const pashchatyaDrishti = planets.map((p) => planets.map((q) => ({
        name: q === p ? '' : westernAspect(p.point.lon, q.point.lon),
    })));

    const grahBhaavTable3 = planets.map((p) => {
        const star = byCode[p.starLord];
        const sight = planets.filter((q) => q !== p && p.aspects.has(q.point.sign)).map((q) => q.code);
        return {
            bhaav: String(p.house),
            bhaavLord: houseList(p.owns),
            nakLord: String(CODE_ORDER.indexOf(star.code)),
            nakLordBhaavLord: houseList(star.owns),
            nakLordBhaav: String(star.house),
            sight: codeList(sight, ', '),
        };
    });

    const grahBhaavTable4 = HOUSES.map((h) => {
        const occupants = occupantsOf(h, planets);
        const lord = houseLord(h);
        return {
            bhavNakPlanet: codeList(inStarOf(occupants, planets), ' '),
            bhaavPlanet: codeList(occupants, ' '),
            bhaavLord: lord,
            bhavLordNakPlanet: codeList(inStarOf([lord], planets), ' '),
            bhaavNakLord: cusps[h - 1].lords[0],
            sight: codeList(aspectersOfSign(cuspSigns[h - 1]), ' '),
        };
    });

    const moonValue = `${planets[1].point.lon.toFixed(6)}|${ut.getTime()}|${offset}`;

    return {
        moonValue,
        cuspKundli,
        lgnKundli,
        bhavKarakTable,
        grahKarakTable,
        planetAspect,
        houseAspect,
        planetTable,
        houseTable,
        pashchatyaDrishti,
        grahBhaavTable3,
        grahBhaavTable4,
    };
}

module.exports = { computeChart, VIMSHOTTARI, HORARY_COUNT: HORARY_STARTS.length };
