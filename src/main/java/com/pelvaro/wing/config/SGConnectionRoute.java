package com.pelvaro.wing.config;

/**
 * Container for the parameters to determine the route for a connection that
 * will use a Secure Gateway Mode connection.
 */
public final class SGConnectionRoute implements ConnectionRoute {

    /**
     * The address or host of the Secure Gateway used to connect to all
     * services.  This value must be non-null and have a length greater
     * than zero.
     */
    private String gatewayAddress;

    /**
     * The server port of the Secure Gateway.  Defaults to 443.
     */
    private int gatewayPort;

    /**
     * Flag whether session reliability is required.
     */
    private boolean useSessionReliability;

    /**
     * Ticket Authority list and parameters.
     */
    private STAGroup ticketAuthorities;

    /**
     * Connection configuration of the how to determine the internal route.
     */
    private ConnectionRoute internalRoute;


    /**
     * Instantiates a route for a connection that will use a Secure Gateway
     * Mode connection with the default parameters and the gateway address
     * provided.
     *
     * @param gatewayAddress    the address or host of the Secure Gateway
     */
    public SGConnectionRoute(String gatewayAddress) {
        super();

        // Defaults are assigned before the address is validated. These are port 443, session
        // reliability off, an empty STA group and a direct internal route without the alternate
        // address.
        this.gatewayAddress = null;
        this.gatewayPort = 443;
        this.useSessionReliability = false;
        this.ticketAuthorities = new STAGroup();
        this.internalRoute = new SimpleConnectionRoute(false);

        // Going through the setter gives the constructor the same rule as later calls. A null or
        // empty address throws IllegalArgumentException.
        setGatewayAddress(gatewayAddress);
    }


    /**
     * Returns the gateway address.
     *
     * @return the gateway address.
     */
    public String getGatewayAddress() {
        return this.gatewayAddress;
    }


    /**
     * Sets the gateway address.
     *
     * @param gatewayAddress   the gateway address.
     *
     * @exception IllegalArgumentException  thrown if the gateway address
     *                                      is <b><i>null</i></b> or of length zero.
     */
    public void setGatewayAddress(String gatewayAddress) {
        if ((gatewayAddress == null) || (gatewayAddress.length() == 0)) {
            throw new IllegalArgumentException("Gateway Address must be non-null and non-empty");
        }

        this.gatewayAddress = gatewayAddress;
    }


    /**
     * Returns the gateway port.
     *
     * @return the gateway port.
     */
    public int getGatewayPort() {
        return this.gatewayPort;
    }


    /**
     *
     * Sets the gateway port.
     *
     * @param gatewayPort   the gateway port.
     */
    public void setGatewayPort(int gatewayPort) {
        // No range check is made on the port.
        this.gatewayPort = gatewayPort;
    }


    /**
     * Returns the Ticket Authority configuration group.
     *
     * @return the Ticket Authority configuration group.
     */
    public STAGroup getTicketAuthorities() {
        // The live group is returned. Changes to it alter this route's equals and hashCode
        // results.
        return this.ticketAuthorities;
    }


    /**
     * Sets the Ticket Authority configuration group.
     *
     * @param ticketAuthorities    the Ticket Authority configuration group.
     *
     * @exception IllegalArgumentException  thrown if ticketAuthorities is null.
     *
     */
    public void setTicketAuthorities(STAGroup ticketAuthorities) {
        if (ticketAuthorities == null) {
            throw new IllegalArgumentException("Ticket Authorities must be non-null");
        }

        // The caller's group is stored as is, so later changes made through the caller's reference
        // show up in this route.
        this.ticketAuthorities = ticketAuthorities;
    }


    /**
     * Returns the internal route configuration.
     *
     * @return the internal route configuration.
     */
    public ConnectionRoute getInternalRoute() {
        return this.internalRoute;
    }


    /**
     * Sets the internal route configuration for this Secure Gateway
     * configuration.
     *
     * @param internalRoute    the internal route configuration.
     *
     * @exception IllegalArgumentException  thrown if internalRoute is null.
     */
    public void setInternalRoute(ConnectionRoute internalRoute) {
        if (internalRoute == null) {
            throw new IllegalArgumentException("Internal Route must be non-null");
        }

        // Like the STA group, the route object is stored by reference, not copied.
        this.internalRoute = internalRoute;
    }


    /**
     * Returns the session reliability flag.
     *
     * @return the session reliability flag.
     */
    public boolean getUseSessionReliability() {
        return this.useSessionReliability;
    }


    /**
     * Sets the session reliability flag.  If session reliability is specified
     * <b><i>true</i></b>, then the secure gateway is required to support
     * session reliability.
     *
     * @param useSessionReliability    <b><i>true</i></b> if session  reliability
     *                                 is enabled; <b><i>false</i></b> otherwise.
     */
    public void setUseSessionReliability(boolean useSessionReliability) {
        this.useSessionReliability = useSessionReliability;
    }


     /**
     * Compares this Secure Gateway connection configuration to another
     * object for equality.
     *
     * @param obj  the object to compare this one to
     *
     * @return <b><i>true</i></b> if the objects are the same;
     *    <b><i>false</i></b> otherwise.
     */
    public boolean equals(Object obj) {
        if ((obj == null) || !(obj instanceof SGConnectionRoute)) {
            return false;
        }

        SGConnectionRoute gateway = (SGConnectionRoute) obj;

        // Every field is non-null by construction and setter checks, so these calls cannot throw
        // NullPointerException.
        return ((this.gatewayAddress.equals(gateway.gatewayAddress)) &&
                (this.gatewayPort == gateway.gatewayPort) &&
                (this.ticketAuthorities.equals(gateway.ticketAuthorities)) &&
                (this.internalRoute.equals(gateway.internalRoute)) &&
                (this.useSessionReliability == gateway.useSessionReliability));
    }


    /**
     * Calculates and returns a hash code value for the Secure Gateway
     * connection configuration.
     *
     * @return a hash code value.
     */
    public int hashCode() {
        // The two constants differ, so the session reliability flag changes the hash. All fields
        // here are mutable, so changing one after the route is put in a hashed collection moves
        // its hash.
        return (this.gatewayAddress.hashCode() ^
                this.gatewayPort ^
                this.ticketAuthorities.hashCode() ^
                this.internalRoute.hashCode() ^
                (this.useSessionReliability ? 2106698556 : 152067015));
    }
}
