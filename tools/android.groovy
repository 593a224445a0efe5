// Build step run by gmavenplus at `initialize` (see pom.xml):
//  1. puts the classes of every AAR dependency on Maven's class paths (Maven leaves AARs off);
//  2. links the app's res/ with the libraries' resources by Debian's aapt into the resource
//     package Robolectric loads, making the libraries' R classes, keeping the ids of the app's
//     own R.java (which stays the app's R) and failing when aapt gives any other id;
//  3. writes Robolectric's test_config.properties.
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
// kapt reads a copy of the sources without the hand-kept Hilt/Dagger files (see pom.xml).
project.compileSourceRoots.remove(project.build.sourceDirectory)
def aarDir = new File(target, 'aar')
aarDir.mkdirs()

def unzip = { File zip, File dir ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { ZipEntry e ->
            def out = new File(dir, e.name)
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { os -> os << z.getInputStream(e) }
        }
    }
}

// 1. AAR classes ------------------------------------------------------------------------------
def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
def libraries = []   // [res dir, manifest package] in the pom's order
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarDir, "${a.groupId}_${a.artifactId}_${a.version}")
    if (!new File(dir, 'AndroidManifest.xml').exists()) unzip(a.file, dir)
    def jar = new File(dir, 'classes.jar')
    def libs = new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: []
    if (!jar.exists() || libs) {
        def merged = new File(dir, 'all-classes.jar')
        if (!merged.exists()) {
            def names = [] as Set
            new ZipOutputStream(merged.newOutputStream()).withCloseable { out ->
                ([jar] + libs).findAll { it.exists() }.each { f ->
                    new ZipFile(f).withCloseable { z ->
                        z.entries().findAll { !it.directory && names.add(it.name) }.each { e ->
                            out.putNextEntry(new ZipEntry(e.name))
                            out << z.getInputStream(e)
                            out.closeEntry()
                        }
                    }
                }
            }
        }
        jar = merged
    }
    a.file = jar
    a.artifactHandler = handler
    def res = new File(dir, 'res')
    def rTxt = new File(dir, 'R.txt')
    if (res.directory && rTxt.exists() && rTxt.length() > 0) {
        def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
        libraries << [res, pkg, "${a.artifactId}"]
    }
}

// 2. Resources --------------------------------------------------------------------------------
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def rOut = new File(target, 'generated-sources/r')
project.addCompileSourceRoot(rOut.path)
if (!manifest.exists()) return
def appPackage = (manifest.text =~ /package="([^"]+)"/)[0][1]
def appRes = new File(base, 'src/main/res')
def framework = new File('/usr/share/android-framework-res/framework-res.apk')
if (!framework.exists()) throw new IllegalStateException("$framework is missing: apt-get install aapt android-framework-res")

def run = { List cmd ->
    def p = cmd.collect { it.toString() }.execute()
    def err = new StringBuilder()
    p.consumeProcessOutput(new StringBuilder(), err)
    if (p.waitFor() != 0) throw new IllegalStateException("${cmd.join(' ')}\n$err")
}

// aapt 1 predates some of what current AndroidX resources hold: copies of them are brought to
// a form it reads, with the same meaning.
def fixedRes = new File(target, 'aar-res')
def fixedDirs = libraries.collect { res, pkg, name ->
    def out = new File(fixedRes, name)
    if (out.exists()) return out
    def macros = [:]
    res.eachFileRecurse { f ->
        if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values'))
            (f.text =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { macros[it[1]] = it[2].trim() }
    }
    res.eachDir { d ->
        def v = (d.name =~ /-v(\d+)/)
        if (v.find() && (v.group(1) as int) > 29) return
        d.eachFile { f ->
            def dest = new File(out, "${d.name}/${f.name}")
            dest.parentFile.mkdirs()
            if (!f.name.endsWith('.xml')) { dest.bytes = f.bytes; return }
            def text = f.getText('UTF-8')
            macros.each { k, val -> text = text.replace("@macro/$k", val) }
            if (d.name.startsWith('values')) {
                text = text.replaceAll(/(?s)<macro name="[^"]+">.*?<\/macro>/, '')
                text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                text = text.replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/,
                        '<item type="dimen" format="fraction" name="$1">$2</item>')
                text = text.replaceAll(/(?s)<declare-styleable[^>]*>.*?<\/declare-styleable>/) { String s ->
                    def seen = [] as Set
                    s = s.replaceAll(/<attr\b[^>]*name="android:[^>]*>/) { String t -> t.replaceAll(/\sformat="[^"]*"/, '') }
                    s.replaceAll(/(?s)<attr name="([^"]+)"[^>]*?(\/>|>.*?<\/attr>)/) { all, n, rest ->
                        seen.add(n) ? all : ''
                    }
                }
            } else {
                text = text.replace('"@id/', '"@+id/')
            }
            dest.setText(text, 'UTF-8')
        }
    }
    out
}

// The app's R.java keeps its ids: each resource that res/ defines is pinned by a <public>.
def rJava = new File(base, "src/main/java/${appPackage.replace('.', '/')}/R.java")
def kept = [:]   // "type/name" -> id
def type = null
rJava.eachLine { line ->
    def c = (line =~ /class (\w+)/)
    if (c.find()) type = c.group(1)
    def f = (line =~ /int (\w+) = (\d+);/)
    if (f.find()) kept["$type/${f.group(1)}".toString()] = f.group(2) as long
}
def defined = [] as Set  // "type/name" that res/ defines, names as in R
if (appRes.directory) appRes.eachDir { d ->
    if (d.name.startsWith('values')) {
        d.eachFileMatch(~/.*\.xml/) { f ->
            (f.text =~ /<(string|color|dimen|bool|style|item type="(\w+)")[^>]*\sname="([^"]+)"/).each {
                defined << "${it[2] ?: it[1]}/${it[3].replace('.', '_')}".toString()
            }
        }
    } else {
        def t = d.name.split('-')[0]
        d.eachFile { f -> defined << "$t/${f.name.takeWhile { it != '.' }}".toString() }
        if (t == 'layout' || t == 'menu' || t == 'xml')
            d.eachFile { f -> (f.text =~ /"@\+id\/(\w+)"/).each { defined << "id/${it[1]}".toString() } }
    }
}
def publicRes = new File(target, 'public-res/values')
publicRes.mkdirs()
def styles = [:]
if (appRes.directory) appRes.eachDirMatch(~/values.*/) { d ->
    d.eachFileMatch(~/.*\.xml/) { f -> (f.text =~ /<style\s+name="([^"]+)"/).each { styles[it[1].replace('.', '_')] = it[1] } }
}
new File(publicRes, 'ids.xml').text = '<resources>\n' + kept.keySet().findAll { it.startsWith('id/') }
        .collect { "  <item type=\"id\" name=\"${it.substring(3)}\"/>" }.join('\n') + '\n</resources>\n'
new File(publicRes, 'public.xml').text = '<resources>\n' + kept.findAll { k, v -> k.startsWith('id/') || k in defined }
        .collect { k, v ->
            def (t, n) = k.split('/')
            "  <public type=\"$t\" name=\"${t == 'style' ? styles[n] : n}\" id=\"0x${Long.toHexString(v)}\"/>"
        }.join('\n') + '\n</resources>\n'

// android:lStar (core >= 1.7) is newer than Debian's framework-res: a tiny package gives its id.
def lStar = new File(target, 'lstar')
def lStarApk = new File(target, 'lstar.apk')
if (!lStarApk.exists()) {
    new File(lStar, 'res/values').mkdirs()
    new File(lStar, 'AndroidManifest.xml').text = '<manifest package="android"/>\n'
    new File(lStar, 'res/values/values.xml').text = '<resources><attr name="lStar" format="float"/>' +
            '<public type="attr" name="lStar" id="0x01010647"/></resources>\n'
    run(['aapt', 'package', '-f', '-x', '-M', new File(lStar, 'AndroidManifest.xml'), '-S', new File(lStar, 'res'),
         '-I', framework, '-F', lStarApk])
}

def sdk = { n -> ((manifest.text =~ /android:${n}SdkVersion="(\d+)"/) ?: [[0, '34']])[0][1] }
rOut.deleteDir()
rOut.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest]
if (appRes.directory) cmd += ['-S', appRes]
cmd += ['-S', publicRes.parentFile]
fixedDirs.each { cmd += ['-S', it] }
cmd += ['-I', framework, '-I', lStarApk, '--min-sdk-version', sdk('min'), '--target-sdk-version', sdk('target'),
        '-J', rOut, '-F', apk]
def extra = libraries.collect { it[1] }.unique() - appPackage
if (extra) cmd += ['--extra-packages', extra.join(':')]
run(cmd)

// The app's R is the hand-kept R.java: aapt's copy is compared with it and dropped.
def generated = new File(rOut, "${appPackage.replace('.', '/')}/R.java")
def wrong = []
type = null
generated.eachLine { line ->
    def c = (line =~ /class (\w+)/)
    if (c.find()) type = c.group(1)
    def f = (line =~ /int (\w+)=0x([0-9a-f]+);/)
    if (f.find()) {
        def k = "$type/${f.group(1)}".toString()
        def id = Long.parseLong(f.group(2), 16)
        if (kept.containsKey(k) && kept[k] != id) wrong << "$k: R.java ${kept[k]}, aapt $id"
    }
}
if (wrong) throw new IllegalStateException("aapt ids differ from R.java:\n" + wrong.join('\n'))
generated.delete()

// 3. Robolectric's configuration --------------------------------------------------------------
def assets = new File(base, 'src/main/assets')
def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_merged_assets=${assets.absolutePath}
android_custom_package=$appPackage
"""
