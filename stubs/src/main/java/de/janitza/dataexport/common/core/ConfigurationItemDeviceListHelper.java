/*
 * Stand-in for the data export library's device list helper (not that library's code): the
 * device list item offers every device that none of the excluding predicates matches.
 */
package de.janitza.dataexport.common.core;

import de.janitza.pasw.configurationitems.ConfigurationItemDeviceList;
import de.janitza.pasw.configurationitems.spi.devicelist.DeviceInformationListItem;
import de.janitza.pasw.database.DeviceInformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public final class ConfigurationItemDeviceListHelper {

    /**
     * Match the energy-only devices and the ET devices, which record no voltage events. The host
     * stand-in knows no such devices.
     */
    public static final Predicate<DeviceInformation> PREDICATE_NO_ENERGY = device -> false;
    public static final Predicate<DeviceInformation> PREDICATE_NO_ET = device -> false;

    private ConfigurationItemDeviceListHelper() {
    }

    @SuppressWarnings("unchecked")
    public static ConfigurationItemDeviceList getConfigurationItemDeviceList(List<DeviceInformation> devices, Predicate[] excluded) {
        List<DeviceInformationListItem> items = new ArrayList<>();
        for (DeviceInformation device : devices) {
            if (Arrays.stream(excluded).noneMatch(p -> p.test(device))) {
                items.add(new DeviceInformationListItem(device));
            }
        }
        return new ConfigurationItemDeviceList(items);
    }
}
