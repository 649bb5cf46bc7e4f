package com.pelvaro.wing.config;

import com.pelvaro.wing.types.ServiceAddress;
import com.pelvaro.wing.util.Strings;

/**
 *  Defines internal and external addresses.
 */
public class AddressTranslationRule
{
	/**
	 * Neither address is ever null, because the constructor and both setters reject null.
	 */
	private     ServiceAddress  internalAddress = null;
	private     ServiceAddress  externalAddress = null;


   /**
    *  Initializes a new AddressTranslationRule with the supplied internal and external
    *  ServiceAddress objects
    *
    *  @param  internalAddress  the internal address used in the translation rule
    *  @param  externalAddress  the external address used in the translation rule
    */
	public AddressTranslationRule(ServiceAddress internalAddress, ServiceAddress externalAddress)
	{
		if (internalAddress == null)
			throw new IllegalArgumentException("internal address must be non-null");
		if (externalAddress == null)
			throw new IllegalArgumentException("external address must be non-null");
	
		this.internalAddress = internalAddress;
		this.externalAddress = externalAddress;
	}


   /**
    *  Returns the previously set internal ServiceAddress for this object.
    *
    *  @return  internal ServiceAddress used in translation
    */
	public ServiceAddress getInternalAddress(){ return internalAddress; }


   /**
    *  Sets the internal ServiceAddress for this object.
    *
    *  @param  a  internal ServiceAddress used in translation
    */
	 public void setInternalAddress(ServiceAddress a)
	 {
	 	if (a== null)
	 		throw new IllegalArgumentException("internal address must be non-null");
	 
	 	internalAddress = a;
	 }


   /**
    *  Returns the previously set external ServiceAddress for this object.
    *
    *  @return  external ServiceAddress used in translation
    */
	public ServiceAddress getExternalAddress(){ return externalAddress; }


   /**
    *  Sets the external ServiceAddress for this object.
    *
    *  @param  a  external ServiceAddress used in translation
    */
	 public void setExternalAddress(ServiceAddress a)
	 {
	 	if (a== null)
	 		throw new IllegalArgumentException("external address must be non-null");
	 
	 	externalAddress = a;
	 }

	
   /**
    *  Returns whether or not a rule matches a provided ServiceAddress
    *
    *  @param  a  ServiceAddress compared with internal ServiceAddress
    *  @return    whether or not a rule matches a provided ServiceAddress
    */
	public boolean matches(ServiceAddress a)
	{
		// Example: an internal address with port 0 and host "srv" matches "SRV" on any port.
		// Internal port 443 with an unspecified host matches any host on port 443.
		boolean portMatches, hostMatches;
		
		// A port of 0 or an unspecified host means don't check that value
		// - so it always matches
		if (internalAddress.getPort() == ServiceAddress.PORT_UNSPECIFIED)
			portMatches = true;
		else
			portMatches = (internalAddress.getPort() == a.getPort());

		// matches() compares hosts ignoring case, while equals() defers to ServiceAddress.equals.
		if (Strings.equals(internalAddress.getHost(), ServiceAddress.HOST_UNSPECIFIED))
			hostMatches = true;
		else
			hostMatches = internalAddress.getHost().equalsIgnoreCase(a.getHost());
		
		// Both fields must match for the rule to match
		return portMatches && hostMatches;
	}

	
   /**
    *  Whether or not the object specified is another AddressTranslationRule with the same
    *  internal and external ServiceAddress objects as this object
    *
    *  @param   o  the object to compare this object with.
    *  @return     whether or not the objects are equal.
    */
	public boolean equals(Object o)
	{
		if (o == null || !(o instanceof AddressTranslationRule))
			return false;

		AddressTranslationRule r = (AddressTranslationRule)o;

		// Equality compares both addresses, and hashCode XORs the hashes of the same two, so equal
		// rules hash alike.
		return internalAddress.equals(r.internalAddress) && 
			externalAddress.equals(r.externalAddress);
	}
	
	
   /**
    *  Returns the hash code value for this object.
    *
    *  @return  the hash code
    */
	public int hashCode(){ return internalAddress.hashCode() ^ externalAddress.hashCode(); }	
}
