package com.pelvaro.wing.config;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *  The connection routing policy is a set of ordered rules used to determine the 
 *  route for a connection.  The rules consist of address conditions, which are 
 *  either masked or unmasked IP addresses or address prefixes.  The address is 
 *  compared with the rules until a match is found.  The first matching rule is 
 *  used.  A default route is also defined that will always match.
 */
public final class ConnectionRoutingPolicy
{
	/**
	 * This starts as a non-SSL SimpleConnectionRoute and setDefault rejects null, so evaluate()
	 * always returns a route.
	 */
	private	ConnectionRoute			defaultRoute;
	/**
	 * Rules are tried first to last and the first match wins, so order decides between overlapping
	 * conditions such as a mask and a prefix.
	 */
	private	List					rules;


   /**
    *  Initialize a new ConnectionRoutingPolicy with a default route (with 
    *  <code>isSSL</code> set to <code>false</code>) and an empty connection 
    *  routing rule list
    */
	public ConnectionRoutingPolicy()
	{
		defaultRoute = new SimpleConnectionRoute(false);
		rules = new ArrayList();
	}

	
   /**
    *  Returns the default connection route for this policy.
    *
    *  @return  the default connection route
    */
	public ConnectionRoute getDefault(){ return defaultRoute; }


   /**
    *  Sets the default connection route.
    *
    *  @param  cr  the default connection route for this object
    */
	public void setDefault(ConnectionRoute cr)
	{
		if (cr == null)
			throw new IllegalArgumentException("Cannot have null default route");
		
		defaultRoute = cr;
	}

	
   /**
    *  Returns the connection routing policy rule list that is in use for this 
    *  connection routing policy.
    *
    *  @return  the rule list for this connection routing policy
    */
	public List getRules(){ return rules; }

	
   /**
    *  Adds a new connection routing policy rule to the rule list for this 
    *  connection routing policy.
    *
    *  @param  rule  the new connection routing policy rule to append to the rule 
    *                list used by this connection routing policy
    */
	public void appendRule(ConnectionRoutingRule rule)
	{
		if (rule == null)
			throw new IllegalArgumentException("Cannot append a null rule");
		
		rules.add(rule);
	}


   /**
    *  The address is compared with the routing rules until a match is found.  
    *  The first matching rule is used.  If no rule matched, the default route 
    *  is used instead.
    *
    *  @param  invocationAddress  address of services used with the resulting route
    *  @return                    either the default connection route for this connection routing policy if no rules 
    *                             match, or the route from the rule that does match
    */
	public ConnectionRoute evaluate(String invocationAddress)
	{
		ConnectionRoutingRule rule;

		// getRules() exposes this list itself, so every element must be a ConnectionRoutingRule
		// for the cast below to succeed.
		Iterator e = rules.iterator();
		while (e.hasNext())
		{
			rule = (ConnectionRoutingRule)e.next();
			
			// A rule is always required to have a condition predicate
			if (rule.getCondition().test(invocationAddress))
				return rule.getResult();
		}

		// If we got here, no rules matched, return the default
		return defaultRoute;
	}
}
