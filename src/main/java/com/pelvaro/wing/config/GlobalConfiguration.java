package com.pelvaro.wing.config;

import com.pelvaro.wing.types.ClientType;
import com.pelvaro.wing.types.HighColorIcons;
import com.pelvaro.wing.types.MultiFarmAuthMode;
import com.pelvaro.wing.types.SSLConnectionMode;

/**
 *  The GlobalConfiguration object defines aspects of overall Wing behaviour.
 *  There is only one GlobalConfiguration object per configuration.
 */
public final class GlobalConfiguration 
{
    /**
     * This is in milliseconds; the default of 60000 is 60 seconds.
     */
    private     long                    networkTimeoutMillis;
    private     int                     networkRetries;
    private     SSLConnectionMode       requestClientSSLMode;
    private     boolean                 trustClientSuppliedAddresses;
    private     MPSAddressingType       addressResolutionType;
    /**
     * Pooling starts enabled while numberOfPooledSockets starts at 0. The two values are stored
     * independently and never checked against each other.
     */
    private     boolean                 socketPooling;
    /**
     * Any int is accepted, including 0 and negative values.
     */
    private     int                     numberOfPooledSockets;
    private     MultiFarmAuthMode       mfAuthenticationMode;
    private     boolean                 requireLaunchReference;
    private     boolean                 overlayAutologonCredsWithTicket;
    private     boolean                 overrideIcaClientname;
    private     HighColorIcons          requestedHighColorIconSizes;
	/**
	 * This is a negative flag: true turns load bias off, and the default false leaves it on.
	 */
	private		boolean					noLoadBias;
	/**
	 * This is never null, empty or holding null entries when set through setClientTypes. It
	 * defaults to ICA 3.0 and RDP.
	 */
	private		ClientType[]						clientTypes;

    /**
     * Initializes a new GlobalConfiguration with the network timeout set to 60 seconds, five
     * network retries, a default client SSL connection mode, client-supplied addresses not
     * trusted, resolution using DNS and port, socket pooling enabled without any pooled
     * sockets, "all farms" multi-farm authentication mode, no launch reference required,
     * autologon credentials overlaid with the ticket, the ICA client name overridden, default
     * high-color icon sizes, load bias not disabled, and ICA 3.0 and RDP client types.
     */
    public GlobalConfiguration() {
        networkTimeoutMillis = 60000;
        networkRetries = 5;
        requestClientSSLMode = new SSLConnectionMode(null, null);
        trustClientSuppliedAddresses = false;
        // The default resolves by DNS name with a non-default port.
        addressResolutionType = MPSAddressingType.DNS_PORT;
        socketPooling = true;
        numberOfPooledSockets = 0;
        mfAuthenticationMode = MultiFarmAuthMode.ALL;
        requireLaunchReference = false;
        overlayAutologonCredsWithTicket = true;
        overrideIcaClientname = true;
        requestedHighColorIconSizes = new HighColorIcons();
        noLoadBias = false;
		// getClientTypes returns this same array until setClientTypes replaces it.
		clientTypes = new ClientType[]
		{
			ClientType.ICA_30,
			ClientType.RDP
		};
        
    }
    
    
   /**
    *  Returns the number of connections in the pool for this configuration.
    *
    *  @return  number of connections
    */
	public int getNumberOfPooledSockets(){ return numberOfPooledSockets; }
	
	
   /**
    *  Sets the number of connections in the pool for this configuration.
    *
    *  @param  numberOfPooledSockets  number of connections
    */
    public void setNumberOfPooledSockets(int numberOfPooledSockets) { this.numberOfPooledSockets = numberOfPooledSockets; }

    
   /**
    *  Returns the network timeout in milliseconds value previously set for this configuration.
    *
    *  @return  network timeout in milliseconds value for this configuration
    */
    public long getNetworkTimeoutMillis() { return networkTimeoutMillis; }


    
   /**
    *  Sets the network timeout in milliseconds value for this configuration.
    *
    *  @param  networkTimeoutMillis  network timeout in milliseconds value for this configuration.
    */
    public void setNetworkTimeoutMillis(long networkTimeoutMillis) { this.networkTimeoutMillis = networkTimeoutMillis; }
    

    
   /**
    *  Returns the network retries count previously set for this configuration.
    *
    *  @return  network retries count for this configuration
    */
    public int getNetworkRetries() { return networkRetries; }


   /**
    *  Sets the network retries for this configuration.
    *
    *  @param  networkRetries  sets the number of network retries
    */
    public void setNetworkRetries(int networkRetries) { this.networkRetries = networkRetries; }
    
    
   /**
    *  Returns whether or not socket pooling is enabled for this configuration.
    *
    *  @return  true if socket pooling is enabled for this configuration and false otherwise
    */
    public boolean getSocketPooling() { return socketPooling; }


   /**
    *  Sets whether or not socket pooling is enabled for this configuration.
    *
    *  @param  socketPooling  socket pooling enabled flag
    */
    public void setSocketPooling(boolean socketPooling) { this.socketPooling = socketPooling; }
    
    
   /**
    *  Returns the client SSL mode used for this configuration.
    *
    *  @return  client SSL mode used for this configuration
    */
    public SSLConnectionMode getRequestClientSSLMode() { return requestClientSSLMode; }
    
   /**
    *  Sets the client SSL mode for this configuration.
    *
    *  @param  filter  SSL connection mode to set for this configuration
    */
    public void setRequestClientSSLMode(SSLConnectionMode filter) { this.requestClientSSLMode = filter; }


    
   /**
    *  Returns the state of whether or not Wing trusts client-supplied addresses for this configuration.
    *
    *  @return  state of whether or not Wing trusts client-supplied addresses for this configuration
    *           where false is treated as the default.
    */
    public boolean getTrustClientSuppliedAddresses() { return trustClientSuppliedAddresses; }


   /**
    *  Sets the trustClientSuppliedAddresses setting for Wing.
    *
    *  @param  trustClientSuppliedAddresses  boolean to set the trustClientSuppliedAddresses setting
    */
    public void setTrustClientSuppliedAddresses(boolean trustClientSuppliedAddresses) { this.trustClientSuppliedAddresses = trustClientSuppliedAddresses; }


    
   /**
    *  Returns the MPSAddressingType used for this configuration.
    *
    *  @return  the MPSAddressingType used for this configuration
    */
    public MPSAddressingType getMPSAddressResolutionType() { return addressResolutionType; }


   /**
    *  Sets the MPSAddressingType used for address resolution.
    *
    *  @param  type  one of the five static MPSAddressingType entries
    */
    public void setMPSAddressResolutionType(MPSAddressingType type) { this.addressResolutionType = type; }


	/**
	 *	Sets the types of clients which are allowed to run in this configuration.
	 *
	 *	@param  clientTypes  non-empty array of client types without null entries
	 */
	public void setClientTypes(ClientType[] clientTypes)
	{
		// This is the only setter here that validates its argument. The others store any value,
		// including null for object settings and negative counts.
		if (clientTypes == null)
			throw new IllegalArgumentException("clientTypes cannot be null");

		// An empty array is rejected, so at least one client type is always allowed.
		if (clientTypes.length == 0)
			throw new IllegalArgumentException("clientTypes must contain at least one item");

		// Every element is checked before the field changes, so a rejected array leaves the old
		// one in place.
		for (int i = 0; i < clientTypes.length; i++)
			if (clientTypes[i] == null)
				throw new IllegalArgumentException("clientTypes cannot have null entries");

		// The array is kept by reference, so later changes made by the caller show up here without
		// being checked again.
		this.clientTypes = clientTypes;
	}


	/**
	 *  Returns the types of clients which are allowed to run.
	 * 
	 *	@return the types of clients which are allowed to run.
	 *
	 */
	public ClientType[] getClientTypes()
	{
		// This returns the stored array itself, so changes made to it alter this configuration
		// directly.
		return clientTypes;
	}
    
    
    /**
     *  Returns the multi-farm authentication mode in use for this configuration.
     *
     *  @return  the multi-farm authentication mode.
     */
    public MultiFarmAuthMode getMultiFarmAuthenticationMode() { return mfAuthenticationMode; }


    /**
     *  Sets the multi-farm authentication mode for this configuration.
     *
     *  @param  mfAuthenticationMode  the multi-farm authentication mode.
     */
    public void setMultiFarmAuthenticationMode(MultiFarmAuthMode  mfAuthenticationMode) { this.mfAuthenticationMode = mfAuthenticationMode; }

    /**
     *  Returns whether or not a launch reference is required for this configuration.
     *
     *  @return  true if a launch reference is required and false otherwise
     */
    public boolean getRequireLaunchReference() { return requireLaunchReference; }


   /**
    *  Sets whether or not a launch reference is required for a connection to succeed.
    *
    *  @param  requireLaunchReference  whether or not a launch reference is required
    */
    public void setRequireLaunchReference(boolean requireLaunchReference) { this.requireLaunchReference = requireLaunchReference; }

    
   /**
    *  Returns whether or not overlayAutologonCredsWithTicket is enabled for this configuration.
    *
    *  @return  true if overlayAutologonCredsWithTicket is enabled for this configuration and false otherwise
    */
    public boolean getOverlayAutologonCredsWithTicket() { return overlayAutologonCredsWithTicket; }


   /**
    *  Sets whether or not overlayAutologonCredsWithTicket is enabled for this configuration.
    *
    *  @param  overlayAutologonCredsWithTicket  flag controlling the state of overlayAutologonCredsWithTicket
    */
    public void setOverlayAutologonCredsWithTicket(boolean overlayAutologonCredsWithTicket) { this.overlayAutologonCredsWithTicket = overlayAutologonCredsWithTicket; }

    
   /**
    *  Returns whether or not overrideIcaClientname is enabled for this configuration.
    *
    *  @return  true if overrideIcaClientname is enabled for this configuration and false otherwise
    */
    public boolean getOverrideIcaClientname() { return overrideIcaClientname; }


   /**
    *  Sets whether or not overrideIcaClientname is enabled for this configuration.
    *
    *  @param  overrideIcaClientname  flag controlling the state of overrideIcaClientname
    */
    public void setOverrideIcaClientname(boolean overrideIcaClientname) { this.overrideIcaClientname = overrideIcaClientname; }

    
   /**
    *  Returns the high color icons (if any) requested for this configuration.
    *
    *  @return  the high color icons requested for this configuration
    */
    public HighColorIcons getRequestedHighColorIconSizes() { return requestedHighColorIconSizes; }


   /**
    *  Sets the high color icons requested for this configuration.
    *
    *  @param  requestedHighColorIconSizes  high color icons requested for this configuration
    */
    public void setRequestedHighColorIconSizes(HighColorIcons requestedHighColorIconSizes) { this.requestedHighColorIconSizes = requestedHighColorIconSizes; }


	/**
	 *  Returns whether or not load bias is disabled for this configuration.
	 *
	 *  @return  true if load bias is disabled for this configuration and false otherwise
	 */
    public boolean isNoLoadBias() { return noLoadBias; }


   /**
    *  Sets whether or not load bias is disabled for this configuration.
    *
    *  @param  noLoadBias  flag controlling whether load bias is disabled for this configuration
    */
    public void setNoLoadBias(boolean noLoadBias) { this.noLoadBias = noLoadBias; }

	
	
}
