/*
 * Declares the settings an information configuration item exposes, each wrapped in an Element of
 * String, Boolean or Integer: headline and logo texts, display toggles, link selection and global
 * link, device order, four per-phase flags and a simultaneous-event tolerance.
 */
package de.com.zalsara.core.api;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

public interface IInformationConfigurationItem extends IConfigurationItem {

	Element<String> getHeadline();

	Element<Boolean> getShowLogo();

	Element<String> getLogo();

	Element<String> getLogoInfo();

	Element<Boolean> getShowDate();

	Element<Boolean> getShowPageNumber();

	Element<Boolean> getShowLegend();

	Element<Boolean> getShowLinks();

	/**
	 * An Integer selection, held separately from the Boolean link toggle above and the String
	 * global link below.
	 */
	Element<Integer> getLinkSelection();

	Element<String> getGlobalLink();

	Element<Boolean> getShowXYCharts();

	Element<Boolean> getShowOutageMatrix();

	Element<Boolean> getShowSimultaneousEvents();

	Element<Boolean> getShowCalendarWeek();

	Element<Boolean> getShowDetailTabs();

	Element<Integer> getDeviceOrder();

	Element<Boolean> getPhaseL1();

	Element<Boolean> getPhaseL2();

	Element<Boolean> getPhaseL3();

	Element<Boolean> getPhaseL4();

	Element<Integer> getSimulEventsTolerance();

	/**
	 * The only member here that returns no Element and takes no argument.
	 */
	void setElementFailureStatus();
}
