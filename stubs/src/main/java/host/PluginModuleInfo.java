/*
 * Stand-in for the host's module system (not the host's code): the module description of the
 * plug-in, read from the module manifest at the class-path root that holds the plug-in's classes
 * (in this build the root of this stand-in too). It owns the classes loaded from that root.
 */
package host;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.CodeSource;
import java.util.Collections;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import org.openide.modules.Dependency;
import org.openide.modules.ModuleInfo;
import org.openide.modules.SpecificationVersion;

public class PluginModuleInfo extends ModuleInfo {

    private final URL m_Root;
    private final Attributes m_Attributes;

    public PluginModuleInfo() throws IOException {
        m_Root = PluginModuleInfo.class.getProtectionDomain().getCodeSource().getLocation();
        Manifest manifest;
        // a folder root and a jar root both give the manifest under this name
        URL url = new URL(m_Root.getPath().endsWith(".jar") ? "jar:" + m_Root + "!/META-INF/MANIFEST.MF" : m_Root + "META-INF/MANIFEST.MF");
        try (InputStream in = url.openStream()) {
            manifest = new Manifest(in);
        }
        m_Attributes = manifest.getMainAttributes();
    }

    @Override
    public String getCodeNameBase() {
        return getCodeName().split("/")[0];
    }

    @Override
    public int getCodeNameRelease() {
        String[] parts = getCodeName().split("/");
        return parts.length > 1 ? Integer.parseInt(parts[1]) : -1;
    }

    @Override
    public String getCodeName() {
        return m_Attributes.getValue("OpenIDE-Module");
    }

    @Override
    public SpecificationVersion getSpecificationVersion() {
        return new SpecificationVersion(m_Attributes.getValue("OpenIDE-Module-Specification-Version"));
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Object getAttribute(String name) {
        return m_Attributes.getValue(name);
    }

    @Override
    public Object getLocalizedAttribute(String name) {
        return getAttribute(name);
    }

    @Override
    public Set<Dependency> getDependencies() {
        return Collections.emptySet();
    }

    @Override
    public boolean owns(Class<?> clazz) {
        CodeSource source = clazz.getProtectionDomain().getCodeSource();
        return source != null && m_Root.equals(source.getLocation());
    }
}
