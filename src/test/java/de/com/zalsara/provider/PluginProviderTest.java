/*
 * Builds an installation folder holding two plugin files under de.com and points host.install.dir
 * at it. It then checks that every ISharedPluginSourceProvider found by Lookup reports version 1.0
 * and streams its file's bytes.
 */
package de.com.zalsara.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import de.janitza.pasw.sharedplugins.api.nbm.INbmFileDescription;
import de.janitza.pasw.sharedplugins.api.provider.ISharedPluginSourceProvider;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.openide.util.Lookup;

class PluginProviderTest {

    @Test
    void providersDescribeAndStreamTheirInstalledFiles(@TempDir Path installation) throws Exception {
        Files.createDirectories(installation.resolve("de.com"));
        Files.write(installation.resolve("de.com/hore-core.nbm"), new byte[]{1, 2, 3});
        Files.write(installation.resolve("de.com/hore-richclient.nbm"), new byte[]{4, 5});
        // A JVM-wide property, set before the lookup, so the providers read from this folder; it
        // stays set after the test.
        System.setProperty("host.install.dir", installation.toString());

        // TreeMap sorts the unique names, so the key string below does not depend on the order
        // lookupAll returns.
        Map<String, byte[]> files = new TreeMap<>();
        for (ISharedPluginSourceProvider provider : Lookup.getDefault().lookupAll(ISharedPluginSourceProvider.class)) {
            INbmFileDescription plugin = provider.getPlugin();
            assertEquals("1.0", plugin.getVersion());
            // try-with-resources closes each plugin stream after reading.
            try (InputStream in = plugin.getPlugin()) {
                files.put(plugin.getUniqueName(), in.readAllBytes());
            }
        }
        // Exactly two providers are expected; the file hore-core.nbm belongs to the unique name
        // de.com.zalsara.hore-hore-core.
        assertEquals("[de.com.zalsara.hore-hore-core, de.com.zalsara.hore-hore-richclient]", files.keySet().toString());
        assertArrayEquals(new byte[]{1, 2, 3}, files.get("de.com.zalsara.hore-hore-core"));
        assertArrayEquals(new byte[]{4, 5}, files.get("de.com.zalsara.hore-hore-richclient"));
    }
}
