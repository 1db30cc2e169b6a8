// Stand-in for the KP chart app's mail server: an SMTP sink that accepts any sender, recipient and
// AUTH PLAIN/LOGIN login over plain TCP and hands each message, decoded, to a callback.
'use strict';

const { SMTPServer } = require('smtp-server');

// Header block -> { lower-case name: value } (first occurrence), folded lines joined.
function parseHeaders(block) {
    const headers = {};
    for (const line of block.replace(/\r?\n[ \t]+/g, ' ').split(/\r?\n/)) {
        const i = line.indexOf(':');
        if (i <= 0) continue;
        const name = line.slice(0, i).trim().toLowerCase();
        if (!(name in headers)) headers[name] = line.slice(i + 1).trim();
    }
    return headers;
}

// Splits a message (or MIME part) held as a latin1 string into headers and body.
function splitEntity(text) {
    const m = /^\r?\n|\r?\n\r?\n/.exec(text);
    return m
        ? { headers: parseHeaders(text.slice(0, m.index)), body: text.slice(m.index + m[0].length) }
        : { headers: parseHeaders(text), body: '' };
}

function decodeBytes(bytes, charset) {
    try {
        return new TextDecoder(charset || 'utf-8').decode(bytes);
    } catch (e) {
        return new TextDecoder('utf-8').decode(bytes);
    }
}

// Body bytes after the Content-Transfer-Encoding (base64, quoted-printable or none).
function transferDecode(body, encoding) {
    switch ((encoding || '').toLowerCase()) {
        case 'base64':
            return Buffer.from(body, 'base64');
        case 'quoted-printable':
            return Buffer.from(body.replace(/=\r?\n/g, '')
                .replace(/=([0-9A-Fa-f]{2})/g, (_, hex) => String.fromCharCode(parseInt(hex, 16))), 'latin1');
        default:
            return Buffer.from(body, 'latin1');
    }
}

// RFC 2047 encoded words in a header, e.g. =?UTF-8?B?...?=.
function decodeWords(value) {
    return value.replace(/\?=\s+=\?/g, '?==?').replace(/=\?([^?]+)\?([BbQq])\?([^?]*)\?=/g, (_, charset, enc, text) => {
        const bytes = enc.toUpperCase() === 'B'
            ? Buffer.from(text, 'base64')
            : transferDecode(text.replace(/_/g, ' '), 'quoted-printable');
        return decodeBytes(bytes, charset);
    });
}

// The decoded text of an entity: its text/plain part if any, else its text/html part, else null.
function textOf({ headers, body }) {
    const type = headers['content-type'] || 'text/plain';
    if (/^multipart\//i.test(type)) {
        const boundary = (/boundary="?([^";]+)"?/i.exec(type) || [])[1];
        if (!boundary) return null;
        const parts = body.split('--' + boundary).slice(1)
            .filter((p) => !p.startsWith('--'))
            .map((p) => splitEntity(p.replace(/^[^\n]*\n/, '')));
        const plain = parts.filter((p) => /^text\/plain/i.test(p.headers['content-type'] || 'text/plain'));
        for (const part of plain.concat(parts)) {
            const text = textOf(part);
            if (text !== null) return text;
        }
        return null;
    }
    if (!/^text\//i.test(type)) return null;
    const charset = (/charset="?([^";\s]+)/i.exec(type) || [])[1];
    return decodeBytes(transferDecode(body, headers['content-transfer-encoding']), charset).trim();
}

// Turns a raw message into the stored mail record.
function toMail(raw, envelope) {
    const text = raw.toString('latin1');
    const entity = splitEntity(text);
    const body = textOf(entity);
    return {
        from: envelope.mailFrom ? envelope.mailFrom.address : '',
        to: envelope.rcptTo.map((r) => r.address),
        subject: decodeWords(entity.headers.subject || ''),
        body: body !== null ? body : raw.toString('utf8'),
        date: new Date().toISOString(),
    };
}

// Starts the SMTP sink on port; onMail(mail) is called for every message received.
function startSmtp(port, onMail) {
    const server = new SMTPServer({
        authOptional: true,
        allowInsecureAuth: true,
        authMethods: ['PLAIN', 'LOGIN'],
        disabledCommands: ['STARTTLS'],
        logger: false,
        onAuth(auth, session, callback) {
            callback(null, { user: auth.username });
        },
        onData(stream, session, callback) {
            const chunks = [];
            stream.on('data', (chunk) => chunks.push(chunk));
            stream.on('end', () => {
                try {
                    onMail(toMail(Buffer.concat(chunks), session.envelope));
                    callback();
                } catch (e) {
                    callback(e);
                }
            });
        },
    });
    server.on('error', (e) => console.error(`smtp error: ${e.message}`));
    server.listen(port);
    return server;
}

module.exports = { startSmtp };
