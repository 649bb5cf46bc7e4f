package com.pelvaro.wing.config;

/**
 * Type safe enumeration of the possible transports to use when communicating
 * with an XML service.
 */
public final class XMLServiceTransport {

    private String type = null;
    
    /**
     * Protocol of type "HTTP" that does not support SSL.
     */
    public static final XMLServiceTransport HTTP = new XMLServiceTransport("HTTP");
    
    /**
     * Protocol of type "HTTPS" that supports SSL.
     */
    public static final XMLServiceTransport HTTPS = new XMLServiceTransport("HTTPS");	
    
    /**
     * Protocol of type "SSL" that does support SSL.  The var 'sslRelayPort'
     * must be valid and match the SSL Relay port configured in the XML
     * service.
     */
    public static final XMLServiceTransport SSL_RELAY = new XMLServiceTransport("SSL");
    
    
    /**
     * Because the constructor is private, the three constants are the only instances, so == and
     * the inherited identity equals are reliable.
     */
    private XMLServiceTransport(String type) {
        this.type = type;
    }

    
    /**
     * Returns the string representation of this type.  This method is intended
     * primarily for use in presenting this type as a string to the user.  To 
     * compare this object with another for equivalence, do not compare the 
     * String returned by <b>toString</b>, use the <b>equals</b> method.
     *
     * @return This object as a string primarily for presentation to the user. 
     */
    public String toString() {
        return type;
    }   
}
