#!/usr/bin/env python3
# Writes the README's stay-out section: each entry of build/excluded-sources.txt with why it stays out, from
# build/excluded-notes.txt (path, a tab, the reason). An entry without a note keeps the reason that the section
# already gives it, else the first compiler error that tools/fixpoint.py recorded for it.
import json, os, re
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
R = 'README.md'
entries = [l.strip() for l in open('build/excluded-sources.txt') if l.strip() and not l.startswith('#')]
notes = {}
for l in open('build/excluded-notes.txt'):
    if '\t' in l and not l.startswith('#'):
        k, v = l.rstrip('\n').split('\t', 1); notes[k] = v
state = 'target/fixpoint-state.json'
auto = {f.replace('$', '?'): 'does not compile yet: ' + why.replace('`', "'")
        for f, why in (json.load(open(state)).items() if os.path.exists(state) else [])}
s = open(R).read()
i = s.find('## Stay-out list')
j = s.find('\n## ', i + 5) if i >= 0 else -1
given = dict(re.findall(r'^- `([^`]+)`: (.*)$', s[i:j if j >= 0 else len(s)], re.M)) if i >= 0 else {}
out = ['## Stay-out list', '',
       'Files of the first commit that the build leaves out (`build/excluded-sources.txt`), each with why it stays',
       'out. The reasons stand in `build/excluded-notes.txt`; `tools/stayout.py` writes this section from the two.', '']
for p in entries:
    out.append(f'- `{p}`: {notes.get(p) or auto.get(p) or given.get(p) or "no reason noted"}')
new = '\n'.join(out) + '\n'
s = (s[:i] + new + (s[j + 1:] if j >= 0 else '')) if i >= 0 else s + '\n' + new
open(R, 'w').write(s)
print(len(entries), 'entries,', sum(p in notes for p in entries), 'with a note')
