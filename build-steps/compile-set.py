#!/usr/bin/env python3
"""Finds the largest set of first-commit sources that compiles, and writes it to build-steps/sources/.

Starts from every .java/.kt under src/main/java (or the files named on the command line), compiles them
with kotlinc and javac against Maven's class path (target/classes with the unpacked AARs, the jars, the
generated R, stubs/src), drops each file that has an error and compiles again, until none has. Writes
build-steps/sources/all.list (the others in that folder are left as they are, and their files counted in).
Run 'mvn -q -o compile' once first (it may fail), so that target/ holds the AARs and R.
"""
import glob, os, re, subprocess, sys, tempfile
top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(top)
M2 = os.path.expanduser('~/.m2/repository')
KOTLINC = [glob.glob(f'{M2}/org/jetbrains/kotlin/{a}/2.1.0/*.jar')[0] for a in
           ('kotlin-compiler', 'kotlin-stdlib', 'kotlin-script-runtime', 'kotlin-daemon-embeddable')]
KOTLINC += glob.glob(f'{M2}/org/jetbrains/kotlin/kotlin-reflect/1.6.10/*.jar')
KOTLINC += glob.glob(f'{M2}/org/jetbrains/intellij/deps/trove4j/*/*.jar')[:1]
KOTLINC += sorted(glob.glob(f'{M2}/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar'))[-1:]
KOTLINC += glob.glob(f'{M2}/org/jetbrains/annotations/13.0/*.jar')

with tempfile.NamedTemporaryFile('r', suffix='.cp') as f:
    subprocess.run(['mvn', '-q', '-o', 'dependency:build-classpath', '-Dmdep.outputFile=' + f.name],
                   stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    cp = [f.read().strip(), 'target/classes']
extra = glob.glob('target/generated-sources/r/**/*.java', recursive=True) + \
        glob.glob('stubs/src/**/*.java', recursive=True)
extra_kt = glob.glob('stubs/src/**/*.kt', recursive=True)
cand = sys.argv[1:] or sorted(glob.glob('src/main/java/**/*.java', recursive=True) +
                              glob.glob('src/main/java/**/*.kt', recursive=True))
cand = set(cand)
err_re = re.compile(r'^(/[^:]+|[^:\s]+\.(?:java|kt)):(\d+):')
kerr_re = re.compile(r'^(?:e: (?:file://)?)?(/?[^:\s]+\.kt):(\d+):(?:\d+:)? ?(?:error)?')

def run_kotlin(kts, javas, out):
    if not kts:
        return set()
    with tempfile.NamedTemporaryFile('w', suffix='.args', delete=False) as a:
        a.write('\n'.join(['-nowarn', '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-d', out,
                           '-cp', os.pathsep.join(cp)] + [os.path.abspath(p) for p in kts + javas + extra + extra_kt]))
    r = subprocess.run(['java', '-Xmx6g', '-cp', os.pathsep.join(KOTLINC),
                        'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + a.name],
                       stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    os.unlink(a.name)
    if os.environ.get('KT_LOG'):
        open(os.environ['KT_LOG'], 'a').write(r.stdout)
    bad = set(os.path.relpath(m.group(1)) for m in map(kerr_re.match, r.stdout.splitlines()) if m)
    if r.returncode and not bad:
        print(r.stdout[-3000:]); sys.exit('kotlinc failed without a file error')
    return bad

def run_javac(javas, out, kout):
    with tempfile.NamedTemporaryFile('w', suffix='.args', delete=False) as a:
        a.write('\n'.join(javas + extra))
    r = subprocess.run(['javac', '-J-Xmx6g', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '-Xmaxerrs', '100000',
                        '-cp', os.pathsep.join(cp + [kout]), '-d', out, '@' + a.name],
                       stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    os.unlink(a.name)
    bad = set(os.path.relpath(m.group(1)) for m in map(err_re.match, r.stdout.splitlines()) if m)
    bad -= set(os.path.relpath(e) for e in extra) and set()
    if r.returncode and not bad:
        print(r.stdout[-3000:]); sys.exit('javac failed without a file error')
    extra_bad = [b for b in bad if not b.startswith('src/main/java/')]
    if extra_bad:
        print('errors outside src/main/java:', extra_bad[:5])
        print(r.stdout[:3000]); sys.exit(1)
    return bad

with tempfile.TemporaryDirectory() as tmp:
    rnd = 0
    while True:
        rnd += 1
        kts = sorted(p for p in cand if p.endswith('.kt'))
        javas = sorted(p for p in cand if p.endswith('.java'))
        kout = os.path.join(tmp, f'k{rnd}')
        kbad = run_kotlin(kts, javas, kout)
        if kbad:
            print(f'round {rnd}: kotlin drops {len(kbad)}'); cand -= kbad; continue
        jbad = run_javac(javas, os.path.join(tmp, f'j{rnd}'), kout)
        print(f'round {rnd}: {len(javas)} java, {len(kts)} kt; javac drops {len(jbad)}', flush=True)
        if not jbad:
            break
        cand -= jbad
keep = sorted(os.path.relpath(p, 'src/main/java') for p in cand)
with open('build-steps/sources/all.list', 'w') as o:
    o.write('# written by build-steps/compile-set.py: the first-commit files that compile\n')
    o.write('\n'.join(keep) + '\n')
total = len(glob.glob('src/main/java/**/*.java', recursive=True) + glob.glob('src/main/java/**/*.kt', recursive=True))
print(f'{len(keep)} of {total} files compile')
