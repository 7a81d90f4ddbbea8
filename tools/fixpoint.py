#!/usr/bin/env python3
# Shrinks the build to what compiles: excludes every file that errs, repeats until the compile passes.
# usage: tools/fixpoint.py [--fresh]  (hand-made patterns in build/excluded-manual.txt); then tools/stayout.py
import json, os, re, shutil, subprocess, sys
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
manual = [l.strip() for l in open('build/excluded-manual.txt') if l.strip() and not l.startswith('#')]
state_f = 'target/fixpoint-state.json'
auto = {} if '--fresh' in sys.argv or not os.path.exists(state_f) else json.load(open(state_f))
KT = re.compile(r'^\[ERROR\] (?:file://)?[^ ]*/target/src-included/(\S+?\.kt):(\d+):(\d+) (.*)$')
JV = re.compile(r'^\[ERROR\] [^ ]*/target/src-included/(\S+?\.java):\[(\d+),(\d+)\] (.*)$')
# Classes of the app's own packages from an earlier round or build would let a file compile against a
# class that is now excluded: remove them each round (library packages that the tree only copies stay).
LIBRARY_COPIES = {'androidx', 'kotlin', 'retrofit2', 'io', 'com'}
def clean_app_classes():
    for top in os.listdir('src/main/java'):
        for d in ([os.path.join('target/classes', top)] if top not in LIBRARY_COPIES else
                  [os.path.join('target/classes', 'com', 'oblelio')] if top == 'com' else []):
            shutil.rmtree(d, ignore_errors=True)
for rnd in range(60):
    clean_app_classes()
    open('build/excluded-sources.txt', 'w').write('\n'.join(manual + sorted(f.replace('$', '?') for f in auto)) + '\n')
    r = subprocess.run(['mvn', '-B', 'compile'], capture_output=True, text=True)
    lines = r.stdout.split('\n')
    new = {}
    for i, l in enumerate(lines):
        m = KT.match(l) or JV.match(l)
        if m:
            f, msg = m.group(1), m.group(4)
            if JV.match(l):
                for k in range(i + 1, min(i + 4, len(lines))):
                    if 'symbol:' in lines[k]:
                        msg += ' (' + lines[k].split('symbol:')[1].strip() + ')'; break
            new.setdefault(f, msg)
    print(f'round {rnd}: rc={r.returncode} new errors in {len(new)} files', flush=True)
    if r.returncode == 0:
        break
    if not new:
        open('/tmp/fixpoint-fail.log', 'w').write(r.stdout); print('no parsable error: /tmp/fixpoint-fail.log'); break
    auto.update(new)
    json.dump(auto, open(state_f, 'w'), indent=0, sort_keys=True)
json.dump(auto, open(state_f, 'w'), indent=0, sort_keys=True)
print('excluded automatically:', len(auto))
