package com.pelvaro.wing.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Container for the parameters to determine the route for a connection that
 * will use a list of Ticketing Authorities for a Secure Gateway connection.
 */
public final class STAGroup {

    /**
     * Flag whether load balancing is used for the STAs in this group.
     */
    private boolean useLoadBalancing;

    /**
     * Duration, in seconds (secs), to bypass a failed STA during load
     * balancing.
     */
    private long bypassDuration;

    /**
     * A list of wpnservice.dll URLs with which Web Interface registered ticket
     * decryption keys.
     */
    private List staURLs;


    /**
     * Instantiates a group with the default parameters.  The default load
     * balancing mode is true and the default duration to bypass any server
     * that failed during initial connection is 1 hour (3600 secs).
     */
    public STAGroup(){
        super();

        // By default load balancing is on, failed STAs are bypassed for 3600 s (one hour), and the
        // URL list is empty.
        this.useLoadBalancing = true;
        this.bypassDuration = 3600;
        this.staURLs = new ArrayList();
    }


    /**
     * Instantiates a group with the parameters provided from the Ticketing
     * Authority group provided.
     *
     * @param staGroup    the Ticketing Authority group to clone.
     */
    public STAGroup(STAGroup staGroup){
        super();

        // A null group throws NullPointerException here. The URL list is copied into a new
        // ArrayList, so adding URLs to either group leaves the other unchanged.
        this.useLoadBalancing = staGroup.useLoadBalancing;
        this.bypassDuration = staGroup.bypassDuration;
        this.staURLs = new ArrayList(staGroup.staURLs);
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
     *                            used during connections to ticket
     *                            authorities in this group; <b><i>false</i></b>
     *                            otherwise.
     */
    public void setUseLoadBalancing(boolean useLoadBalancing){
        this.useLoadBalancing = useLoadBalancing;
    }


    /**
     * Returns the duration, in seconds (secs), to bypass a failed server
     * during load balancing.
     *
     * @return the duration, in seconds (secs), to bypass a failed server
     *         during load balancing.
     */
    public long getBypassDuration(){
        return this.bypassDuration;
    }


    /**
     * Sets the duration, in seconds (secs), to bypass a failed server
     * during load balancing.
     *
     * @param bypassDuration   the duration, in seconds (secs), to bypass
     *                         a failed server during load balancing.
     */
    public void setBypassDuration(long bypassDuration){
        this.bypassDuration = bypassDuration;
    }


    /**
     * Returns a list of wpnservice.dll URLs in this group with which
     * Web Interface registered ticket decryption keys.
     *
     * @return a list of wpnservice.dll URLs in this group with which
     *         Web Interface registered ticket decryption keys.
     */
    public List getSTAURLs(){
        // This returns the live list, so items added through it skip addSTAURL's null check.
        return this.staURLs;
    }


    /**
     * Adds a wpnservice.dll URL for which Web Interface has registered ticket
     * decryption keys.
     *
     * @param staURL   the wpnservice.dll URL for which Web Interface has
     *                 registered ticket decryption keys.
     *
     * @throws IllegalArgumentException thrown if staURL is null.
     */
    public void addSTAURL(String staURL){
        if (staURL == null) {
            throw new IllegalArgumentException("STA URLs must be non-null");
        }

        // Duplicates are allowed and order is kept. Order matters because List.equals compares by
        // position.
        this.staURLs.add(staURL);
    }


    /**
     * Compares this STA group configuration to another object for equality.
     *
     * @param obj  the object to compare to this one
     *
     * @return <b><i>true</i></b> if the objects are the same;
     *    <b><i>false</i></b> otherwise.
     */
    public boolean equals(Object obj) {
        if ((obj == null) || !(obj instanceof STAGroup)) {
            return false;
        }

        STAGroup staGroup = (STAGroup) obj;

        // Two groups with the same URLs in a different order are not equal.
        return ((this.useLoadBalancing == staGroup.useLoadBalancing) &&
                (this.bypassDuration == staGroup.bypassDuration) &&
                (this.staURLs.equals(staGroup.staURLs)));
    }


    /**
     * Calculates and returns a hash code value for the STA group
     * configuration.
     *
     * @return a hash code value.
     */
    public int hashCode() {
        // The int flag is widened to long for the XOR, and the cast keeps the low 32 bits. With
        // load balancing on and 3600 s, this part is 3600; with it off, it is 3601. The list hash
        // is then XORed in.
        return ((int) ((this.useLoadBalancing ? 0 : 1) ^
                       this.bypassDuration) ^
                this.staURLs.hashCode());
    }
}
