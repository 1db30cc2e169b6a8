// Stand-in for the KP chart app's astrologer desk: answers a stored query.
// Usage: node answer.js <id> "<answer html>" [source]
// Sets ans, status "1" and source on that query in the store (STORE_FILE, default store.json here).
'use strict';

const { STORE_FILE, updateStore } = require('./store');

const [id, ans, source = ''] = process.argv.slice(2);
if (!id || ans === undefined) {
    console.error('usage: node answer.js <id> "<answer html>" [source]');
    process.exit(2);
}

const query = updateStore((store) => {
    const q = store.queries.find((x) => x.id === id);
    if (q) Object.assign(q, { ans, status: '1', source });
    return q;
});
if (!query) {
    console.error(`no query with id ${id} in ${STORE_FILE}`);
    process.exit(1);
}
console.log(JSON.stringify(query, null, 2));
