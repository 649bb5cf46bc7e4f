package com.pelvaro.wing.config;

import com.pelvaro.wing.types.ProxySpecification;
import com.pelvaro.wing.types.ProxyType;
import com.pelvaro.wing.types.SimpleProxySpecification;

/**
 *  Each rule within a Client Proxy Policy consists of a condition and a result. 
 *  The condition is one of the Address Rule types.  The result is a set of client 
 *  proxy settings.
 */
public final class ClientProxyRule
{
	/**
	 * A null condition is allowed and means the rule never matches. The result is never null.
	 */
	private     AddressCondition        condition = null;
	private     ProxySpecification      result;

	
   /**
    *  Initialize a new ClientProxyRule with a proxy type of AUTO.  The condition will 
    *  be null, which means it will not match.
    */
	public ClientProxyRule()
	{
		// Only the result gets a default. The condition stays null until setCondition is called.
		result = new SimpleProxySpecification(ProxyType.AUTO);
	}

	
   /**
    *  Initialize a new ClientProxyRule with the supplied condition and result.
    *
    * @param  condition  a masked or unmasked address rule that either matches the client or not
    * @param  result     the set of client proxy settings used if the condition matched
    */
	public ClientProxyRule(AddressCondition condition, ProxySpecification result)
	{
		if (result == null)
			throw new IllegalArgumentException("The result must be non-null");

		// The condition may be null here; only the result is checked.
		this.condition = condition;
		this.result = result;
	}
	
	
   /**
    *  Returns the condition used in this ClientProxyRule.  The condition can be either
    *  masked or unmasked and is used to test against the client address to determine if
    *  the ClientProxyRule condition matches the address or not.
    *
    *  @return  the condition in this ClientProxyRule
    */
	public AddressCondition getCondition(){ return condition; }
	
	
   /**
    *  Sets the condition used in this ClientProxyRule.
    *
    *  @param  condition  address condition for use in this ClientProxyRule
    */
	public void setCondition(AddressCondition condition){ this.condition = condition; }

	
   /**
    *  Returns the result used in this ClientProxyRule.  The result is a set of 
    *  client proxy settings.
    *
    *  @return  the result in this ClientProxyRule
    */
	public ProxySpecification getResult(){ return result; }
	
	
   /**
    *  Sets the result used in this ClientProxyRule.  The result is a set of 
    *  client proxy settings.
    *
    *  @param  result  client proxy settings for use in this ClientProxyRule
    */
	public void setResult(ProxySpecification result)
	{
		if (result == null)
			throw new IllegalArgumentException("ClientProxyRule result must be non-null");
		
		this.result = result;
	}

	
   /**
    *  Whether or not the client address matches the condition in this rule.
    *
    *  @param  address  client address used to test against the condition in this rule
    *  @return          whether or not the client address matched the condition in this rule
    */
	public boolean matches(String address)
	{
		// A null condition gives false for every address instead of calling test().
		return (condition == null) ? false : condition.test(address);
	}
	

   /**
    *  Whether or not the object specified is another ClientProxyRule with the same
    *  condition and result values as this object.
    *
    *  @param   o  the object to compare this object with.
    *  @return     whether or not the objects are equal.
    */
	public boolean equals(Object o)
	{
		if (o != null && o instanceof ClientProxyRule)
		{
			ClientProxyRule r = (ClientProxyRule)o;
			boolean result;
			
			// Two rules with null conditions are equal when their results are equal. A null
			// condition never equals a non-null one.
			if (condition == null)
				result = (r.condition == null);
			else
				result = condition.equals(r.condition);

			return result && this.result.equals(r.result);
		}
		
		return false;
	}
	
	
   /**
    *  Returns the hash code value for this object.
    *
    *  @return  the hash code
    */
	public int hashCode()
	{
		// A null condition contributes 0, matching equals(), which treats two null conditions as
		// equal.
		int result = 0;
		
		if (condition != null)
			result = condition.hashCode();
		
		return result ^ this.result.hashCode();
	}
}
