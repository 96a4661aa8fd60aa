#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), since Maven has no Android plugin here:
- puts the classes of the AAR dependencies on the class paths (target/classes, target/test-classes);
- compiles src/main/res with the AARs' res/ through Debian's aapt into R.java and target/resources.ap_,
  and writes an R for each library package from that library's R.txt with the app's ids;
- stages src/main/java and stubs/ without the files the pom still leaves out, for kotlinc and javac;
- writes the test_config.properties that Robolectric loads the manifest and resources from.
Usage: prepare.py BASEDIR TARGETDIR "EXCLUDED FILES"
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

base, target, excluded = sys.argv[1], sys.argv[2], set(sys.argv[3].split())
APP = 'com.ddyd.nbsdbxyh'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
gen = os.path.join(target, 'generated-sources', 'android')


def aars(name):
    path = os.path.join(target, name)
    if not os.path.exists(path):
        return []
    return sorted(p for p in open(path).read().strip().split(os.pathsep) if p.endswith('.aar'))


def unpack_classes(aar, into):
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for n in jars:
            data = z.read(n)
            tmp = os.path.join(target, 'aar-tmp.jar')
            open(tmp, 'wb').write(data)
            with zipfile.ZipFile(tmp) as j:
                for e in j.namelist():
                    if e.endswith('.class') and not e.startswith('META-INF/'):
                        j.extract(e, into)
            os.remove(tmp)


def fix_res(src, dst):
    """The rewrites Debian's aapt 10 needs in newer AAR resources."""
    for root, dirs, files in os.walk(src):
        rel = os.path.relpath(root, src)
        top = rel.split(os.sep)[0]
        m = re.search(r'-v(\d+)', top)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for f in files:
            data = open(os.path.join(root, f), 'rb').read()
            if f.endswith('.xml'):
                t = data.decode('utf-8')
                t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
                t = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', t)
                t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                           r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
                t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
                # API 29's framework has no android:lStar: a private attribute takes its index (see library_r)
                t = t.replace('<attr name="android:lStar"/>', '<attr name="lStarCompat" format="float"/>')
                t = re.sub(r'\s+app:lStar="[^"]*"', '', t)
                if top.startswith('layout'):
                    t = t.replace('"@id/', '"@+id/')
                data = t.encode('utf-8')
            open(os.path.join(dst, rel, f), 'wb').write(data)


def read_symbols(path):
    syms = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return syms


def library_r(pkg, lib_txt, app_syms):
    out = {}
    for (kind, name), _ in read_symbols(lib_txt).items():
        mapped = (kind, name.replace('_android_lStar', '_lStarCompat'))
        if mapped in app_syms:
            out.setdefault(kind, []).append((name,) + app_syms[mapped])
    lines = ['package %s;' % pkg, '', 'public final class R {']
    for kind in sorted(out):
        lines.append('  public static final class %s {' % kind)
        for name, typ, value in sorted(out[kind]):
            if typ == 'int[]':
                lines.append('    public static final int[] %s = %s;' % (name, value))
            else:
                lines.append('    public static final int %s = %s;' % (name, value))
        lines.append('  }')
    lines.append('}')
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(lines) + '\n')


def stage():
    """Copies the sources that compile into target/staged-src, keeping unchanged files' times."""
    staged = os.path.join(target, 'staged-src')
    want = {}
    for root_dir, prefix in ((os.path.join(base, 'src', 'main', 'java'), ''), (os.path.join(base, 'stubs'), None)):
        for root, dirs, files in os.walk(root_dir):
            for f in files:
                if not (f.endswith('.java') or f.endswith('.kt')):
                    continue
                p = os.path.join(root, f)
                rel = os.path.relpath(p, root_dir)
                if prefix is not None and rel in excluded:
                    continue
                want[rel] = p
    for root, dirs, files in os.walk(staged):
        for f in files:
            p = os.path.join(root, f)
            if os.path.relpath(p, staged) not in want:
                os.remove(p)
    for rel, p in want.items():
        d = os.path.join(staged, rel)
        if not os.path.exists(d) or open(d, 'rb').read() != open(p, 'rb').read():
            os.makedirs(os.path.dirname(d), exist_ok=True)
            shutil.copy2(p, d)


def main():
    classes = os.path.join(target, 'classes')
    test_classes = os.path.join(target, 'test-classes')
    main_aars, test_aars = aars('aars-main.txt'), aars('aars-test.txt')
    stamp = hashlib.sha1('\n'.join(main_aars + ['--'] + test_aars).encode()).hexdigest()
    stamp_file = os.path.join(target, 'aar-stamp')
    fresh = not os.path.exists(stamp_file) or open(stamp_file).read() != stamp
    libs = []
    for aar in main_aars:
        name = os.path.basename(aar)[:-4]
        out = os.path.join(target, 'aar', name)
        if fresh or not os.path.isdir(out):
            shutil.rmtree(out, ignore_errors=True)
            os.makedirs(out)
            with zipfile.ZipFile(aar) as z:
                for n in z.namelist():
                    if n.startswith('res/') or n in ('R.txt', 'AndroidManifest.xml'):
                        z.extract(n, os.path.join(out, 'raw'))
            if os.path.isdir(os.path.join(out, 'raw', 'res')):
                fix_res(os.path.join(out, 'raw', 'res'), os.path.join(out, 'res'))
        if fresh:
            unpack_classes(aar, classes)
        manifest = os.path.join(out, 'raw', 'AndroidManifest.xml')
        pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1) if os.path.exists(manifest) else None
        libs.append((pkg, os.path.join(out, 'res'), os.path.join(out, 'raw', 'R.txt')))
    if fresh:
        for aar in test_aars:
            unpack_classes(aar, test_classes)
        open(stamp_file, 'w').write(stamp)

    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'),
           '-S', os.path.join(base, 'src', 'main', 'res')]
    for pkg, res, _ in libs:
        if os.path.isdir(res) and os.listdir(res):
            cmd += ['-S', res]
    assets = os.path.join(base, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-J', gen, '-F', os.path.join(target, 'resources.ap_'),
            '--output-text-symbols', target]
    subprocess.run(cmd, check=True)
    app_syms = read_symbols(os.path.join(target, 'R.txt'))
    done = {APP}
    for pkg, res, txt in libs:
        if pkg and pkg not in done and os.path.exists(txt) and os.path.getsize(txt) > 0:
            library_r(pkg, txt, app_syms)
            done.add(pkg)

    stage()

    cfg = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
            os.path.join(base, 'src', 'main', 'AndroidManifest.xml'), os.path.join(target, 'resources.ap_'), APP))


main()
