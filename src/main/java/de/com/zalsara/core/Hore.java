/*
 * Plugs the high-availability report into GridVis as a script: the host first asks for
 * configuration items, then calls execute with the user's choices. createConfigurationItems calls
 * provider.provide(this) and right away uses the device list, so it relies on that call having
 * filled the fields through the three setters. execute reads each configured item back by its
 * class and passes them, with the stored project and events provider, to HoreReport. The fields
 * are written only by the setters, so execute also depends on those setters having run first.
 */
package de.com.zalsara.core;

import de.com.zalsara.core.conf.InformationConfigurationItemImpl;
import de.com.zalsara.core.conf.RatingConfigurationItemImpl;
import de.janitza.dataexport.common.core.ConfigurationItemDeviceListHelper;
import de.janitza.pasw.configuration.impl.TimePeriodConfigItem;
import de.janitza.pasw.configuration.spi.IConfigurationItem;
import de.janitza.pasw.configurationitems.ConfigurationItemDeviceList;
import de.janitza.pasw.configurationitems.ConfigurationItemOutputFile;
import de.janitza.pasw.configurationitems.spi.FileAction;
import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;
import de.janitza.pasw.configurationitems.spi.devicelist.IDeviceListConfigSubItem;
import de.janitza.pasw.database.DeviceInformation;
import de.janitza.pasw.device.core.historical.api.provider.IHistoricalEventsProvider;
import de.janitza.pasw.scripting.gridvis.script.api.IDataProvider;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScriptConfiguration;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.IDataExportProperties;
import de.janitza.pasw.scripting.gridvis.script.requestor.IDevicesRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.IHistoricalEventsRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.IProjectRequestor;
import de.janitza.pasw.time.configuration.api.TimeRange;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import org.netbeans.api.project.Project;

public class Hore implements IGridVisScript, IProjectRequestor, IDevicesRequestor, IHistoricalEventsRequestor {

    /**
     * Written only by the requestor setters and read later by createConfigurationItems and
     * execute.
     */
    private Project                       m_Project;
    private IHistoricalEventsProvider     m_HistEventsProv;
    private List<DeviceInformation>       m_Devices;

    @Override
    public List<IConfigurationItem> createConfigurationItems( IDataProvider provider ) {
        // Get the devices
        provider.provide( this );

        // Create the device selection
        final ConfigurationItemDeviceList cfgDeviceList = ConfigurationItemDeviceListHelper.getConfigurationItemDeviceList( m_Devices , new Predicate[]{ ConfigurationItemDeviceListHelper.PREDICATE_NO_ENERGY , IDataExportProperties.NO_PROCONT, ConfigurationItemDeviceListHelper.PREDICATE_NO_ET } );

        // EnumSet.allOf returns a new mutable set, so removing IndividualTimerange and Last14Days
        // affects only the periods offered here.
        final Set<TimeRange> selectablePeriods = EnumSet.allOf( TimeRange.class );
        selectablePeriods.remove( TimeRange.IndividualTimerange );
        selectablePeriods.remove( TimeRange.Last14Days );
        final TimePeriodConfigItem cfgTimerange = new TimePeriodConfigItem( selectablePeriods );
        // Create the report information page
        final InformationConfigurationItemImpl cfgInformation = new InformationConfigurationItemImpl();
        // Create the minimum rating
        final RatingConfigurationItemImpl cfgRating = new RatingConfigurationItemImpl( cfgTimerange );
        // Create the output folder/filename
        FileExtensionDescription[] extensions = { FileExtensionDescription.createExcel2007(), FileExtensionDescription.createExcel97_2003(), FileExtensionDescription.createPDF() };
        // The output item accepts Excel 2007, Excel 97-2003 and PDF, in that order.
        final ConfigurationItemOutputFile cfgOutputFile = new ConfigurationItemOutputFile( Arrays.asList( extensions ), false, true );
        // Only two file actions are offered: appending the date and overriding an existing file.
        cfgOutputFile.setActionStates( EnumSet.of( FileAction.AppendDate, FileAction.Override ) );

        // The list order sets the order of the items. The rating item was built from this same
        // cfgTimerange instance.
        return Arrays.asList( cfgDeviceList, cfgTimerange, cfgInformation, cfgRating, cfgOutputFile );
    }

    /**
     * Each item is fetched by its type, so there is one per class. The output file contributes
     * only its computed file name and the chosen action value.
     */
    @Override
    public void execute( IGridVisScriptConfiguration conf ) throws Exception {
        // Get all the configured values
        final IDeviceListConfigSubItem              cfgDeviceList = conf.getConfigurationItem( IDeviceListConfigSubItem.class );
        // The device list is fetched through the IDeviceListConfigSubItem interface, not as
        // ConfigurationItemDeviceList.
        final RatingConfigurationItemImpl           cfgRating     = conf.getConfigurationItem( RatingConfigurationItemImpl.class );
        final InformationConfigurationItemImpl      cfgInformation= conf.getConfigurationItem( InformationConfigurationItemImpl.class );
        final TimePeriodConfigItem                  cfgTimerange  = conf.getConfigurationItem( TimePeriodConfigItem.class );
        final ConfigurationItemOutputFile           cfgOutput     = conf.getConfigurationItem( ConfigurationItemOutputFile.class );

        // Execute the report generation
        final HoreReport report = new HoreReport( m_HistEventsProv,
                m_Project,
                cfgDeviceList,
                cfgRating,
                cfgInformation,
                cfgTimerange,
                cfgOutput.getComputedFilename(),
                cfgOutput.getFileAction().getValue()
        );
        // The report is generated within execute, and any exception from it propagates out, as
        // declared.
        report.execute();
    }

    @Override
    public IDataExportProperties getReWiProperties() {
        // Builds a new properties object on each call. Its preview image is cached in a static
        // field, so only the first successful construction reads the resource.
        return new ReWiProperties( this );
    }

    @Override
    public String getDisplayName() {
        return Bundle.Hore_Title();
    }

    @Override
    public String getUniqueName() {
        // A fixed identifier which, unlike the display name, does not change with the locale.
        return "hore-Hore";
    }

    @Override
    public String getDescription() {
        return Bundle.Hore_Desc();
    }

    /**
     * Keeps the list reference as given. createConfigurationItems reads it right after
     * provider.provide.
     */
    @Override
    public void setDevices( List<DeviceInformation> devices ) {
        m_Devices = devices;
    }

    @Override
    public void setProject( Project project ) {
        m_Project = project;
    }

    @Override
    public void setHistoricalEventsRequestor( IHistoricalEventsProvider ihep ) {
        // Passed by execute to HoreReport, which reads the events through it.
        m_HistEventsProv = ihep;
    }
}
