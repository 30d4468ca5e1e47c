#!/usr/bin/env python3
"""Points imports of a class that the sources name under another package at the class that holds it.

build-steps/aliases/*.tsv: one 'alias.Name<TAB>real.Name' a line ('#' starts a comment). Rewrites, in
src/main/java, 'import alias.Name;' (also static imports of its members) and fully qualified uses of
alias.Name; where the simple names differ, a file that imported alias.Name also gets its bare uses of
Name renamed. Safe to run again: it only changes what still names an alias."""
import glob, os, re
top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
aliases = {}
for f in sorted(glob.glob(os.path.join(top, 'build-steps/aliases/*.tsv'))):
    for line in open(f, encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line:
            a, b = line.split('\t')
            aliases[a.strip()] = b.strip()
pats = [(re.compile(r'(?<![\w.])' + re.escape(a) + r'(?![\w])'), b) for a, b in aliases.items()]
changed = 0
for p in glob.glob(os.path.join(top, 'src/main/java/**/*.*'), recursive=True):
    if not p.endswith(('.java', '.kt')):
        continue
    txt = open(p, encoding='utf-8').read()
    new = txt
    for (rx, b), a in zip(pats, aliases):
        if rx.search(new):
            imported = re.search(r'^import\s+' + re.escape(a) + r'\s*;?\s*$', new, re.M)
            new = rx.sub(b, new)
            x, y = a.rsplit('.', 1)[-1], b.rsplit('.', 1)[-1]
            if imported and x != y:
                new = re.sub(r'(?<![\w.])' + re.escape(x) + r'(?!\w)', y, new)
    if new != txt:
        open(p, 'w', encoding='utf-8').write(new)
        changed += 1
print(f'{len(aliases)} aliases, {changed} files changed')
