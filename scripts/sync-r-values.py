#!/usr/bin/env python3
# Sets the fields of the in-tree R.java files that aapt v1 could not pin (attr values, and values in type 1 that
# another type holds) to the values aapt gave, so code reading them finds the resources. Run by hand after a
# resource change, on a target dir that android-resources.sh has filled:
#   scripts/sync-r-values.py target/generated-sources/r/ru/calvovel/android/audio/R.java target/selected-src
import os, re, sys
def fields(text):
    out = {}
    for m in re.finditer(r'public static (?:final )?class (\w+)\s*\{(.*?)\n\s*\}', text, re.S):
        # a field given its value where it is declared, or in the class's static block
        for f in re.finditer(r'^\s*(?:public static (?:final )?int )?(\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+)\s*;', m.group(2), re.M):
            out[(m.group(1), f.group(1))] = (m.start(2) + f.start(2), m.start(2) + f.end(2), int(f.group(2), 0), f.group(2).startswith('0x'))
    return out
ID_CLASSES = {'ViewIds': 'id', 'Id': 'id', 'id_2': 'id', 'ViewId': 'id', 'viewIds': 'id', 'Ids2': 'id', 'IdRes2': 'id',
              'IdResources': 'id', 'ItemTouchHelperId': 'id', 'BannerViewIds': 'id', 'AdsViewIds': 'id'}
generated = {k: v[2] for k, v in fields(open(sys.argv[1]).read()).items()}
src = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'java')
changed = 0
for root, _, names in os.walk(sys.argv[2]):
    if 'R.java' not in names:
        continue
    path = os.path.join(src, os.path.relpath(os.path.join(root, 'R.java'), sys.argv[2]))
    text = open(path).read()
    edits = [(s, e, generated[(ID_CLASSES.get(t, t), n)], hexa) for (t, n), (s, e, v, hexa) in fields(text).items()
             if generated.get((ID_CLASSES.get(t, t), n), v) != v]
    for s, e, value, hexa in sorted(edits, reverse=True):
        text = text[:s] + ('0x%08x' % value if hexa else str(value)) + text[e:]
    if edits:
        open(path, 'w').write(text)
        changed += len(edits)
        print(f'{path}: {len(edits)} values')
print(f'sync-r-values: {changed} values set')
