"""Rewrites unpacked AAR values the way Debian's aapt (v1) reads them: <id name=".."/> becomes
<item type="id" name=".."/>, an android: attr takes no format, and an attr named twice in one declare-styleable is kept once."""
import glob, os, re, sys

for path in glob.glob(sys.argv[1] + '/*/res/values*/*.xml'):
    text = open(path, encoding='utf-8').read()
    fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    fixed = re.sub(r'<attr format="\w+" name="(android:[^"]+)"', r'<attr name="\1"', fixed)

    def dedupe(match):
        seen = set()
        def keep(attr):
            name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
            if name in seen:
                return ''
            seen.add(name)
            return attr.group(0)
        return re.sub(r'<attr name="[^"]+"(?:\s*/>|[^/]*?>.*?</attr>)', keep, match.group(0), flags=re.S)

    fixed = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, fixed, flags=re.S)
    if fixed != text:
        open(path, 'w', encoding='utf-8').write(fixed)

# Debian's aapt needs type 1 to be attr or empty, and the committed R classes put attr at type 4, so
# each type that only the AARs define is pinned, by one public entry, to a type id above the
# committed ones (the project's own resources are pinned in src/main/res/values/public.xml).
VALUE_TYPES = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
               'string-array': 'array', 'integer-array': 'array', 'array': 'array', 'bool': 'bool',
               'integer': 'integer', 'plurals': 'plurals', 'fraction': 'fraction', 'drawable': 'drawable'}
pinned = set(re.findall(r'type="(\w+)"', open('src/main/res/values/public.xml').read()))
first = {}
for res in sorted(glob.glob(sys.argv[1] + '/*/res')):
    for sub in sorted(glob.glob(res + '/*')):
        kind = sub.rsplit('/', 1)[1].split('-')[0]
        for path in sorted(glob.glob(sub + '/*')):
            if kind == 'values':
                for tag, typ, name in re.findall(r'<(item type="(\w+)"|[\w-]+) name="([^"]+)"', open(path).read()):
                    typ = typ or VALUE_TYPES.get(tag)
                    if typ and not name.startswith('android:'):
                        first.setdefault(typ, name)
            else:
                first.setdefault(kind, path.rsplit('/', 1)[1].split('.')[0])
lines = ['<resources>']
next_type = 0x15
for typ in sorted(first):
    if typ not in pinned:
        lines.append('<public type="%s" name="%s" id="0x7f%02x0000"/>' % (typ, first[typ], next_type))
        next_type += 1
os.makedirs(sys.argv[2] + '/values', exist_ok=True)
open(sys.argv[2] + '/values/public.xml', 'w').write('\n'.join(lines) + '\n</resources>\n')
