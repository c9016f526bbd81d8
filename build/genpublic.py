#!/usr/bin/env python3
"""Regenerate src/main/res/values/public.xml: pins every resource that the committed R classes
name AND that is defined (in src/main/res or in unpacked AAR res dirs) to the committed id."""
import re, glob, os, sys, xml.etree.ElementTree as ET
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
res = {}
for f in glob.glob(ROOT + '/src/main/java/**/R.java', recursive=True):
    typ = None
    for line in open(f):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m: typ = m.group(1); continue
        m = re.match(r'\s*public static final int (\w+) = (0x[0-9a-fA-F]+|\d+);', line)
        if m and typ != 'styleable':
            res[(typ, m.group(1))] = int(m.group(2), 0)
dirs = [ROOT + '/src/main/res'] + sorted(glob.glob(ROOT + '/target/aar/*/res'))
defined = set()
real = {}
VALTAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
           'string-array': 'array', 'integer-array': 'array', 'array': 'array', 'bool': 'bool',
           'integer': 'integer', 'plurals': 'plurals', 'drawable': 'drawable', 'fraction': 'fraction'}
for d in dirs:
    for sub in glob.glob(d + '/*'):
        base = os.path.basename(sub).split('-')[0]
        for f in glob.glob(sub + '/*'):
            name = os.path.basename(f).split('.')[0]
            if base == 'values':
                if os.path.basename(f) in ('public.xml', 'ids.xml'): continue
                try: root = ET.parse(f).getroot()
                except Exception as e: print('parse error', f, e); continue
                for el in root.iter():
                    n = el.get('name')
                    if not n: continue
                    if el.tag == 'item' and el.get('type'): defined.add((el.get('type'), n))
                    elif el.tag in VALTAGS:
                        defined.add((VALTAGS[el.tag], n.replace('.', '_'))); real[(VALTAGS[el.tag], n.replace('.', '_'))] = n
                    elif el.tag == 'declare-styleable': pass
                    if el.tag == 'attr' and not n.startswith('android:'): defined.add(('attr', n))
            else:
                defined.add((base, name))
                if f.endswith('.xml'):
                    txt = open(f, errors='replace').read()
                    for i in re.findall(r'@\+id/(\w+)', txt): defined.add(('id', i))
ids = sorted(n for (t, n) in defined if t == 'id' and ('id', n) in res)
open(ROOT + '/src/main/res/values/ids.xml', 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
    + ''.join('    <item type="id" name="%s" />\n' % n for n in ids) + '</resources>\n')
out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
missing = []
for (t, n), v in sorted(res.items(), key=lambda kv: kv[1]):
    if (t, n) in defined:
        out.append('    <public type="%s" name="%s" id="0x%08x" />' % (t, real.get((t, n), n), v))
    else:
        missing.append('%s/%s' % (t, n))
out.append('</resources>')
os.makedirs(ROOT + '/src/main/res/values', exist_ok=True)
open(ROOT + '/src/main/res/values/public.xml', 'w').write('\n'.join(out) + '\n')
print('pinned %d, not yet defined %d' % (len(res) - len(missing), len(missing)))
if '-v' in sys.argv: print('\n'.join(missing))
