/*
 * Declares rating settings as Integer and Boolean Elements, pairing relevant length and relevant
 * voltage each with a Boolean active flag, plus listener registration and a report type.
 */
package de.com.zalsara.core.api;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

import java.beans.PropertyChangeListener;

public interface IRatingConfigurationItem extends IConfigurationItem {

	public Element<Integer> getPerCycle();

	public Element<Integer> getPerTotal();

	public Element<Integer> getRelevantLength();

	public Element<Integer> getRelevantVoltage();

	public Element<Boolean> getRelevantLengthActive();

	public Element<Boolean> getRelevantVoltageActive();

	/**
	 * Accepts a standard java.beans PropertyChangeListener for property change notifications.
	 */
	public void addPropertyChangeListenerToPanel(PropertyChangeListener pcl);

	/**
	 * returns report type identifier
	 */
	public int getReportType();

	public void setElementFailureStatus();

}
