/*
 * The host's part for a try of the plug-in (a plain stand-in, not the host's code). It finds the
 * data export in the default Lookup, prints its catalogue entry, hands it the devices, a project
 * and the events of a text file (see EventStore), selects all devices, the time range and the
 * output file on the items it gets, loads the items' settings from a properties file and runs the
 * export. Usage:
 *   HostExample [--pages] <events file> <time range> <output file .xlsx/.xls/.pdf> [settings file]
 *   HostExample --providers
 * --pages first shows the items' pages in one window; OK saves the settings into the settings
 * file and runs the export. --providers lists the shared plug-in files instead. The system
 * property host.today (yyyy-MM-dd) fixes the day the time ranges count from.
 */
package host;

import de.janitza.pasw.configuration.impl.TimePeriodConfigItem;
import de.janitza.pasw.configuration.spi.IConfigSubComponentFactory;
import de.janitza.pasw.configuration.spi.IConfigurationItem;
import de.janitza.pasw.configuration.spi.IProvidesComponentFactory;
import de.janitza.pasw.configurationitems.ConfigurationItemDeviceList;
import de.janitza.pasw.configurationitems.ConfigurationItemOutputFile;
import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScriptConfiguration;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.IDataExportProperties;
import de.janitza.pasw.sharedplugins.api.nbm.INbmFileDescription;
import de.janitza.pasw.sharedplugins.api.provider.ISharedPluginSourceProvider;
import de.janitza.pasw.time.configuration.api.TimeRange;

import java.awt.Dimension;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.openide.util.Lookup;

public final class HostExample {

    private HostExample() {
    }

    public static void main(String[] arguments) throws Exception {
        List<String> args = new ArrayList<>(Arrays.asList(arguments));
        if (args.remove("--providers")) {
            listProviders();
            return;
        }
        boolean pages = args.remove("--pages");
        IGridVisScript script = Lookup.getDefault().lookup(IGridVisScript.class);
        printEntry(script.getReWiProperties());

        EventStore store = new EventStore(Paths.get(args.get(0)));
        List<IConfigurationItem> items = script.createConfigurationItems(store);

        Properties settings = new Properties();
        File settingsFile = args.size() > 3 ? new File(args.get(3)) : null;
        if (settingsFile != null && settingsFile.exists()) {
            try (Reader in = new FileReader(settingsFile)) {
                settings.load(in);
            }
        }
        for (IConfigurationItem item : items) {
            item.load(settings::getProperty);
        }

        IGridVisScriptConfiguration configuration = new IGridVisScriptConfiguration() {
            @Override
            public <T> T getConfigurationItem(Class<T> itemClass) {
                return items.stream().filter(itemClass::isInstance).map(itemClass::cast).findFirst().orElse(null);
            }
        };
        ConfigurationItemDeviceList devices = configuration.getConfigurationItem(ConfigurationItemDeviceList.class);
        devices.getSelectedElementsList().setValue(devices.getElementsList());
        configuration.getConfigurationItem(TimePeriodConfigItem.class).getSelectedTimeRange().setValue(TimeRange.valueOf(args.get(1)));
        configuration.getConfigurationItem(ConfigurationItemOutputFile.class).getFileName().setValue(args.get(2));

        if (pages) {
            if (!showPages(script.getDisplayName(), items)) {
                System.out.println("Cancelled.");
                return;
            }
            if (settingsFile != null) {
                items.forEach(item -> item.save(settings::setProperty));
                try (Writer out = new FileWriter(settingsFile)) {
                    settings.store(out, script.getDisplayName());
                }
            }
        }
        for (IConfigurationItem item : items) {
            if (!item.isValid()) {
                throw new IllegalStateException("Invalid settings: " + item.getDisplayName());
            }
        }
        script.execute(configuration);
        System.out.println("Written: " + configuration.getConfigurationItem(ConfigurationItemOutputFile.class).getComputedFilename());
    }

    private static void printEntry(IDataExportProperties entry) {
        System.out.println("Data export:  " + entry.getDisplayName());
        System.out.println("Description:  " + entry.getDescription());
        System.out.println("Group:        " + entry.getGroup() + ", rating " + entry.getRating() + ", devices " + entry.getDeviceSelectMode() + (entry.isNew() ? ", new" : ""));
        System.out.println("Preview:      " + (entry.getPreview() == null ? "none" : entry.getPreview().getWidth(null) + " x " + entry.getPreview().getHeight(null)));
        System.out.println("Formats:      " + entry.getSupportedFormats().stream().map(FileExtensionDescription::getDescription).collect(Collectors.joining(", ")));
        System.out.println("Hint:         " + entry.getHintText().orElse(""));
    }

    /**
     * Shows the page of every item that brings one, found through the item's factory lookup, until
     * the window is cancelled or closed with OK while all items validate.
     */
    private static boolean showPages(String title, List<IConfigurationItem> items) throws Exception {
        JTabbedPane tabs = new JTabbedPane();
        SwingUtilities.invokeAndWait(() -> {
            for (IConfigurationItem item : items) {
                if (item instanceof IProvidesComponentFactory) {
                    for (IConfigSubComponentFactory factory : ((IProvidesComponentFactory) item).getComponentFactoryLookup().lookupAll(IConfigSubComponentFactory.class)) {
                        if (factory.getTargetClass().isInstance(item)) {
                            JComponent page = factory.createNew(item);
                            tabs.addTab(page.getName(), page);
                        }
                    }
                }
            }
        });
        // the pages lay out more than their preferred size
        tabs.setPreferredSize(new Dimension(800, 620));
        boolean[] ok = new boolean[1];
        SwingUtilities.invokeAndWait(() -> {
            while (JOptionPane.showConfirmDialog(null, tabs, title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
                List<String> invalid = items.stream().filter(item -> !item.validate()).map(IConfigurationItem::getDisplayName).collect(Collectors.toList());
                if (invalid.isEmpty()) {
                    ok[0] = true;
                    return;
                }
                JOptionPane.showMessageDialog(null, "Please check: " + String.join(", ", invalid), title, JOptionPane.WARNING_MESSAGE);
            }
        });
        return ok[0];
    }

    private static void listProviders() throws Exception {
        for (ISharedPluginSourceProvider provider : Lookup.getDefault().lookupAll(ISharedPluginSourceProvider.class)) {
            INbmFileDescription plugin = provider.getPlugin();
            try (InputStream in = plugin.getPlugin()) {
                System.out.println(plugin.getUniqueName() + " " + plugin.getVersion() + " " + in.transferTo(OutputStream.nullOutputStream()) + " bytes");
            }
        }
    }
}
