/*
 * Round-trips both configuration items through a java.util.Properties. save hands each key and
 * string value to setProperty, and load reads them back with getProperty into a fresh item. The
 * second half of each test corrupts one stored number and shows that load stops at it. Values read
 * earlier keep their loaded state, and later ones keep their defaults.
 */
package de.com.zalsara.core.conf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.janitza.pasw.configuration.impl.TimePeriodConfigItem;
import de.janitza.pasw.time.configuration.api.TimeRange;

import java.util.EnumSet;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class ConfigurationItemsStorageTest {

    @Test
    void informationSettingsSurviveSaveAndLoad() {
        InformationConfigurationItemImpl saved = new InformationConfigurationItemImpl();
        saved.getHeadline().setValue("Plant A");
        saved.getDeviceOrder().setValue(1);
        saved.getLinkSelection().setValue(1);
        saved.getGlobalLink().setValue("http://intranet/plant");
        saved.getShowDetailTabs().setValue(false);
        saved.getPhaseL4().setValue(true);
        saved.getSimulEventsTolerance().setValue(250);
        Properties store = new Properties();
        // save takes a key-value sink, which Properties.setProperty fits as a method reference.
        saved.save(store::setProperty);

        InformationConfigurationItemImpl loaded = new InformationConfigurationItemImpl();
        loaded.load(store::getProperty);
        assertEquals("Plant A", loaded.getHeadline().getValue());
        assertEquals(1, loaded.getDeviceOrder().getValue());
        assertEquals(1, loaded.getLinkSelection().getValue());
        assertEquals("http://intranet/plant", loaded.getGlobalLink().getValue());
        assertFalse(loaded.getShowDetailTabs().getValue());
        assertTrue(loaded.getPhaseL4().getValue());
        assertEquals(250, loaded.getSimulEventsTolerance().getValue());

        // a bad number stops the values after it; those before it are loaded
        store.setProperty(InformationConfigurationItemImpl.INFORMATION_DEVICE_ORDER, "first");
        InformationConfigurationItemImpl partly = new InformationConfigurationItemImpl();
        partly.load(store::getProperty);
        assertEquals("Plant A", partly.getHeadline().getValue());
        assertFalse(partly.getShowDetailTabs().getValue());
        // Headline and the detail-tab flag are read before device order, and phase L4 and
        // tolerance after it. The latter two therefore keep their defaults, false and 500, and
        // device order stays 0.
        assertEquals(0, partly.getDeviceOrder().getValue());
        assertFalse(partly.getPhaseL4().getValue());
        assertEquals(500, partly.getSimulEventsTolerance().getValue());
    }

    @Test
    void ratingSettingsSurviveSaveAndLoad() {
        // Both items share this time period, which offers only ThisMonth; for it getReportType
        // gives 3.
        TimePeriodConfigItem timePeriod = new TimePeriodConfigItem(EnumSet.of(TimeRange.ThisMonth));
        RatingConfigurationItemImpl saved = new RatingConfigurationItemImpl(timePeriod);
        saved.getPerCycle().setValue(2);
        saved.getPerTotal().setValue(9);
        saved.getRelevantVoltage().setValue(200);
        saved.getRelevantVoltageActive().setValue(true);
        Properties store = new Properties();
        saved.save(store::setProperty);

        RatingConfigurationItemImpl loaded = new RatingConfigurationItemImpl(timePeriod);
        loaded.load(store::getProperty);
        assertEquals(2, loaded.getPerCycle().getValue());
        assertEquals(9, loaded.getPerTotal().getValue());
        assertEquals(200, loaded.getRelevantVoltage().getValue());
        assertTrue(loaded.getRelevantVoltageActive().getValue());
        assertEquals(3, loaded.getReportType());

        // 9.5 is not an integer. Per cycle, read first, keeps 2, while per total and the values
        // after it keep their defaults: 5, 210 and false.
        store.setProperty(RatingConfigurationItemImpl.RATING_PER_TOTAL, "9.5");
        RatingConfigurationItemImpl partly = new RatingConfigurationItemImpl(timePeriod);
        partly.load(store::getProperty);
        assertEquals(2, partly.getPerCycle().getValue());
        assertEquals(5, partly.getPerTotal().getValue());
        assertEquals(210, partly.getRelevantVoltage().getValue());
        assertFalse(partly.getRelevantVoltageActive().getValue());
    }
}
