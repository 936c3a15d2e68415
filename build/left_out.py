#!/usr/bin/env python3
"""Keeps build/left-out.txt to the files that don't compile yet.

  python3 build/left_out.py            compile; leave out each file with an error, and the files that use what it declares;
                                       repeat until the build compiles
  python3 build/left_out.py --retry    first take every file back in (except the groups marked 'keep'), then as above

Each left-out file is written under a heading naming the first error that kept it out (or the file whose class it uses).
"""
import os, re, shutil, subprocess, sys, collections

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
LIST = os.path.join(ROOT, 'build/left-out.txt')
MVN = os.environ.get('MVN', 'mvn -B -o compile')
ERR = re.compile(r'(?:build-src|src/main/java)/([\w/$.-]+\.(?:kt|java))(?::|: \(|:\[)(\d+)[:,](\d+)\)?\]?:? (.*)')


def read_list():
    keep, out = [], collections.OrderedDict()
    head = None
    for line in open(LIST) if os.path.exists(LIST) else []:
        line = line.rstrip('\n')
        if line.startswith('#'):
            head = line
            if 'keep' in line:
                keep.append([line])
        elif line.strip():
            out[line.strip()] = head or '# left out'
            if keep and keep[-1][0] == head:
                keep[-1].append(line.strip())
    return keep, out


def write_list(keep, out):
    groups = collections.OrderedDict()
    for g in keep:
        groups.setdefault(g[0], []).extend(g[1:])
    kept = {f for g in keep for f in g[1:]}
    for f, head in sorted(out.items(), key=lambda x: (x[1], x[0])):
        if f not in kept:
            groups.setdefault(head, []).append(f)
    with open(LIST, 'w') as fh:
        for head, files in groups.items():
            fh.write(head + '\n' + ''.join(f + '\n' for f in sorted(set(files))))


def declared(path):
    """package, top-level type names and other top-level names declared in a source file."""
    text = open(os.path.join(SRC, path), errors='replace').read()
    m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
    pkg = m.group(1) if m else ''
    mods = r'^(?:public |internal |private |abstract |open |final |sealed |data |enum |annotation |inline |value |suspend |static )*'
    types = set(re.findall(mods + r'(?:class|interface|object|enum class|typealias|@interface|enum)\s+(\w+)', text, re.M))
    others = set(re.findall(mods + r'fun\s+(?:<[^>]*>\s*)?(?:[\w.<>?*, ]+\.)?(\w+)\s*\(', text, re.M))
    others |= set(re.findall(mods + r'(?:val|var)\s+(?:[\w.<>?*, ]+\.)?(\w+)\b', text, re.M))
    return pkg, types, others - types


_INDEX = {}


def index(f):
    """package, imported names and words of a source file (read once)."""
    if f not in _INDEX:
        text = open(os.path.join(SRC, f), errors='replace').read()
        m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
        _INDEX[f] = (m.group(1) if m else '', set(re.findall(r'^\s*import\s+([\w.]+)', text, re.M)),
                     set(re.findall(r'\w+', text)), text)
    return _INDEX[f]


def users(pkg, types, others, candidates):
    """files among candidates that import or qualify one of the names, or (same package) mention one of the types;
    a same-package use of a function is left to the compiler's next round."""
    found = set()
    names = types | others
    for f in candidates:
        fpkg, imports, words, text = index(f)
        hit = names & words
        if not hit:
            continue
        if (fpkg == pkg and hit & types) or any(pkg + '.' + n in imports or (pkg + '.' + n) in text for n in hit):
            found.add(f)
    return found


def all_sources():
    res = []
    for d, _, fs in os.walk(SRC):
        for f in fs:
            if f.endswith(('.kt', '.java')):
                res.append(os.path.relpath(os.path.join(d, f), SRC))
    return res


def main():
    keep, out = read_list()
    if '--retry' in sys.argv:
        kept = {f for g in keep for f in g[1:]}
        out = collections.OrderedDict((f, h) for f, h in out.items() if f in kept)
    srcs = set(all_sources())
    out = collections.OrderedDict((f, h) for f, h in out.items() if f in srcs or '*' in f)
    for rnd in range(1, 40):
        write_list(keep, out)
        for stale in ('com/soltedor', 'com/fenvozo', 'app', 'cc'):   # classes of left-out files must not linger
            shutil.rmtree(os.path.join(ROOT, 'target/classes', stale), ignore_errors=True)
        log = subprocess.run(MVN, shell=True, cwd=ROOT, capture_output=True, text=True).stdout
        with open(os.path.join(ROOT, 'target', f'left-out-round{rnd}.log'), 'w') as fh:
            fh.write(log)
        errs = collections.OrderedDict()
        for line in log.splitlines():
            m = ERR.search(line)
            if m and m.group(1) in srcs and m.group(1) not in out:
                errs.setdefault(m.group(1), m.group(4).strip()[:110])
        if not errs:
            if 'BUILD FAILURE' in log or 'ERROR' in log.split('BUILD')[-1][:0]:
                tail = '\n'.join(l for l in log.splitlines() if 'ERROR' in l)[:3000]
                if 'BUILD FAILURE' in log:
                    print(tail)
                    sys.exit('build fails with no file to leave out')
            print(f'round {rnd}: compiles; {len(out)} files left out')
            return
        for f, msg in errs.items():
            out[f] = '# ' + msg.replace('\n', ' ')
        # what the left-out files declare is gone too: leave out their users at once
        todo = list(errs)
        while todo:
            f = todo.pop()
            pkg, types, others = declared(f)
            for u in users(pkg, types, others, [s for s in srcs if s not in out and s not in todo]):
                out[u] = f'# uses {f}'
                todo.append(u)
        print(f'round {rnd}: {len(errs)} files with errors; {len(out)} left out', flush=True)
    sys.exit('no fixpoint')


if __name__ == '__main__':
    main()
