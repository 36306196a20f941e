#!/usr/bin/env python3
"""Finds the largest set of src/main/java files that compiles (Kotlin, then Java against it), by
taking out the files with errors until both compilers pass; the list that build/sources.txt may
grow to. Run `mvn -B test` (or compile) first: it uses the linked R sources in app/target.
Usage: build/grow.py [ROOT] [--start all|LIST] [--out FILE] (default out: /tmp/grow-<name>.txt);
the errors of the files taken out go to /tmp/grow-<name>.errors."""
import os, re, subprocess, sys, shutil, collections
args = sys.argv[1:]
root = os.path.abspath(args.pop(0) if args and not args[0].startswith('--') else os.path.join(os.path.dirname(__file__), '..'))
start = 'all'
out = '/tmp/grow-%s.txt' % os.path.basename(root)
while args:
    a = args.pop(0)
    if a == '--start': start = args.pop(0)
    elif a == '--out': out = args.pop(0)
    elif a == '--exclude': excl = args.pop(0)
name = os.path.basename(root)
work = '/tmp/grow-' + name
src = os.path.join(root, 'src/main/java')
def classpaths():
    cpfile = '/tmp/grow-%s.cp' % os.path.basename(root)
    subprocess.run(['mvn', '-B', '-q', '-o', 'dependency:build-classpath', '-f', os.path.join(root, 'app/pom.xml'),
                    '-Dmdep.includeScope=provided', '-Dmdep.outputFile=' + cpfile], check=True)
    cp = open(cpfile).read().strip()
    aars = os.path.join(root, 'aars/target/aars-1.0.jar')
    if os.path.exists(aars):  # the local build of the AARs, not the shared one in ~/.m2
        cp = ':'.join(aars if p.endswith('/aars-1.0.jar') else p for p in cp.split(':'))
    m2 = os.path.expanduser('~/.m2/repository/org/jetbrains')
    want = ['kotlin-compiler-embeddable', 'kotlin-stdlib', 'kotlin-script-runtime', 'kotlin-reflect',
            'kotlin-daemon-embeddable', 'trove4j', 'kotlinx-coroutines-core-jvm', 'annotations']
    jars = {}
    for d, _, fs in os.walk(m2):
        for f in fs:
            for w in want:
                if re.fullmatch(re.escape(w) + r'-[\d.]+\.jar', f):
                    jars.setdefault(w, []).append(os.path.join(d, f))
    kcp = ':'.join(sorted(v)[-1] for v in jars.values())
    return cp, kcp
cp, kcp = classpaths()
rdir = os.path.join(root, 'app/target/generated-sources/r')
stubs = os.path.join(root, 'stubs')
def allfiles():
    res = []
    for d, _, fs in os.walk(src):
        for f in fs:
            if f.endswith('.java') or f.endswith('.kt'):
                res.append(os.path.relpath(os.path.join(d, f), src))
    return sorted(res)
if start == 'all':
    cand = set(allfiles())
else:
    cand = set(l.strip() for l in open(start) if l.strip())
# files never to try
cand = set(f for f in cand if not re.search(r'\.\d+\.(java|kt)$', f))
def extra_sources():
    res = []
    for base in (stubs, rdir):
        for d, _, fs in os.walk(base):
            for f in fs:
                if f.endswith('.java') or f.endswith('.kt'):
                    res.append(os.path.join(d, f))
    return res
errlog = collections.defaultdict(list)
it = 0
while True:
    it += 1
    shutil.rmtree(work, ignore_errors=True); os.makedirs(work + '/k'); os.makedirs(work + '/j')
    files = [os.path.join(src, f) for f in sorted(cand)] + extra_sources()
    open(work + '/args', 'w').write('\n'.join(files))
    kt = [f for f in files if f.endswith('.kt')]
    bad = set()
    if kt:
        r = subprocess.run(['java', '-Xmx8g', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                            '-d', work + '/k', '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn',
                            '-Xnullability-annotations=@android.annotation:ignore', '-cp', cp, '@' + work + '/args'],
                           stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True, cwd=root)
        for m in re.finditer(r'^(?:e: (?:file://)?)?(\S+\.(?:kt|java)):(\d+):(\d+):? (?:error: )?(.*)$', r.stdout, re.M):
            p = os.path.join(root, m.group(1))
            if p.startswith(src + '/'):
                rel = os.path.relpath(p, src); bad.add(rel); errlog[rel].append(m.group(4))
            else:
                print('ERROR outside src:', m.group(0)[:300])
        if r.returncode != 0 and not bad:
            print('kotlinc failed without file errors:', '\n'.join(l for l in r.stdout.splitlines() if not l.strip().startswith('at '))[:3000])
            crashes = globals().get('crashes', 0) + 1; globals()['crashes'] = crashes
            m = re.findall(r'(/\S+?\.kt)', r.stdout)
            for p in m:
                if p.startswith(src + '/'): bad.add(os.path.relpath(p, src))
            if not bad and crashes > 2: sys.exit(1)
            if not bad: continue
    if not bad:
        java = [f for f in files if f.endswith('.java')]
        open(work + '/jargs', 'w').write('\n'.join(java))
        r = subprocess.run(['javac', '-d', work + '/j', '-nowarn', '-Xmaxerrs', '100000', '--release', '17',
                            '-encoding', 'UTF-8', '-cp', work + '/k:' + cp,
                            '-processorpath', [p for p in cp.split(':') if 'lombok' in p][0],
                            '@' + work + '/jargs'], stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
        for m in re.finditer(r'^(/[^:\n]+\.java):(\d+): error: (.*)$((?:\n(?!/).*)*)', r.stdout, re.M):
            p = m.group(1)
            if p.startswith(src + '/'):
                sym = re.search(r'symbol:\s*(.*)', m.group(4))
                rel = os.path.relpath(p, src); bad.add(rel); errlog[rel].append(m.group(3) + (' [' + sym.group(1).strip() + ']' if sym else ''))
            else:
                print('ERROR outside src:', m.group(0)[:300])
        if r.returncode != 0 and not bad:
            print(r.stdout[-3000:]); sys.exit(1)
    print('iteration %d: %d candidates, %d with errors' % (it, len(cand), len(bad)), flush=True)
    if not bad:
        break
    cand -= bad
open(out, 'w').write(''.join(f + '\n' for f in sorted(cand)))
with open(work + '.errors', 'w') as f:
    for k in sorted(errlog):
        f.write(k + '\n' + ''.join('    ' + e + '\n' for e in errlog[k][:8]))
print('compiling: %d files -> %s; errors in %s.errors' % (len(cand), out, work))
