#!/usr/bin/env python3
# Compiles every file but the hand-made exclusions and lists the Kotlin errors by file: the work list
# while a part is brought in (errors in one file don't hide another file's declarations).
# usage: tools/allin.py [path prefix ...]  (prints counts per file, then the totals)
import os, subprocess, sys
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
manual = [l.strip() for l in open('build/excluded-manual.txt') if l.strip() and not l.startswith('#')]
saved = open('build/excluded-sources.txt').read()
open('build/excluded-sources.txt', 'w').write('\n'.join(manual) + '\n')
try:
    out = subprocess.run(['mvn', '-B', 'compile'], capture_output=True, text=True).stdout
finally:
    open('build/excluded-sources.txt', 'w').write(saved)
errs = sorted({l.split('src-included/', 1)[1] for l in out.split('\n') if l.startswith('[ERROR]') and 'src-included/' in l})
os.makedirs('target', exist_ok=True)
open('target/allin-errors.txt', 'w').write('\n'.join(errs) + '\n')
counts = {}
for e in errs:
    f = e.split(':', 1)[0]
    counts[f] = counts.get(f, 0) + 1
prefixes = sys.argv[1:]
mine = {f: n for f, n in counts.items() if not prefixes or any(f.startswith(p) for p in prefixes)}
for f, n in sorted(mine.items(), key=lambda x: -x[1]):
    print(f'{n:5} {f}')
print(f'all: {len(errs)} errors in {len(counts)} files; under the prefixes: {sum(mine.values())} in {len(mine)} files'
      '; every error: target/allin-errors.txt')
