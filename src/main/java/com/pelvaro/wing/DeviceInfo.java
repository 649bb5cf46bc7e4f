package com.pelvaro.wing;

import com.pelvaro.wing.types.Address;

import java.net.UnknownHostException;

/**
 * This object holds device information for the device
 * that the endpoint is connecting from.
 */
public interface DeviceInfo {

    /**
     * Get the client or device name 
     * @return the name
     */
    String getClientName();

    /**
     * Set client or device name.
     * @param clientName the name to set
     */
    void setClientName(String clientName);

    /**
     * Get the detected device's address.
     * @return the address, can be null
     */
    Address getDetectedAddress();

    /**
     * Set the detected device's IP address.
     * @param addr the address as a string
     * @exception UnknownHostException if the address cannot be resolved
     */
    void setDetectedAddress(String addr) throws UnknownHostException;

    /**
     * Set the detected device's address.
     * @param addr the address
     * @see #getSuppliedAddress()
     */
    void setDetectedAddress(Address addr);

    /**
     * Get the address supplied by the client.
     * @return the address, can be null
     * @see #getDetectedAddress()
     */
    Address getSuppliedAddress();

    /**
     * Set the supplied address for this device.
     * @param addr the address as a string
     */
    void setSuppliedAddress(String addr);

    /**
     * Set the supplied address for this device.
     * 
     * @param addr the address
     */
    void setSuppliedAddress(Address addr);

    /**
     * Return the appropriate address from this object's data.
     * @param isBlade whether or not this address is on behalf of a blade
     *  request.
     * @return an address, which could be null if this object has no 
     *  suitable address data
     */
    Address getAddress(boolean isBlade);

    /**
     * Display height of the client desktop, in pixels.
     * @return the desktop height
     */
    long getDisplayHeight();

    /**
     * Set the height of the client desktop's display.
     * @param height the height, in pixels.
     */
    void setDisplayHeight(long height);

    /**
     * Display width of the client desktop, in pixels.
     * @return the desktop width
     */
    long getDisplayWidth();

    /**
     * Set the width of the client desktop's display.
     * @param width the width, in pixels.
     */
    void setDisplayWidth(long width);
}
