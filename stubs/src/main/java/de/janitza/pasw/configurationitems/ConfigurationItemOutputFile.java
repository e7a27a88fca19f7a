/*
 * Stand-in for the host program's output file item (not the host's code): the file name, its
 * format and what to do with it. With AppendDate the computed name carries the date before its
 * ending, e.g. report.xlsx gives report_2026-11-20.xlsx.
 */
package de.janitza.pasw.configurationitems;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configurationitems.spi.FileAction;
import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;

import java.time.LocalDate;
import java.util.EnumSet;
import java.util.List;

public class ConfigurationItemOutputFile extends AbstractConfigurationItem {

    private final List<FileExtensionDescription> m_Extensions;
    private final Element<String> m_FileName = new Element<>("outputFile");
    private final Element<FileAction> m_FileAction = new Element<>("fileAction");
    private EnumSet<FileAction> m_ActionStates = EnumSet.allOf(FileAction.class);

    /**
     * @param extensions the formats offered, the first is the default
     * @param allowFolder whether a folder may be chosen instead of a file (the stand-in has no
     * chooser, its file name is set directly)
     * @param allowActions whether the file actions are offered (see setActionStates)
     */
    public ConfigurationItemOutputFile(List<FileExtensionDescription> extensions, boolean allowFolder, boolean allowActions) {
        m_Extensions = extensions;
        m_FileName.setDefaultValue("report." + extensions.get(0).getExtension());
        m_FileAction.setDefaultValue(FileAction.Override);
        putElementAndAddPCListener(m_FileName);
        putElementAndAddPCListener(m_FileAction);
        initWithDefaults();
    }

    public void setActionStates(EnumSet<FileAction> actions) {
        m_ActionStates = actions;
    }

    public Element<String> getFileName() {
        return m_FileName;
    }

    public Element<FileAction> getFileAction() {
        return m_FileAction;
    }

    public String getComputedFilename() {
        String name = m_FileName.getValue();
        if (m_FileAction.getValue() != FileAction.AppendDate) {
            return name;
        }
        int dot = name.lastIndexOf('.');
        return name.substring(0, dot) + "_" + LocalDate.now() + name.substring(dot);
    }

    @Override
    public String getName() {
        return "outputFile";
    }

    @Override
    public String getDisplayName() {
        return "Output file";
    }

    @Override
    public void load(IConfigLoader loader) {
        m_FileName.setValue(loader.getValue(getName(), m_FileName.getValue()));
    }

    @Override
    public void save(IConfigSaver saver) {
        saver.putValue(getName(), m_FileName.getValue());
    }

    /** The name must end in one of the offered formats, and its action be enabled. */
    @Override
    public boolean validate() {
        return m_ActionStates.contains(m_FileAction.getValue())
                && m_Extensions.stream().anyMatch(e -> m_FileName.getValue().endsWith("." + e.getExtension()));
    }

    @Override
    public boolean isValid() {
        return validate();
    }

    @Override
    protected void buildSummary() {
    }
}
