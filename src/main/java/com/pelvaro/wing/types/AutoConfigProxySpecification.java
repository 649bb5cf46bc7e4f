package com.pelvaro.wing.types;

/**
 * Describes a way to locate a PAC file that will contain JavaScript routines
 * to locate an appropriate proxy server given specific criteria (such as the
 * source and destination IP addresses, protocol, etc.).
 */
public final class AutoConfigProxySpecification implements ProxySpecification
{
    /**
     * The URL of a PAC file configuration to use for the proxy.
     */
    private String configURL = null;

    /**
     * Define the auto-configuration of a proxy
     * @param configURL url of the proxy file
     * @throws IllegalArgumentException the URL was null
     */
    public AutoConfigProxySpecification(String configURL)
    {
        // Rejecting null here lets hashCode(), equals() and toString() use configURL without null
        // checks.
        if (configURL == null)
        {
            throw new IllegalArgumentException("Auto-config URL must be non-null");
        }
        this.configURL = configURL;
    }

    /** Gets the auto config URL
     * @return the url of the auto config file
     */
    public String getConfigURL()
    {
        return this.configURL;
    }

    /** Gets the auto-config proxy type
     * @return the PAC-type of this auto-config proxy file */
    public ProxyType getType()
    {
        // Always SCRIPT, whatever the URL.
        return ProxyType.SCRIPT;
    }

    /**
    * generate a hashcode of the Url */
    public int hashCode()
    {
       // Uses the same field that equals() compares, so equal specifications hash alike.
       return this.configURL.hashCode();
    }//--hashCode---------------------------------------------------------------

    /**
    * verify if this AutoConfigProxySpecification equals to the specified Object
    * by comparing configURLs
    * @param obj object to compare
    * @return boolean result of the comparison
    */
    public boolean equals(Object obj)
    {
        boolean result = false;
        if(obj != null && obj instanceof AutoConfigProxySpecification)
        {
            // Exact string comparison, so URLs that differ only in letter case or a trailing slash
            // are not equal.
            result = this.configURL.equals(((AutoConfigProxySpecification)obj).configURL);
        }
        return result;
    }//--equals-----------------------------------------------------------------

    /** Text representation auto configuration proxy
     * @return the auto configuration proxy string */
    public String toString()
    {
        // Gives the script type's text followed by the URL in parentheses.
        return new StringBuffer(ProxyType.SCRIPT.toString()).append("(")
                                                           .append(this.configURL)
                                                           .append(")")
                                                           .toString();
    }

}//--class AutoConfigProxySpecification-------------------------------------------
