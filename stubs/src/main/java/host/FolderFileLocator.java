/*
 * Stand-in for the host's locator of installed files (not the host's code): names resolve under
 * the installation folder that the system property host.install.dir gives (default: the working
 * folder).
 */
package host;

import java.io.File;

import org.openide.modules.InstalledFileLocator;

public class FolderFileLocator extends InstalledFileLocator {

    @Override
    public File locate(String relativePath, String codeNameBase, boolean localized) {
        File file = new File(System.getProperty("host.install.dir", "."), relativePath);
        return file.exists() ? file : null;
    }
}
