package com.pelvaro.wing.types;

import java.io.Serializable;

/**
 * This class represents the access conditions 
 * returned by the <tt>queryAccessConditions()</tt> method of
 * the <tt>AccountService</tt> web service, which is a conditions object 
 * of a session a user has in a farm/site.
 */
public class AccessConditions implements Serializable
{
    /**
     * core data
     */
    private String sessionId = null;
    private String[] conditions = null;
    private String farmName = null; 
    private String farmId = null;
    
    /**
     * constructor
     * @param sessionId
     * @param conditions
     * @param farmName
     * @param farmId
     */
    public AccessConditions(String sessionId, String[] conditions, String farmName, String farmId)
    {
       // No argument is checked, so any of the four values may be null and every getter can return
       // null.
       this.sessionId = sessionId;
       // The caller's array is kept as is, not copied. Later changes to it show through
       // getConditions(), and changes to the returned array alter this object.
       this.conditions = conditions;
       this.farmName = farmName;
       this.farmId = farmId;
    }
    
    /**
     * @return session id
     */
    public String getSessionId()
    {
        return sessionId;
    }
    
    /**
     * @return the - string array of conditions
     */
    public String[] getConditions()
    {
        return conditions;    
    }
    
    /**
     * @return site/farm name the session represents
     */
    public String getFarmName()
    {
        return farmName;
    }
    
    
    /**
     * @return site/farm id the session represents
     */
    public String getFarmId()
    {
        return farmId;
    }
    

}
