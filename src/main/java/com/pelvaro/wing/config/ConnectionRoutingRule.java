package com.pelvaro.wing.config;

/**
 *  Each rule within a connection routing policy consists of a condition and a result. 
 *  The condition is one of the Address Rule types.  The result is the connection route 
 *  used when the condition matches.
 */
public final class ConnectionRoutingRule
{
	/**
	 * This starts null and setCondition accepts null. ConnectionRoutingPolicy.evaluate calls
	 * test() on it directly, so it must be set before the rule is evaluated. The result is never
	 * null.
	 */
	private     AddressCondition        condition = null;
	private     ConnectionRoute         result;
	
	
// Initializers
	public ConnectionRoutingRule()
	{
		// Set the result to the default
		result = new SimpleConnectionRoute(false);
	}


// Properties (get/set)

   /**
    *  Returns the condition in the connection routing rule.  The condition can be either
    *  masked or unmasked.
    *
    *  @return  the condition in connection routing rule.
    */
	public AddressCondition getCondition(){ return condition; }
	
	
   /**
    *  Sets the condition for this connection routing rule.  The condition can be either
    *  masked or unmasked.
    *
    *  @param  condition  the condition to use with this connection routing rule.
    */
	public void setCondition(AddressCondition condition){ this.condition = condition; }

	
   /**
    *  Returns the result that is in use for this connection routing rule.
    *
    *  @return  the result in connection routing rule.
    */
	public ConnectionRoute getResult(){ return result; }
	
	
   /**
    *  Sets the result to use for this connection routing rule.
    *
    *  @param  result  the result to use with this connection routing rule.
    */
	public void setResult(ConnectionRoute result)
	{
		if (result == null)
			throw new IllegalArgumentException(
				"ConnectionRoutingRule result must be non-null");
		
		this.result = result;
	}

	
   /**
    *  Whether or not the object specified is another connection routing rule with the same
    *  condition and result values as this object.
    *
    *  @param  o  the object to compare this object with.
    *  @return    whether or not the objects are equal.
    */
	public boolean equals(Object o)
	{
		if (o != null && o instanceof ConnectionRoutingRule)
		{
			ConnectionRoutingRule r = (ConnectionRoutingRule)o;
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
		// A null condition contributes 0, consistent with equals() treating two null conditions
		// alike.
		int result = 0;
		
		if (condition != null)
			result = condition.hashCode();
		
		return result ^ this.result.hashCode();
	}
}
