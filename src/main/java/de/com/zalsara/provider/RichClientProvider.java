/*
 * Provider whose plugin is the installed file de.com/hore-richclient.nbm.
 */
package de.com.zalsara.provider;

public class RichClientProvider extends AbstractPluginProvider{

    private static final String UNIQUE_NAME = "hore-richclient";

    @Override
    protected String getUniqueProviderName() {
        return UNIQUE_NAME;
    }
    
}
