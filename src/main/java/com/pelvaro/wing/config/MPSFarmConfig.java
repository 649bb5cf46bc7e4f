package com.pelvaro.wing.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Container for the parameters to configure a connection to a list of
 * XML services for a Web PN Mode connection.
 */
public final class MPSFarmConfig {

    /**
     * The name of the farm whose service these objects connect to for a Web
     * PN connection.
     */
    private String name;

    /**
     * Flag whether load balancing is used for the XML services in this farm.
     */
    private boolean useLoadBalancing;

    /**
     * Duration, in seconds (secs), to bypass a failed server during load
     * balancing.
     */
    private long failedServerBypassDuration;

    /**
     * A list of objects containing the parameters for connecting
     * to an XML service in this farm.
     *
     * @see com.pelvaro.wing.config.MPSConnectionConfig
     */
    private List connections;

    /**
     * Flag whether ticketing will be used for launch requests for the
     * XML services in this farm.
     */
    private boolean useTicketing;

    /**
     * The ticket time to live in minutes.
     */
    private int ticketTimeToLive;

    /**
     * The RADE ticket time to live in minutes.
     */
    private int radeTicketTimeToLive;

    /**
     * Enable Seamless App launches
     */
    private boolean FTAEnabled;


    /**
     * Instantiates a farm configuration with the parameters provided.
     * Defaults for load balancing and ticketing are enabled.
     *
     * @param name   the name of the farm to which this configuration connects
     *
     * @exception IllegalArgumentException  thrown if name is null or empty.
     */
    public MPSFarmConfig(String name){
        super();

        // Defaults: load balancing and ticketing are on, failed servers are bypassed for 3600 s
        // (one hour), both ticket lifetimes are 200 minutes, and FTA is on.
        this.name = null;
        this.useLoadBalancing = true;
        this.failedServerBypassDuration = 3600L;
        this.connections = new ArrayList();
        this.useTicketing = true;
        this.ticketTimeToLive = 200;
        this.radeTicketTimeToLive = 200;
        this.FTAEnabled = true;

        // The constructor rejects an empty name, but setName rejects only null, so the name can
        // become "" later.
        if ((name == null) || (name.length() == 0)) {
            throw new IllegalArgumentException("name must be non-null and non-empty");
        }

        this.name = name;
    }


    /**
     * Returns the farm name.
     *
     * @return the farm name.
     */
    public String getName(){
        return this.name;
    }


    /**
     * Sets the farm name.
     *
     * @param name   the farm name to use
     *
     * @exception IllegalArgumentException  thrown if the name is null.
     */
    public void setName(String name){
        // Only null is rejected here; an empty string is accepted.
        if (name == null) {
            throw new IllegalArgumentException("name must be non-null");
        }

        this.name = name;
    }


    /**
     * Returns the load balancing flag.
     *
     * @return the load balancing flag.
     */
    public boolean getUseLoadBalancing(){
        return this.useLoadBalancing;
    }


    /**
     * Sets the load balancing flag.
     *
     * @param useLoadBalancing    <b><i>true</i></b> if load balancing is to be
     *                            used during connections to servers in this
     *                            farm; <b><i>false</i></b> otherwise.
     */
    public void setUseLoadBalancing(boolean useLoadBalancing){
        this.useLoadBalancing = useLoadBalancing;
    }


    /**
     * Returns the duration, in seconds (secs), to bypass a failed server
     * during load balancing.
     *
     * @return the duration, in seconds (secs), to bypass a failed server
     * during load balancing.
     */
    public long getFailedServerBypassDuration(){
        return this.failedServerBypassDuration;
    }


    /**
     * Sets the duration, in seconds (secs), to bypass a failed server
     * during load balancing.
     *
     * @param failedServerBypassDuration   the duration, in seconds (secs),
     *                                     to bypass a failed server during
     *                                     load balancing.
     */
    public void setFailedServerBypassDuration(long failedServerBypassDuration){
        // No range check is made; zero or negative durations are stored as given.
        this.failedServerBypassDuration = failedServerBypassDuration;
    }


    /**
     * Returns a list of configuration objects containing information for
     * contacting XML services as a recovery measure when contacting a given
     * XML service.
     *
     * @return a list of configuration objects containing information for
     *         contacting XML services as a recovery measure when contacting a
     *         given XML service.
     *
     * @see com.pelvaro.wing.config.MPSConnectionConfig
     */
    public List getConnections(){
        // This returns the live list, not a copy. Items added through it change this config and
        // skip addConnection's null check. Because the List is raw, they are not limited to
        // MPSConnectionConfig either.
        return this.connections;
    }


    /**
     * Adds a configuration object containing information for contacting
     * an XML service as a recovery measure when contacting the original
     * XML service.
     *
     * @param connection   configuration object containing information for
     *                     contacting an XML service as a recovery measure
     *                     when contacting the original XML service.
     *
     * @exception IllegalArgumentException  thrown if connection is null.
     *
     * @see com.pelvaro.wing.config.MPSConnectionConfig
     */
    public void addConnection(MPSConnectionConfig connection) {
        // Null is rejected, but duplicates are not. Each call appends, and the list keeps
        // insertion order.
        if (connection == null) {
            throw new IllegalArgumentException("Connections must be non-null");
        }

        this.connections.add(connection);
    }


    /**
     * Returns the ticketing flag.
     *
     * @return the ticketing flag.
     */
    public boolean getUseTicketing() {
        return useTicketing;
    }


    /**
     * Sets the ticketing flag.
     *
     * @param useTicketing    <b><i>true</i></b> if ticketing is to be used
     *                        during application launches to servers in this
     *                        farm; <b><i>false</i></b> otherwise.
     */
    public void setUseTicketing(boolean useTicketing) {
        this.useTicketing = useTicketing;
    }


    /**
     * Returns the ticket time to live in minutes.
     *
     * @return the ticket time to live in minutes.
     */
    public int getTicketTimeToLive() {
        return ticketTimeToLive;
    }


    /**
     * Sets the ticket time to live in minutes.
     *
     * @param ticketTimeToLive   the ticket time to live in minutes.
     */
    public void setTicketTimeToLive(int ticketTimeToLive) {
        // No validation is made; any int, including zero or negative, is stored.
        this.ticketTimeToLive = ticketTimeToLive;
    }

    /**
     * Returns the RADE ticket time to live in minutes.
     *
     * @return the RADE ticket time to live in minutes.
     */
    public int getRadeTicketTimeToLive() {
        return radeTicketTimeToLive;
    }


    /**
     * Sets the RADE ticket time to live in minutes.
     *
     * @param radeTicketTimeToLive   the RADE ticket time to live in minutes.
     */
    public void setRadeTicketTimeToLive(int radeTicketTimeToLive) {
        // No validation is made, as with the ordinary ticket lifetime.
        this.radeTicketTimeToLive = radeTicketTimeToLive;
    }

    /**
     * Returns the RADE Seamless Apps flag.
     *
     * @return the FTAEnabled flag.
     */
    public boolean getFTAEnabled() {
        return FTAEnabled;
    }


    /**
     * Sets the FTAEnabled flag.
     *
     * @param FTAEnabled   <b><i>true</i></b> if Seamless Apps is to enabled during application launches.
     */
    public void setFTAEnabled(boolean FTAEnabled) {
        this.FTAEnabled = FTAEnabled;
    }
}
