#!/usr/bin/env python3
# Writes the README's stay-out section from build/excluded-manual.txt and the fixpoint state.
import json, os, re
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
R = 'README.md'
manual_why = {}
for l in open('build/excluded-manual.txt'):
    l = l.rstrip('\n')
    if l and not l.startswith('#'):
        manual_why[l] = 'decompiled library internal: the real library (or its stand-in) is on the class path'
notes = {}
try:
    for l in open('build/excluded-notes.txt'):
        if '\t' in l:
            k, v = l.rstrip('\n').split('\t', 1); notes[k] = v
except FileNotFoundError:
    pass
auto = json.load(open('target/fixpoint-state.json'))
out = ['## Stay-out list', '',
       'Files of the first commit that the build leaves out (`build/excluded-sources.txt`), with why. For files that',
       'do not compile yet, the why is the first compiler error that kept each one out: the missing class, member or',
       'resource that a later issue brings. Each issue shrinks this list.', '']
for p, why in manual_why.items():
    out.append(f'- `{p}`: {notes.get(p, why)}')
for f in sorted(auto):
    why = notes.get(f, 'does not compile yet: ' + auto[f].replace('`', "'"))
    out.append(f'- `{f}`: {why}')
s = open(R).read()
i = s.find('## Stay-out list')
j = s.find('\n## ', i + 5) if i >= 0 else -1
new = '\n'.join(out) + '\n'
s = (s[:i] + new + (s[j + 1:] if j >= 0 else '')) if i >= 0 else s + '\n' + new
open(R, 'w').write(s)
print(len(manual_why) + len(auto), 'entries')
