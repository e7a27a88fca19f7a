/*
 * Stand-in for the host program's device list item (not the host's code): the devices offered and
 * those the user selected.
 */
package de.janitza.pasw.configurationitems;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configurationitems.spi.devicelist.DeviceInformationListItem;
import de.janitza.pasw.configurationitems.spi.devicelist.IDeviceListConfigSubItem;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationItemDeviceList extends AbstractConfigurationItem implements IDeviceListConfigSubItem {

    private final List<DeviceInformationListItem> m_Elements;
    private final Element<List<DeviceInformationListItem>> m_Selected = new Element<>("selectedDevices");

    public ConfigurationItemDeviceList(List<DeviceInformationListItem> elements) {
        m_Elements = elements;
        m_Selected.setDefaultValue(new ArrayList<>());
        putElementAndAddPCListener(m_Selected);
        initWithDefaults();
    }

    /** @return the devices offered for selection */
    public List<DeviceInformationListItem> getElementsList() {
        return m_Elements;
    }

    @Override
    public Element<List<DeviceInformationListItem>> getSelectedElementsList() {
        return m_Selected;
    }

    @Override
    public String getName() {
        return "deviceList";
    }

    @Override
    public String getDisplayName() {
        return "Devices";
    }

    @Override
    public void load(IConfigLoader loader) {
    }

    @Override
    public void save(IConfigSaver saver) {
    }

    @Override
    public boolean validate() {
        return !m_Selected.getValue().isEmpty();
    }

    @Override
    public boolean isValid() {
        return validate();
    }

    @Override
    protected void buildSummary() {
    }
}
