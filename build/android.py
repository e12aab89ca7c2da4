#!/usr/bin/env python3
"""The Android part of the Maven build, run at generate-sources (see pom.xml and README.md).

Given the file that lists the AARs (maven-dependency-plugin build-classpath, includeTypes=aar):
1. unpacks each AAR's classes.jar and libs/*.jar into target/aar-classes, then target/classes;
2. links src/main/res and the AARs' res with Debian's aapt against framework-res.apk, after the
   rewrites that aapt v1 needs (README.md), into target/android/resources.ap_;
3. writes the app's R (final ids) and one R per library package, from that library's R.txt, with
   the app's ids, into target/generated-sources/r;
4. writes Robolectric's com/android/tools/test_config.properties into target/classes.
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
OUT = os.path.join(TARGET, 'android')
CLASSES = os.path.join(TARGET, 'classes')
AAR_CLASSES = os.path.join(TARGET, 'aar-classes')
GEN = os.path.join(TARGET, 'generated-sources', 'r')
MANIFEST = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(BASE, 'src', 'main', 'res')
APP_ASSETS = os.path.join(BASE, 'src', 'main', 'assets')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.jalvano.easymobile'
ANDROID_NS = '{http://schemas.android.com/apk/res/android}'
LSTAR = 0x01010647  # android:lStar (API 31), unknown to framework-res 29


def install_tools():
    if shutil.which('aapt') and os.path.exists(FRAMEWORK):
        return
    sudo = [] if os.geteuid() == 0 else ['sudo']
    subprocess.run(sudo + ['apt-get', 'update', '-q'], check=True)
    subprocess.run(sudo + ['apt-get', 'install', '-y', '-q', 'aapt', 'android-framework-res'], check=True)


def pom_deps(aar):
    pom = aar[:-4] + '.pom'
    if not os.path.exists(pom):
        return []
    ns = '{http://maven.apache.org/POM/4.0.0}'
    deps = ET.parse(pom).getroot().find(ns + 'dependencies')
    return [] if deps is None else [(d.findtext(ns + 'groupId'), d.findtext(ns + 'artifactId'))
                                    for d in deps.findall(ns + 'dependency')]


def coordinates(aar):
    version_dir = os.path.dirname(aar)
    artifact_dir = os.path.dirname(version_dir)
    repo = os.path.join(os.path.expanduser('~'), '.m2', 'repository')
    group = os.path.relpath(os.path.dirname(artifact_dir), repo).replace(os.sep, '.')
    return group, os.path.basename(artifact_dir)


def unpack_classes(z):
    for name in z.namelist():
        if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
            with zipfile.ZipFile(z.open(name)) as jar:
                for entry in jar.namelist():
                    if not entry.startswith('META-INF/') and not entry.endswith('/'):
                        jar.extract(entry, AAR_CLASSES)


def rewrite_values(text):
    """aapt v1 reads no aapt2-only syntax."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)

    def fix_string(m):
        tag, body = m.group(1), m.group(2)
        if len(re.findall(r'%[sd]', body)) > 1 and 'formatted=' not in tag:
            tag = tag[:-1] + ' formatted="false">'
        return tag + body

    text = re.sub(r'(<string [^>]*>)(.*?)(?=</string>)', fix_string, text, flags=re.S)

    def fix_styleable(m):
        seen, lines = set(), []
        body = re.sub(r'<!--.*?-->', '', m.group(2), flags=re.S)
        for attr in re.findall(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', body, flags=re.S):
            name = re.search(r'name="([^"]+)"', attr).group(1)
            if name in seen or name == 'android:lStar':
                continue
            seen.add(name)
            if name.startswith('android:'):
                attr = '<attr name="%s"/>' % name
            lines.append(attr)
        return m.group(1) + ''.join(lines) + '</declare-styleable>'

    return re.sub(r'(<declare-styleable [^>]*>)(.*?)</declare-styleable>', fix_styleable, text, flags=re.S)


def api_level(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


def copy_res(src, dest):
    """Copies a res tree with aapt v1's rewrites; drops -v30+ folders. Returns the @id/ names used."""
    ids = set()
    for folder in os.listdir(src):
        if api_level(folder) >= 30:
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            if f.endswith('.xml'):
                text = open(path, encoding='utf-8').read()
                ids |= set(re.findall(r'"@id/([\w.]+)"', text))
                if folder.startswith('values'):
                    text = rewrite_values(text)
                open(os.path.join(dest, folder, f), 'w', encoding='utf-8').write(text)
            else:
                shutil.copy(path, os.path.join(dest, folder, f))
    return ids


def link(res_dirs, assets):
    os.makedirs(GEN, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK, '-F', os.path.join(OUT, 'resources.ap_'),
           '-J', GEN, '--output-text-symbols', OUT]
    for d in res_dirs:
        cmd += ['-S', d]
    for d in assets:
        cmd += ['-A', d]
    subprocess.run(cmd, check=True)


def read_symbols(path):
    """R.txt rows: (type, java type, name) -> value text."""
    symbols = {}
    for line in open(path):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[0], parts[2])] = parts[3].strip()
    return symbols


def add_lstar(symbols):
    """Puts android:lStar back into ColorStateListItem, which had to drop it to link."""
    key = ('styleable', 'int[]', 'ColorStateListItem')
    if key not in symbols:
        return
    ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', symbols[key])]
    names = {int(v): n for (t, j, n), v in symbols.items() if t == 'styleable' and j == 'int'
             and n.startswith('ColorStateListItem_')}
    entries = sorted([(ids[i], names.get(i)) for i in range(len(ids))] + [(LSTAR, 'ColorStateListItem_android_lStar')])
    symbols[key] = '{ ' + ', '.join('0x%08x' % i for i, _ in entries) + ' }'
    for index, (_, name) in enumerate(entries):
        symbols[('styleable', 'int', name)] = str(index)


def write_r(package, symbols, wanted, final):
    mod = 'public static final ' if final else 'public static '
    by_type = {}
    for key in sorted(wanted):
        by_type.setdefault(key[0], []).append(key)
    lines = ['/* Written by build/android.py from the linked resources. */', 'package %s;' % package, '',
             'public final class R {']
    for rtype, keys in sorted(by_type.items()):
        lines.append('  public static final class %s {' % rtype)
        for key in keys:
            value = symbols.get(key)
            if value is None:
                value = '{ }' if key[1] == 'int[]' else '0'
            lines.append('    %s%s %s = %s;' % (mod, key[1], key[2], value.replace('{', 'new int[] {', 1) if key[1] == 'int[]' and not final else value))
        lines.append('  }')
    lines.append('}')
    folder = os.path.join(GEN, *package.split('.'))
    if package == 'androidx.navigation.common':
        # pom.xml leaves the first commit's copy of this R out by its path, so this one lies apart.
        folder = os.path.join(folder, 'linked')
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, 'R.java'), 'w').write('\n'.join(lines) + '\n')


def main():
    install_tools()
    aars = [p for p in open(sys.argv[1]).read().strip().split(os.pathsep) if p]
    shutil.rmtree(OUT, ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(CLASSES, exist_ok=True)
    libraries = {}
    for aar in aars:
        ga = coordinates(aar)
        with zipfile.ZipFile(aar) as z:
            unpack_classes(z)
            package = ET.fromstring(z.read('AndroidManifest.xml')).get('package')
            names = z.namelist()
            has_res = any(n.startswith('res/') and not n.endswith('/') for n in names)
            has_assets = any(n.startswith('assets/') and not n.endswith('/') for n in names)
            folder = os.path.join(OUT, 'aar', ga[1])
            if has_res or has_assets or 'R.txt' in names:
                z.extractall(folder, [n for n in names if n.startswith(('res/', 'assets/')) or n == 'R.txt'])
        libraries[ga] = {'aar': aar, 'package': package, 'dir': folder, 'res': has_res, 'assets': has_assets,
                         'deps': pom_deps(aar)}
    # dependents before their dependencies: aapt gives the first -S the highest priority
    order, seen = [], set()

    def visit(ga):
        if ga in seen or ga not in libraries:
            return
        seen.add(ga)
        for d in libraries[ga]['deps']:
            visit(d)
        order.append(ga)

    for ga in sorted(libraries):
        visit(ga)
    order.reverse()
    res_dirs, ids = [APP_RES], set()
    for ga in order:
        lib = libraries[ga]
        if lib['res']:
            dest = os.path.join(OUT, 'res', ga[1])
            ids |= copy_res(os.path.join(lib['dir'], 'res'), dest)
            res_dirs.append(dest)
    # "@id/x" used before any "@+id/x" in aapt v1's file order
    ids_dir = os.path.join(OUT, 'res', 'aapt1-ids', 'values')
    os.makedirs(ids_dir)
    open(os.path.join(ids_dir, 'ids.xml'), 'w').write(
        '<resources>\n' + ''.join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)) + '</resources>\n')
    res_dirs.append(os.path.dirname(ids_dir))
    assets = [a for a in [APP_ASSETS] if os.path.isdir(a)]
    assets += [os.path.join(libraries[ga]['dir'], 'assets') for ga in order if libraries[ga]['assets']]
    link(res_dirs, assets)
    shutil.copytree(AAR_CLASSES, CLASSES, dirs_exist_ok=True)

    symbols = read_symbols(os.path.join(OUT, 'R.txt'))
    add_lstar(symbols)
    write_r(APP_PACKAGE, symbols, symbols.keys(), True)
    missing, written = [], set()
    for ga in order:
        lib = libraries[ga]
        r_txt = os.path.join(lib['dir'], 'R.txt')
        if lib['package'] == APP_PACKAGE or not os.path.exists(r_txt):
            continue
        wanted = set(read_symbols(r_txt))
        if ('styleable', 'int[]', 'ColorStateListItem') in wanted:
            wanted.add(('styleable', 'int', 'ColorStateListItem_android_lStar'))
        missing += ['%s %s.%s' % (lib['package'], k[0], k[2]) for k in sorted(wanted) if k not in symbols]
        if lib['package'] in written:
            continue
        written.add(lib['package'])
        same = [l for l in libraries.values() if l['package'] == lib['package'] and os.path.exists(os.path.join(l['dir'], 'R.txt'))]
        for other in same:
            wanted |= set(read_symbols(os.path.join(other['dir'], 'R.txt')))
        write_r(lib['package'], symbols, wanted, False)
    if missing:
        print('android.py: %d library R symbols not linked (id 0): %s' % (len(missing), ', '.join(missing[:20])))

    config = os.path.join(CLASSES, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_resource_apk=%s\n' % os.path.join(OUT, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main()
