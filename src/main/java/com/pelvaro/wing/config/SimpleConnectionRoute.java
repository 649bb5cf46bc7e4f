package com.pelvaro.wing.config;

/**
 * Container for the parameters to determine the route for a connection that
 * is not proxied by a Secure Gateway connection.
 */
public class SimpleConnectionRoute implements ConnectionRoute {
  
    /**
     * If the internal server address should be used.
     *
     */
    private boolean useAlternateAddress;
    
    
    /**
     * Instantiates an alternate address configuration object with the
     * parameters provided.
     *
     * @param useAlternateAddress  <b><i>true</i></b> if the alternate address
     *                             should be used; <b><i>false</i></b>
     *                             otherwise.
     */
    public SimpleConnectionRoute(boolean useAlternateAddress){
        super();
           
        // This flag is the only state, so it alone decides equality and the hash.
        this.useAlternateAddress = useAlternateAddress;
    }
    
 
    /**
     * Returns if the alternate address should be used.
     *
     * @return <b><i>true</i></b> if the alternate address should be returned;
     *         <b><i>false</i></b> otherwise.
     */
    public boolean getUseAlternateAddress() {
        return this.useAlternateAddress;
    }


    /**
     * Sets if the alternate address should be used.
     *
     * @param useAlternateAddress  <b><i>true</i></b> if the alternate address
     *                             should be used; <b><i>false</i></b>
     *                             otherwise.     
     */
    public void setUseAlternateAddress(boolean useAlternateAddress) {
        this.useAlternateAddress = useAlternateAddress;
    }

    /**
     * Compares this direct connection configuration to another object for
     * equality.
     *
     * @param obj  the object to compare to this one
     *
     * @return <b><i>true</i></b> if the objects are the same;
     *         <b><i>false</i></b> otherwise.
     */
    public boolean equals(Object obj) {
        if ((obj == null) || !(obj instanceof SimpleConnectionRoute)) {
            return false;
        }

        // Any subclass instance with the same flag also compares equal, since only instanceof is
        // checked.
        if (this.useAlternateAddress != ((SimpleConnectionRoute) obj).getUseAlternateAddress()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Calculates and returns a hash code value for the direct connection
     * configuration.
     *
     * @return a hash code value.
     */
    public int hashCode() {
        // This maps true to 0 and false to 1, which matches equals since both depend only on the
        // flag.
        return (this.useAlternateAddress ? 0 : 1);
    }
}
