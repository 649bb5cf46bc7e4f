package com.pelvaro.wing.types;

/**
 * Enumerates the client types used in application filtering
 */
public final class ClientType
{
    /**
     * Textual representation of client types
     */
    private String name = null;

    /**
     * Defines an application access method used in a client type
     */
    private AppAccessMethod appAccessMethod;

    /**
     * Constructor
     * @param name the name of the client type
     * @param appAccessMethod the access method to use
     */
    private ClientType(String name, AppAccessMethod appAccessMethod)
    {
        // Private, so ICA_30, RDP and RADE are the only instances. Each has a fixed access method:
        // REMOTE for ICA_30 and RDP, STREAMING for RADE.
        this.name = name;
        this.appAccessMethod = appAccessMethod;
    }//--ClientType() ---------------------------------------------------------

    /** Retrieves the application access method used for the client type.
    */
    public AppAccessMethod getAppAccessMethod()
    {
        // Never null for these constants, since each is built with a non-null AppAccessMethod
        // constant.
        return this.appAccessMethod;
    }//--getAppAccessMethod-------------------------------------------------

    /**
     * @return the name of the Client Type
     */
    public String toString()
    {
        return this.name;
    }

    /* ---------------------------- Constants ---------------------------- */

    /** Denotes filtering based upon presence of ICA-3.0 clients */
    public final static ClientType ICA_30 = new ClientType("ica30", AppAccessMethod.REMOTE);

    /** Denotes filtering based upon presence of RDP clients */
    public final static ClientType RDP = new ClientType("rdp", AppAccessMethod.REMOTE);

        /** Denotes filtering based upon presence of RADE clients */
    public final static ClientType RADE = new ClientType("rade", AppAccessMethod.STREAMING);

    /**
     * Allows for conversion from plain strings.
     *
     * @param name the text to be converted
     * @return one of the enumeration values, or null if unrecognised
     */
    public final static ClientType fromString(String name)
    {
        // Exact, case-sensitive match on "ica30", "rdp" or "rade". Unlike
        // AppAccessMethod.fromString(), this gives null for "RDP".
        if (ICA_30.toString().equals(name))
        {
            return ICA_30;
        }
        else if (RDP.toString().equals(name))
        {
            return RDP;
        }
        else if(RADE.toString().equals(name))
        {
            return RADE;
        }
        else
        {
            return null;
        }
    }//--fromString------------------------------------------------------------

}//----------------------------------------------------------------------------
