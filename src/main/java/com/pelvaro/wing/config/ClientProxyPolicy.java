package com.pelvaro.wing.config;

import com.pelvaro.wing.types.ProxySpecification;
import com.pelvaro.wing.types.ProxyType;
import com.pelvaro.wing.types.SimpleProxySpecification;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *  The Client Proxy Policy determines the client proxy settings to be used 
 *  for a client.  The settings include a proxy type, and the address and port 
 *  for the proxy server.
 *  <p>
 *  The client proxy policy is a set of ordered rules used to determine the appropriate 
 *  set of client proxy settings for the client. The client's IP address is compared 
 *  with the client proxy rules until a match is found. The first matching rule is 
 *  used to generate the client proxy setting. A default client proxy policy is 
 *  included in this object that will always match.  The default policy has proxy 
 *  type AUTO.
 */
public final class ClientProxyPolicy
{
	/**
	 * This starts as an AUTO proxy specification and can never be set to null, so evaluate()
	 * always has a result.
	 */
	private     ProxySpecification      defaultProxySpec;
	/**
	 * Rules are tried first to last and the first match wins, so order decides between overlapping
	 * conditions.
	 */
	private     List                    rules;

	
   /**
    *  Initialize a new ClientProxyPolicy with a default proxy type of AUTO and an empty 
    *  rule list.  The default policy always matches when evaluated.
    */
	public ClientProxyPolicy()
	{
		defaultProxySpec = new SimpleProxySpecification(ProxyType.AUTO);
		rules = new ArrayList();
	}


   /**
    *  Returns the default proxy specification for this policy.  This specification always matches 
    *  when evaluated.
    *
    * @return  the default proxy specification
    */
	public ProxySpecification getDefault(){ return defaultProxySpec; }


   /**
    *  Sets the default proxy specification.
    *
    *  @param  spec  the default proxy specification for this object
    */
	public void setDefault(ProxySpecification spec)
	{
		if (spec == null)
			throw new IllegalArgumentException("default must be non-null");
		
		defaultProxySpec = spec;
	}

	
   /**
    *  Returns the list of proxy policy rules.
    *
    *  @return  the rule list of this proxy policy
    */
	public List getRules(){ return rules; }


   /**
    *  Adds a proxy policy rule to the end of this proxy policy.
    *
    *  @param  rule  the proxy policy rule to append to this proxy policy
    */
	public void appendRule(ClientProxyRule rule)
	{
		if (rule == null)
			throw new IllegalArgumentException("rule must be non-null");
		
		rules.add(rule);
	}

	
   /**
    *  Evaluate the address using the proxy policy.  The address is tested, in order, 
    *  by all policy rules. A matching rule will result in the set of client proxy 
    *  settings in the rule being returned. If no rule matches, the default proxy 
    *  specification in this object is returned.
    *
    *  @param   address  client address used in finding proxy specification
    *  @return           the proxy specification for the client address
    */
	public ProxySpecification evaluate(String address)
	{
		ClientProxyRule rule;
		// getRules() hands out this list itself, so entries can be added without appendRule's null
		// check. Null entries are skipped below.
		Iterator e = rules.iterator();
		
		while (e.hasNext())
		{
			rule = (ClientProxyRule)e.next();
			// A rule with no condition never matches, so it is passed over.
			if (rule != null && rule.matches(address))
				return rule.getResult();
		}
		
		// No rules matched...return the (always matching) default policy
		return defaultProxySpec;
	}
}
