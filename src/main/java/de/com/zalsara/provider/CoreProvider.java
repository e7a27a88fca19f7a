/*
 * Provider whose plugin is the installed file de.com/hore-core.nbm.
 */
package de.com.zalsara.provider;

public class CoreProvider extends AbstractPluginProvider {

    private static final String UNIQUE_NAME = "hore-core";

    @Override
    protected String getUniqueProviderName() {
        return UNIQUE_NAME;
    }
    
}
