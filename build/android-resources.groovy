// Runs inside Maven (gmavenplus, phase generate-sources; project dependencies are already resolved).
//  1. unpacks every resolved artifact of type "aar" into target/aar/<groupId>_<artifactId>/
//  2. swaps the artifact's file for its classes.jar and marks it "added to class path", so the
//     compiler and surefire see AAR classes (transitive AARs included, e.g. Robolectric's androidx.test:monitor)
//  3. patches aapt2-only syntax in library values so Debian's aapt (v1) accepts it
//  4. runs aapt: app res + every library res -> target/resources.ap_ and R.java for the app package,
//     the extra app packages and every library package (target/generated-sources/r, added as source root)
//  5. writes com/android/tools/test_config.properties into target/test-classes for Robolectric
//  6. adds stubs/ (replacements and stand-ins for outside code) as a second source root
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def props = project.properties
File base = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aar')
File genDir = new File(target, 'generated-sources/r')
File extraRes = new File(target, 'aapt-extra/res')
File apk = new File(target, 'resources.ap_')
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File appRes = new File(base, 'src/main/res')
File appAssets = new File(base, 'src/main/assets')

def classpathHandler = new DefaultArtifactHandler('aar')
classpathHandler.extension = 'aar'
classpathHandler.language = 'java'
classpathHandler.addedToClasspath = true

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            File out = new File(dest, e.name)
            if (!out.canonicalPath.startsWith(dest.canonicalPath)) throw new IllegalStateException("bad entry ${e.name}")
            if (e.directory) { out.mkdirs() } else { out.parentFile.mkdirs(); zf.getInputStream(e).withCloseable { i -> out.withOutputStream { o -> o << i } } }
        }
    }
}

// aapt2-only constructs found in AndroidX/Material AARs that aapt v1 rejects
def patchValues = { File f ->
    String s = f.getText('UTF-8')
    String t = s
        .replaceAll(/<id name="([^"]*)"\s*\/>/, '<item type="id" name="$1"/>')           // <id/> shorthand
        .replaceAll(/<attr format="[^"]*" name="(android:[^"]*)"/, '<attr name="$1"')     // re-declared format of
        .replaceAll(/<attr name="(android:[^"]*)" format="[^"]*"/, '<attr name="$1"')     //   a framework attr
    if (t != s) f.setText(t, 'UTF-8')
}

List<File> libResDirs = []
Set<String> libPackages = new LinkedHashSet<>()
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File dir = new File(aarRoot, "${a.groupId}_${a.artifactId}")
    File aarFile = a.file
    if (aarFile.name.endsWith('.aar')) {
        if (!new File(dir, 'AndroidManifest.xml').exists()) {
            unzip(aarFile, dir)
            File res = new File(dir, 'res')
            if (res.isDirectory()) res.eachFileRecurse { f -> if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) patchValues(f) }
        }
        File classes = new File(dir, 'classes.jar')
        if (!classes.exists()) { /* resource-only AAR */ new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close() }
        a.file = classes
        a.artifactHandler = classpathHandler
        // jars bundled inside an AAR (libs/*.jar) are not handled: none of the app's AARs ship any
        if (new File(dir, 'libs').list()?.any { it.endsWith('.jar') }) log.warn("AAR ${a} has libs/*.jar that are NOT on the class path")
    }
    if (new File(dir, 'res').isDirectory()) libResDirs << new File(dir, 'res')
    File rtxt = new File(dir, 'R.txt')
    if (rtxt.exists() && rtxt.length() > 0) {
        def m = new File(dir, 'AndroidManifest.xml').getText('UTF-8') =~ /package="([^"]+)"/
        if (m.find()) libPackages << m.group(1)
    }
}

// aapt v1 does not see ids that a library layout references with @id/ before (or without) an @+id/:
// declare every id used anywhere in one extra values file.
Set<String> ids = new TreeSet<>()
(libResDirs + (appRes.isDirectory() ? [appRes] : [])).each { r ->
    r.eachFileRecurse { f -> if (f.name.endsWith('.xml')) (f.getText('UTF-8') =~ /@\+?id\/([A-Za-z0-9_]+)/).each { ids << it[1] } }
}
new File(extraRes, 'values').mkdirs()
new File(extraRes, 'values/aapt_ids.xml').setText('<resources>\n' + ids.collect { "  <item type=\"id\" name=\"$it\"/>" }.join('\n') + '\n</resources>\n', 'UTF-8')

String appPackage = props['android.package']
List<String> extra = ((props['android.extraAppPackages'] ?: '').split(/[,:\s]+/).findAll { it } + libPackages.toList()).unique() - [appPackage]
genDir.mkdirs()
List<String> cmd = [props['aapt.executable'] ?: 'aapt', 'package', '-f', '-m', '--auto-add-overlay',
                    '-M', manifest.path, '-I', props['android.frameworkRes'],
                    '-J', genDir.path, '-F', apk.path, '--custom-package', appPackage]
if (appRes.isDirectory()) cmd += ['-S', appRes.path]
libResDirs.each { cmd += ['-S', it.path] }
cmd += ['-S', extraRes.path]
if (appAssets.isDirectory()) cmd += ['-A', appAssets.path]
if (extra) cmd += ['--extra-packages', extra.join(':')]
log.info("aapt: ${libResDirs.size()} library res dirs, R for ${extra.size() + 1} packages")
log.debug(cmd.join(' '))
Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
String out = p.inputStream.getText('UTF-8')
if (p.waitFor() != 0) throw new org.apache.maven.plugin.MojoExecutionException("aapt failed:\n${out}\ncommand: ${cmd.join(' ')}")
if (out.trim()) log.debug(out)
project.addCompileSourceRoot(genDir.path)
project.addCompileSourceRoot(new File(base, 'stubs').path)

File cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def tc = new Properties()
tc['android_merged_manifest'] = manifest.absolutePath
tc['android_merged_assets'] = appAssets.absolutePath
tc['android_resource_apk'] = apk.absolutePath
tc['android_custom_package'] = appPackage
cfg.withOutputStream { tc.store(it, 'generated by build/android-resources.groovy') }
