package com.pelvaro.wing.config;

/**
 *  As a typesafe static final class, these enumerated strings contain MPS addressing modes 
 *  for Wing.
 */

public final class MPSAddressingType {

	private String type = null;
	/**
	 * The constructor is private, so the five constants below are the only instances and can be
	 * compared with ==.
	 */
	private MPSAddressingType(String t){ type = t; }
	/**
	 * This returns the short token, such as "dns-port" for DNS_PORT.
	 */
	public String toString(){ return type; }


           	
	/** Use DNS address with default port */
	public static final MPSAddressingType DNS  = new MPSAddressingType("dns");

    /** Use DNS address with non-default port */
	public static final MPSAddressingType DNS_PORT = new MPSAddressingType("dns-port");

	/** Use IPv4 address with default port */
	public static final MPSAddressingType IPv4 = new MPSAddressingType("dot");

    
	/** Use IPv4 address with non-default port */
	public static final MPSAddressingType IPv4_PORT = new MPSAddressingType("dot-port");


	/** Use URI for connection */
	public static final MPSAddressingType URI  = new MPSAddressingType("uri");

    
}
