/*
 * Stand-in for the host program's configuration element (not the host's code): one named, typed
 * value with its default, initial value and failure flag; a new value is announced to the
 * listeners as a property change named after the element.
 */
package de.janitza.pasw.configuration;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class Element<T> {

    private final String m_Name;
    private final PropertyChangeSupport m_Support = new PropertyChangeSupport(this);
    private T m_DefaultValue;
    private T m_InitialValue;
    private T m_Value;
    private boolean m_Failure;

    public Element(String name) {
        m_Name = name;
    }

    public T getDefaultValue() {
        return m_DefaultValue;
    }

    public void setDefaultValue(T value) {
        m_DefaultValue = value;
    }

    public void setInitialValue(T value) {
        m_InitialValue = value;
    }

    public T getValue() {
        return m_Value;
    }

    public void setValue(T value) {
        T old = m_Value;
        m_Value = value;
        m_Support.firePropertyChange(m_Name, old, value);
    }

    public boolean hasFailure() {
        return m_Failure;
    }

    /** @param text the reason, which the stand-in does not show */
    public void setFailure(boolean failure, String text) {
        m_Failure = failure;
    }

    public void resetFailure() {
        setFailure(false, "");
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        m_Support.addPropertyChangeListener(listener);
    }
}
