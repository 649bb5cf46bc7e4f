package com.pelvaro.wing.types;

/**
 * Describes a direct proxy configuration that can be used to reach
 * external resources.
 * <p>
 * Direct Proxy Types include:
 * <pre>
 *    <i>ProxyType.HTTPS</i>
 *    <i>ProxyType.SOCKS</i>
 * </pre>
 *
 * @see com.pelvaro.wing.types.ProxyType
 */
public final class DirectProxySpecification implements ProxySpecification {
    /* -------------------------------- Core Data --------------------------- */

    /** The type of proxy */
    private ProxyType type = ProxyType.SOCKS;

    /** The address of the proxy */
    private ServiceAddress address = null;

    /**
     * Defines a direct proxy configuration
     *
     * @param type type of proxy
     * @param address address of proxy
     * @throws IllegalArgumentException the type is not SOCKS or HTTPS, or the address was null
     */
    public DirectProxySpecification(ProxyType type, ServiceAddress address)
    {
        // Compared by reference, so only the SOCKS and HTTPS constants pass. A null type fails
        // too, with the message "Unrecognised proxy type null".
        if (type != ProxyType.SOCKS && type != ProxyType.HTTPS)
        {
            throw new IllegalArgumentException("Unrecognised proxy type " + type);
        }
        else if (address == null)
        {
            // Rejecting a null address lets equals() and toString() use it without checks.
            throw new IllegalArgumentException("No address specified for proxy type " + type);
        }
        else
        {
            // The field's SOCKS default never survives, since every constructed object gets the
            // given type.
            this.type = type;
            this.address = address;
        }
    }

    /** Retrieves the type of proxy constructed.
    * @return the proxy type */
    public ProxyType getType()
    {
        return this.type;
    }

    /** Retrieves the address of the proxy
     * @return the address of the proxy */
    public ServiceAddress getAddress()
    {
        return this.address;
    }

    /**
     * Two <tt>DirectProxySpecifications</tt> are equal if they refer to the
     * same underlying address and proxy type
     *
     * @param obj   the other object to compare
     * @return true if this object and <tt>obj</tt> are equal
     * @see #hashCode()
     */
    public boolean equals(Object obj)
    {
        if(obj != null && obj instanceof DirectProxySpecification)
        {
            DirectProxySpecification that = (DirectProxySpecification) obj;
            // Address equality is delegated to ServiceAddress.equals(). The type is compared by
            // reference, matching the constructor check.
            return this.address.equals(that.address) && this.type == that.type;
        }
        else
        {
            return false;
        }
    }//--equals()--------------------------------------------------------------

    /**
     * Generates a non-random integer based on the fields of this object.
     * <p>
     * The result of this function will satisfy the requirements of the
     * <tt>hashCode()</tt> function with respect to its use in the <tt>equals()</tt>
     * function.
     *
     * @return a non-random integer based on <tt>this</tt>
     * @see #equals(Object)
     */
    public int hashCode()
    {
        int hct = 0;

        if(this.address != null)
        {
            hct ^= this.address.hashCode();
        }

        // The type uses its own hashCode(), which is consistent with the reference comparison in
        // equals(). Equal specifications XOR to the same value.
        hct ^= this.type.hashCode();

        return hct;
    }

    /**
     * String representation
     * @return a description of this proxy specification */
    public String toString()
    {
        // Gives the type text followed by the address in parentheses.
        return new StringBuffer(type.toString()).append("(")
                                                .append(this.address.toString())
                                                .append(")")
                                                .toString();
    }
}//--DirectProxySpecification-----------------------------------------------------
