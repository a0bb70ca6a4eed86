// Stand-in for the app's server, for runs and tests on this machine. It answers the app's form
// posts from data.json beside it and serves the images under images/.
//   node stubs/server.js [port]   (default 8765, on 127.0.0.1)
// POST member  idmember              -> {"0001":"00","0101":{member}}
// POST banner  idmember, type, versi -> {"0001":"00","0101":[banners],"1001":count}
// POST hadiah  idmember              -> {"0001":"00","0101":[prizes]}
// A version below minVersion gets the update texts in 0101..0103, an unknown member "0001":"04"
// with the relogin texts in 0101/0102; texts are encrypted as CryptoHelper decrypts them.
const http = require('http');
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');

const data = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));
const port = Number(process.argv[2] || 8765);

function encrypt(text) {
  const key = crypto.createHash('sha256').update(data.key, 'utf8').digest();
  const iv = crypto.randomBytes(16);
  const cipher = crypto.createCipheriv('aes-256-cbc', key, iv);
  return Buffer.concat([iv, cipher.update(text, 'utf8'), cipher.final()]).toString('base64');
}

function answer(route, form) {
  if (form.versi !== undefined && Number(form.versi) < data.minVersion) {
    const t = data.texts.update;
    return { '0001': '05', '0101': encrypt(t.title), '0102': encrypt(t.message), '0103': encrypt(t.button) };
  }
  const member = data.members[form.idmember];
  if (!member) {
    const t = data.texts.relogin;
    return { '0001': '04', '0101': encrypt(t.title), '0102': encrypt(t.message) };
  }
  if (route === 'member') return { '0001': '00', '0101': { idmember: form.idmember, ...member } };
  if (route === 'banner') {
    const banners = data.banners[form.type] || [];
    return { '0001': '00', '0101': banners, '1001': banners.length };
  }
  if (route === 'hadiah') return { '0001': '00', '0101': data.hadiah };
  return null;
}

http.createServer((req, res) => {
  const route = decodeURIComponent(new URL(req.url, 'http://localhost').pathname).replace(/^\/+/, '');
  if (req.method === 'GET' && route.startsWith('images/')) {
    const file = path.join(__dirname, path.normalize(route));
    if (!file.startsWith(path.join(__dirname, 'images')) || !fs.existsSync(file)) {
      res.writeHead(404).end();
      return;
    }
    res.writeHead(200, { 'Content-Type': 'image/png' }).end(fs.readFileSync(file));
    return;
  }
  let body = '';
  req.on('data', (chunk) => { body += chunk; });
  req.on('end', () => {
    const result = answer(route, Object.fromEntries(new URLSearchParams(body)));
    if (!result) {
      res.writeHead(404).end();
      return;
    }
    res.writeHead(200, { 'Content-Type': 'application/json' }).end(JSON.stringify(result));
  });
}).listen(port, '127.0.0.1', () => console.log(`stand-in server on http://127.0.0.1:${port}/`));
