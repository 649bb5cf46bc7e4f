/*
 * Carries the launch options that sit outside AppLaunchInfo: the client type to launch, a primary
 * client type, an offline-streaming flag, and a retry key. Only the launch client type is required
 * to be non-null after construction by its setter; the other values may stay null or false.
 */
package com.pelvaro.wing;

import com.pelvaro.wing.types.ClientType;

/**
 * Miscellaneous launch params.
 */

public final class AppLaunchParams
{
    // the type of client to launch.
    private ClientType launchClientType = null;
    // the primary client type
    private ClientType primaryClientType = null;
    // whether to support offline streaming scenarios
    private boolean supportOfflineStreamingLaunch = false;
    // launch retry key
    private String retryKey = null;
    
    /**
     * Stores the argument without the null check that setLaunchClientType applies, so passing null
     * here leaves getLaunchClientType returning null.
     */
    public AppLaunchParams(ClientType launchClientType)
    {
        this.launchClientType = launchClientType;
    }
    
    public void setLaunchClientType(ClientType value)
    { if (value == null) throw new IllegalArgumentException("clientType cannot be null");
    launchClientType = value; }
    public ClientType getLaunchClientType()
    { return launchClientType; }
    
    public void setPrimaryClientType(ClientType value)
    { primaryClientType = value; }
    public ClientType getPrimaryClientType()
    { return primaryClientType; }
    
    public void setSupportOfflineStreamingLaunch(boolean value)
    { supportOfflineStreamingLaunch = value; }
    public boolean getSupportOfflineStreamingLaunch()
    { return supportOfflineStreamingLaunch; }
    
    public void setLaunchRetryKey(String value)
    { retryKey = value; }
    public String getLaunchRetryKey()
    { return retryKey; }
}
