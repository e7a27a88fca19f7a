/*
 * Supplies a shared-plugin source whose plugin is an installed .nbm file, named after the provider
 * name each subclass returns. getPlugin finds that file and the owning module once. The
 * description it returns then reads the name, version and file contents from those two values when
 * asked.
 */
package de.com.zalsara.provider;

import de.janitza.pasw.sharedplugins.api.exceptions.PluginException;
import de.janitza.pasw.sharedplugins.api.nbm.INbmFileDescription;
import de.janitza.pasw.sharedplugins.api.provider.ISharedPluginSourceProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import org.openide.modules.InstalledFileLocator;
import org.openide.modules.ModuleInfo;
import org.openide.modules.Modules;

public abstract class AbstractPluginProvider implements ISharedPluginSourceProvider {

    /**
     * Used both as the file name de.com/<name>.nbm and as the suffix of the description's unique
     * name.
     */
    protected abstract String getUniqueProviderName();
    
    @Override
    public INbmFileDescription getPlugin() {
        final InstalledFileLocator fileLocator = InstalledFileLocator.getDefault(); 
        // No code name base is given, and localized variants of the file are not searched.
        File result = fileLocator.locate("de.com/" + getUniqueProviderName() + ".nbm", "", false);
        // The owner is looked up from this base class, so every subclass reports the same module
        // code name and versions.
        final ModuleInfo ownerOf = Modules.getDefault().ownerOf(AbstractPluginProvider.class);
        return new INbmFileDescription() {            
            @Override
            public String getUniqueName() {
                return ownerOf.getCodeName() + "-" + getUniqueProviderName();
            }
            @Override public String getVersion()
            {
                String specVer = ownerOf.getSpecificationVersion().toString();
                // Example: spec 1.2 with implementation 1.2 gives 1.2; with a differing
                // implementation and build version B it gives 1.2-B.
                if (ownerOf.getImplementationVersion().equals(specVer))
                {
                    return specVer;
                }
                else
                {
                    return String.format("%s-%s", specVer, ownerOf.getBuildVersion());
                }
            }

            @Override public InputStream getPlugin() throws PluginException
            {
                try {
                    // Each call opens a new stream on the located file, which the caller must
                    // close.
                    return new FileInputStream(result);
                } catch (FileNotFoundException ex) {
                    throw new PluginException("Load of nbm", ex);
                }
            }

            @Override public byte[] getMd5() throws PluginException
            {
                return null;
            }
        };
    }
}
