#!/usr/bin/env python3
# Developer check helper for tools/wide.sh: given Kotlin files that failed (argv[1], one a line) and
# the source roots (argv[2:]), prints those files and every Kotlin file that names one of their
# declarations (by import, or by simple name within the same package), transitively.
import os, re, sys
bad = {l.strip() for l in open(sys.argv[1]) if l.strip()}
files = []
for root in sys.argv[2:]:
    for d, _, fs in os.walk(root):
        files += [os.path.join(d, f) for f in fs if f.endswith('.kt')]
decl_re = re.compile(r'^\s*(?:(?:public|internal|private|open|abstract|data|sealed|enum|annotation|inline|value|fun|const|lateinit|expect|actual|@\w+(?:\([^)]*\))?)\s+)*(class|interface|object|typealias|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)', re.M)
info = {}
for f in files:
    try: s = open(f, encoding='utf-8', errors='replace').read()
    except OSError: continue
    m = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
    pkg = m.group(1) if m else ''
    top = [n for k, n in decl_re.findall('\n'.join(l for l in s.split('\n') if not l.startswith((' ', '\t'))))]
    imports = set(re.findall(r'^\s*import\s+([\w.]+(?:\.\*)?)', s, re.M))
    words = set(re.findall(r'\b\w+\b', s))
    info[f] = (pkg, set(top), imports, words)
drop = set(f for f in info if any(f.endswith(b) or b.endswith(f) for b in bad))
changed = True
while changed:
    changed = False
    fq = {}
    for f in drop:
        pkg, top, _, _ = info[f]
        for n in top: fq.setdefault(pkg, set()).add(n)
    for f, (pkg, top, imports, words) in info.items():
        if f in drop: continue
        hit = any(((p + '.' + n) if p else n) in imports or (p + '.*' in imports and n in words) for p, ns in fq.items() for n in ns if n in words)
        if not hit and pkg in fq: hit = bool(fq[pkg] & words)
        if hit: drop.add(f); changed = True
print('\n'.join(sorted(drop)))
