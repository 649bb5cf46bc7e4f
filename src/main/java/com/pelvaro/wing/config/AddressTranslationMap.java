package com.pelvaro.wing.config;

import com.pelvaro.wing.types.ServiceAddress;
import com.pelvaro.wing.util.Strings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *  An address translation map is a list of translation rules. These rules are tested 
 *  in order until one is found that matches the proposed connection target.  If no 
 *  rule matches, the address is returned unchanged.  If a matching rule is found, 
 *  that rule is applied to construct a translated address.  Rules contain internal 
 *  and external addresses.  If either the external port or external host of the 
 *  matching rule is unspecified, the value for that field is copied from the original 
 *  address.  Once a translation rule is matched, it is applied immediately and no 
 *  further processing is done.
 */
public class AddressTranslationMap implements ConnectionRoute
{
	/**
	 * Order matters because the first matching rule wins, so more specific rules must come before
	 * general ones.
	 */
	private     List            rules = new ArrayList();

	
   /**
    *  Returns the translation rule list for this object.
    *
    *  @return  the rule list of this translation map
    */
	public List getRules(){ return rules; }


   /**
    *  Adds a translation rule to this translation map.
    *
    * @param  rule  the translation rule to append to this translation map
    */
	public void appendRule(AddressTranslationRule rule)
	{
		if (rule == null)
			throw new IllegalArgumentException("rules must be non-null");
		
		rules.add(rule);
	}


   /**
    *  Evaluates the translation rules for the original address supplied.  If no port was supplied,
    *  the defaultPort is used.
    *
    *  @param   address      address to evaluate for translation
    *  @param   defaultPort  default port used if no port supplied to address
    *  @return               a ServiceAddress containing the result if a matching rule is found,
    *                        otherwise, the ServiceAddress passed in
    */
	public ServiceAddress evaluate(ServiceAddress address, int defaultPort)
	{
		// Start by copying our argument
		String host = address.getHost();
		// A port of 0 means none was given. The default port replaces it only for matching.
		int port = address.getPort();
		
		// Make sure we have a valid port
		if (port == ServiceAddress.PORT_UNSPECIFIED)
			port = defaultPort;
		
    	// Create an internal representation of this address (the possibly
    	// modified one provided as our argument)
		ServiceAddress realAddress = new ServiceAddress(host, port);

    	// Loop over all rules until we find one that matches
    	Iterator e = rules.iterator();
    	AddressTranslationRule rule;

    	while (e.hasNext())
    	{
    		// getRules() returns this list itself, so every element must be an
    		// AddressTranslationRule or this cast fails.
    		rule = (AddressTranslationRule)e.next();
    	
    		// Rules are matched against realAddress, so a rule with a specific port can match an
    		// address given without one.
    		if (rule.matches(realAddress))
    		{
	    		// Host and port depend on if the address is specified (and in
	    		// the case of the port, if it is non-zero)
	    		host = rule.getExternalAddress().getHost();
	    	
    			port = rule.getExternalAddress().getPort();
	    		// Fallbacks for an unspecified external host or a zero external port come from the
	    		// caller's address, not from realAddress. Example: caller "h" with port 0 and
	    		// default 80, plus a matching rule whose external port is 0, gives "h" with port
	    		// 0.
	    		if (Strings.equals(host, ServiceAddress.HOST_UNSPECIFIED))
	    			host = address.getHost();
	    		if (port == ServiceAddress.PORT_UNSPECIFIED)
	    			port = address.getPort();

	    		return new ServiceAddress(host, port);
    		}
		}

    	// If we get here, we did not match any rules...return original address
		return address;
	}
}
