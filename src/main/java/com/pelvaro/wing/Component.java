package com.pelvaro.wing;

/**
 * This interface represents a component.
 * It gives an overview of the component, including its 
 * vendor, a high-level description, and its version info.
 */
public interface Component {
    /**
     * Returns the vendor of this component.
     *
     * @return the vendor
     */
    String getComponentVendor();

    /**
     * Returns the major version number of this component.
     *
     * @return the major version number
     */
    int getComponentVersionMajor();

    /**
     * Returns the minor version number of this component.
     *
     * @return the minor version number
     */
    int getComponentVersionMinor();

    /**
     * Returns the revision number of this component.
     *
     * @return the revision number
     */
    long getComponentRevision();

    /**
     * Returns a description of this component.
     *
     * @return the component description
     */
    String getComponentDescription();

    /**
     * Returns the sub-components that this components consists of.
     * Returns <code>null</code> if there are no subcomponents.
     *
     * @return such an array, or <code>null</code> if no such array exists.
     */
    Component[] getChildComponents();
}
