package com.pelvaro.wing.types;

/**
 * Represents a single client cookie that can be sent to the server,
 * associated with a given target.
 * <p>
 * This class is immutable.
 */
public final class ClientCookie
{
    /* ---------------------------------------------------- */
    /* --------------------- Core Data -------------------- */
    /* ---------------------------------------------------- */

    /** The name of the cookie */
    private String name;

    /** The value of the cookie */
    private String value;

    /** Which target the cookie is associated with */
    private String target;

    /** The cached hash code */
    private Integer hashCode = null;

    /* ---------------------------------------------------- */
    /* ---------------------- Methods --------------------- */
    /* ---------------------------------------------------- */

    /**
     * Creates a new cookie; null arguments are stored as empty strings.
     *
     * @param name       name of the cookie
     * @param value      value of the cookie
     * @param target     target that the cookie is associated with
     */
    public ClientCookie(String name, String value, String target)
    {
        // Nulls become empty strings, so the fields are never null and a null argument compares
        // equal to "". equals() and hashCode() rely on this.
        this.name = "";
        this.value = "";
        this.target = "";
        if (name != null)
        {
            this.name = name;
        }
        if (value != null)
        {
            this.value = value;
        }
        if (target != null)
        {
            this.target = target;
        }
    }//--ClientCookie()--------------------------------------------------------

    /**
     * Retrieves the cookie's name.
     *
     * @return cookie name
     */
    public String getName()
    {
        return this.name;
    }//--getName()-------------------------------------------------------------

    /**
     * Retrieves the cookie's value.
     *
     * @return cookie value
     */
    public String getValue()
    {
        return this.value;
    }//--getValue()------------------------------------------------------------

    /**
     * Retrieves the name of the target that the cookie is associated with.
     *
     * @return target name of the cookie
     */
    public String getTarget()
    {
        return this.target;
    }//--getTarget()-----------------------------------------------------------

    /**
     * Retrieves equality with another client cookie.
     *
     * @param obj   the other object to compare with this object.
     * @return true if the objects are equal, false if not
     */
    public boolean equals(Object obj)
    {
        // check whether they are the same class
        if(!(obj instanceof ClientCookie))
        {
            // instanceof is false for null, so null is unequal without a separate check.
            return false;
        }
        // have the same class. Do they have the same hashCode()?
        final ClientCookie otherCookie = (ClientCookie)obj;
        // The hash is built from the same three fields, so different hashes prove inequality.
        // Equal hashes still need the full comparison below.
        if(this.hashCode() != otherCookie.hashCode())
        {
            return false;
        }

        // let's do a full comparison
        return this.name.equals(otherCookie.name)
            && this.value.equals(otherCookie.value)
            && this.target.equals(otherCookie.target);
    }//--equals()--------------------------------------------------------------

    /**
     * Retrieves a semi-unique hash code for this cookie.
     * @return the hash code for this object
     */
    public int hashCode()
    {
        // computed once and cached
        if (this.hashCode == null)
        {
            // Computed on first use and cached, which holds because no method changes the fields
            // after construction. XOR gives ("a", "b", "") and ("b", "a", "") the same hash, and
            // equals() then separates them.
            this.hashCode = new Integer(this.name.hashCode()
                                        ^ this.value.hashCode()
                                        ^ this.target.hashCode());
        }
        return this.hashCode.intValue();
    }//--hashCode()------------------------------------------------------------
}//--class------------------------------------------------------------
