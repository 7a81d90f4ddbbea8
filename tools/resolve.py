#!/usr/bin/env python3
"""Resolve Android (AAR) dependencies the way Gradle would (highest version wins, the type taken
from each dependency's own POM <packaging>), fetching POMs with `mvn` only, and print a flat
Maven <dependencies> block (every entry with its real type and a * exclusion).

usage: resolve.py [--pin g:a:v ...] [--drop g:a ...] g:a:v [g:a:v ...]
       (--pin forces a version; --drop leaves an artifact out of the output, e.g. one you declare yourself)
       resolve.py --list ...                                  (g:a:v:type lines instead of XML)
"""
import os, re, subprocess, sys, tempfile

REPO = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
SKIP_SCOPES = {"test", "provided", "system", "import"}


def vkey(v):
    out = []
    for part in re.split(r"[.\-]", v):
        m = re.match(r"^(\d+)$", part)
        if m:
            out.append((2, int(part), ""))
        else:
            m = re.match(r"^(alpha|beta|rc|m)(\d*)$", part.lower())
            rank = {"m": 0, "alpha": 0, "beta": 1, "rc": 2}
            if m:
                out.append((1, rank[m.group(1)] * 1000 + int(m.group(2) or 0), ""))
            else:
                out.append((1, 5000, part))
    return out + [(1.5, 0, "")]  # release > its pre-releases


def pom_path(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")


def fetch(gavs, kind="pom"):
    """Resolve artifacts (no transitives) in one mvn run."""
    missing = [x for x in gavs if kind != "pom" or not os.path.exists(pom_path(*x[:3]))]
    if not missing:
        return
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>{t if kind != 'pom' else 'pom'}</type>"
        "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
        "</dependency>" for (g, a, v, *rest) in missing for t in [rest[0] if rest else "pom"])
    d = tempfile.mkdtemp(prefix="resolve-")
    with open(os.path.join(d, "pom.xml"), "w") as f:
        f.write(f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>x</groupId><artifactId>x</artifactId><version>1</version><packaging>pom</packaging>
<dependencies>{deps}</dependencies></project>""")
    r = subprocess.run(["mvn", "-B", "-q", "dependency:resolve", "-Dmaven.repo.local=" + REPO],
                       cwd=d, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout[-3000:])


_props_cache = {}


def read_pom(g, a, v):
    s = open(pom_path(g, a, v), encoding="utf-8").read()
    s = re.sub(r"<!--.*?-->", "", s, flags=re.S)
    parent = re.search(r"<parent>(.*?)</parent>", s, re.S)
    props, managed = {}, {}
    if parent:
        pg = re.search(r"<groupId>(.*?)</groupId>", parent.group(1)).group(1)
        pa = re.search(r"<artifactId>(.*?)</artifactId>", parent.group(1)).group(1)
        pv = re.search(r"<version>(.*?)</version>", parent.group(1)).group(1)
        fetch([(pg, pa, pv)])
        if os.path.exists(pom_path(pg, pa, pv)):
            pp, pm, _, _ = read_pom(pg, pa, pv)
            props.update(pp); managed.update(pm)
        props["project.parent.version"] = pv
    props.update({"project.version": v, "project.groupId": g, "version": v, "pom.version": v})
    pr = re.search(r"<properties>(.*?)</properties>", s, re.S)
    if pr:
        for k, val in re.findall(r"<([\w.\-]+)>([^<]*)</\1>", pr.group(1)):
            props[k] = val.strip()
    sub = lambda x: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), x or "")
    dm = re.search(r"<dependencyManagement>(.*?)</dependencyManagement>", s, re.S)
    if dm:
        for d in re.findall(r"<dependency>(.*?)</dependency>", dm.group(1), re.S):
            get = lambda t: (re.search(f"<{t}>(.*?)</{t}>", d, re.S) or [None, ""])[1].strip()
            managed[(sub(get("groupId")), sub(get("artifactId")))] = sub(get("version"))
    body = re.sub(r"<dependencyManagement>.*?</dependencyManagement>", "", s, flags=re.S)
    body = re.sub(r"<build>.*?</build>", "", body, flags=re.S)
    body = re.sub(r"<profiles>.*?</profiles>", "", body, flags=re.S)
    deps = []
    for d in re.findall(r"<dependency>(.*?)</dependency>", body, re.S):
        get = lambda t: (re.search(f"<{t}>(.*?)</{t}>", d, re.S) or [None, ""])[1].strip()
        if get("scope") in SKIP_SCOPES or get("optional") == "true":
            continue
        dg, da = sub(get("groupId")), sub(get("artifactId"))
        dv = sub(get("version")) or managed.get((dg, da), "")
        dv = dv.strip("[]()").split(",")[0]
        deps.append((dg, da, dv, get("type") or "", get("classifier")))
    pk = re.search(r"<packaging>(.*?)</packaging>", re.sub(r"<parent>.*?</parent>", "", s, flags=re.S))
    return props, managed, (pk.group(1).strip() if pk else "jar"), deps


def resolve(top, pins):
    selected = {}
    for _ in range(30):
        edges = list(top)
        fetch([(g, a, v) for (g, a), v in selected.items()])
        info = {}
        for (g, a), v in selected.items():
            if os.path.exists(pom_path(g, a, v)):
                info[(g, a)] = read_pom(g, a, v)
                edges += [(dg, da, dv) for dg, da, dv, _, _ in info[(g, a)][3] if dv]
        new = {}
        for g, a, v in edges:
            cur = new.get((g, a))
            if cur is None or vkey(v) > vkey(cur):
                new[(g, a)] = v
        new.update(pins)
        if new == selected:
            return selected, info
        selected = new
    raise SystemExit("no fixpoint")


def main(argv):
    pins, top, as_list, drop = {}, [], False, set()
    it = iter(argv)
    for x in it:
        if x == "--pin":
            g, a, v = next(it).split(":"); pins[(g, a)] = v
        elif x == "--drop":
            drop.add(tuple(next(it).split(":")))
        elif x == "--list":
            as_list = True
        else:
            g, a, v = x.split(":"); top.append((g, a, v))
    selected, info = resolve(top, pins)
    # dependents before their dependencies (aapt: the first -S wins), otherwise alphabetical
    deps_of = {ga: sorted({(dg, da) for dg, da, dv, _, _ in info[ga][3] if (dg, da) in selected})
               for ga in selected if ga in info}
    order, seen = [], set()

    def visit(ga):
        if ga in seen:
            return
        seen.add(ga)
        for d in deps_of.get(ga, []):
            visit(d)
        order.append(ga)
    for ga in sorted(selected):
        visit(ga)
    order.reverse()
    rows = []
    for (g, a) in order:
        v = selected[(g, a)]
        if (g, a) in drop:
            continue
        pk = info[(g, a)][2] if (g, a) in info else "?"
        t = "aar" if pk == "aar" else ("pom" if pk == "pom" else "jar")
        rows.append((g, a, v, t))
    if as_list:
        for r in rows:
            print(":".join(r))
        return
    for g, a, v, t in rows:
        tt = "" if t == "jar" else f"<type>{t}</type>"
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{tt}"
              "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")


if __name__ == "__main__":
    main(sys.argv[1:])
