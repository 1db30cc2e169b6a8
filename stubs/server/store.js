// Stand-in for the KP chart app's backend database: one JSON file holding users, devices, queries
// (with their answers) and received mails. Read afresh on every use and replaced atomically on
// every change, so other processes (answer.js, tests) may edit it between requests.
'use strict';

const fs = require('fs');
const path = require('path');

const STORE_FILE = path.resolve(process.env.STORE_FILE || path.join(__dirname, 'store.json'));

function emptyStore() {
    return { users: [], devices: [], queries: [], mails: [] };
}

function readStore() {
    let text;
    try {
        text = fs.readFileSync(STORE_FILE, 'utf8');
    } catch (e) {
        if (e.code === 'ENOENT') return emptyStore();
        throw e;
    }
    return text.trim() ? { ...emptyStore(), ...JSON.parse(text) } : emptyStore();
}

function writeStore(store) {
    const tmp = `${STORE_FILE}.${process.pid}.tmp`;
    fs.writeFileSync(tmp, JSON.stringify(store, null, 2) + '\n');
    fs.renameSync(tmp, STORE_FILE);
}

// Reads the store, lets change() modify it, writes it back and returns change()'s result.
function updateStore(change) {
    const store = readStore();
    const result = change(store);
    writeStore(store);
    return result;
}

module.exports = { STORE_FILE, readStore, updateStore };
