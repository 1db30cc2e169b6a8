// Stand-in for the KP chart app's backend dasha service: the Vimshottari periods (maha, antar,
// pratyantar, sookshma, prana) rebuilt from the chart's moonValue token.
'use strict';

const { VIMSHOTTARI } = require('./kp');

const YEAR_MS = 365.25 * 86400000;
const NAK_DEG = 360 / 27;
const TOTAL_YEARS = 120;
const indexOf = (code) => VIMSHOTTARI.findIndex(([c]) => c === code);

// moonValue = "<moon sidereal longitude>|<birth epoch ms UT>|<offset seconds>"; null if malformed.
function parseMoonValue(token) {
    const parts = String(token == null ? '' : token).split('|');
    if (parts.length !== 3) return null;
    const [moon, birth, offset] = parts.map(Number);
    if (![moon, birth, offset].every(Number.isFinite) || moon < 0 || moon >= 360) return null;
    return { moon, birth, offset };
}

// Local time text dd-MM-yyyy HH:mm:ss of an instant (epoch ms UT) at the given offset (seconds).
function formatLocal(ms, offset) {
    const d = new Date(ms + offset * 1000);
    const two = (n) => String(n).padStart(2, '0');
    return `${two(d.getUTCDate())}-${two(d.getUTCMonth() + 1)}-${d.getUTCFullYear()} `
        + `${two(d.getUTCHours())}:${two(d.getUTCMinutes())}:${two(d.getUTCSeconds())}`;
}

// The sub-periods of a period: the nine planets from its own planet, in proportion to their years.
function children(period) {
    const length = period.end - period.start;
    const first = indexOf(period.planet);
    let start = period.start;
    return VIMSHOTTARI.map((_, k) => {
        const [planet, years] = VIMSHOTTARI[(first + k) % 9];
        const end = start + (length * years) / TOTAL_YEARS;
        const child = { planet, start, end };
        start = end;
        return child;
    });
}

// The nine mahadashas from the birth star lord; the first starts (theoretically) before birth.
function mahadashas({ moon, birth }) {
    const nak = Math.floor(moon / NAK_DEG);
    const first = nak % 9;
    const elapsed = (moon - nak * NAK_DEG) / NAK_DEG;
    let start = birth - elapsed * VIMSHOTTARI[first][1] * YEAR_MS;
    return VIMSHOTTARI.map((_, k) => {
        const [planet, years] = VIMSHOTTARI[(first + k) % 9];
        const end = start + years * YEAR_MS;
        const period = { planet, start, end };
        start = end;
        return period;
    });
}

// DashaModel of a period: shown dates clamped to birth, children that end after birth.
function dashaModel(period, theoreticalStart, chart) {
    const fmt = (ms) => formatLocal(ms, chart.offset);
    return {
        planet_period: period.planet,
        start_period: fmt(Math.max(period.start, chart.birth)),
        end_period: fmt(period.end),
        temp_start_date: fmt(theoreticalStart),
        sub_period: children(period).filter((c) => c.end > chart.birth).map((c) => ({
            planet: c.planet,
            start: fmt(Math.max(c.start, chart.birth)),
            end: fmt(c.end),
        })),
    };
}

// First response: the nine mahadashas with their antardashas.
function vimshottari(chart) {
    const mahas = mahadashas(chart);
    return mahas.map((m) => dashaModel(m, mahas[0].start, chart));
}

// Drill-down: the antar, pratyantar or sookshma period clicked in the app, found by planet and
// shown end (minute precision + ":00"), preferring one whose shown start matches too.
function subperiod(chart, planetNo, startDate, endDate) {
    const minute = (ms) => formatLocal(ms, chart.offset).slice(0, 16) + ':00';
    let level = mahadashas(chart);
    const candidates = [];
    for (let depth = 2; depth <= 4; depth++) {
        level = level.flatMap(children).filter((p) => p.end > chart.birth);
        candidates.push(...level.filter((p) => p.planet === String(planetNo).trim() && minute(p.end) === endDate));
    }
    const found = candidates.find((p) => minute(Math.max(p.start, chart.birth)) === startDate) || candidates[0];
    return found ? [dashaModel(found, found.start, chart)] : null;
}

module.exports = { parseMoonValue, vimshottari, subperiod };
