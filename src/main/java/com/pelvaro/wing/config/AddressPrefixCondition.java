package com.pelvaro.wing.config;

/**
 *  Rules can be constructed using an address prefix.  A target is constructed for 
 *  the rule, and if the target to which the rule is compared starts with this 
 *  prefix the rule is true (case is not considered). 
 */
public final class AddressPrefixCondition implements AddressCondition
{
	/**
	 * This is never null because the constructor rejects null.
	 */
	private String                  prefix = null;


   /**
    *  Initializes a new AddressPrefixCondition and sets the prefix.
    *
    *  @param  prefix  the target, or prefix, used in constructing this address rule
    */
	public AddressPrefixCondition(String prefix)
	{
		if (prefix == null)
			throw new IllegalArgumentException("Address prefixes must be non-null");
		
		this.prefix = prefix;
	}


   /**
    *  Returns the prefix in this object.
    *
    *  @return  the prefix in this object
    */
	public String getPrefix(){ return prefix; }
	
	
   /**
    *  Whether or not the target matches this rules address prefix. Rules are constructed
    *  using an address prefix.  A target is constructed for the rule, and if the target
    *  to which the rule is compared starts with this prefix the rule is true (case is 
    *  not considered).
    *
    *  @param  address  the target being tested to determine if it matches this rule
    *  @return          whether or not the target address matched the rule
    */
	public boolean test(String address)
	{
		if (address == null)
			return false;
		
		// An empty prefix matches any non-null address.
		if (prefix.length() == 0)
			return true;
		
		// Both sides are upper-cased so the match ignores case. Example: prefix "ab" matches
		// "ABC.host" but not "xab".
		return address.toUpperCase().startsWith(prefix.toUpperCase());
	}


   /**
    *  Returns the string representation of this object.
    *
    *  @return  address rule result as <code>String</code>
    */
	public String toString(){ return prefix; }
	

   /**
    *  Whether or not the object specified is another AddressPrefixCondition with the same
    *  address prefix.
    *
    *  @param   o  the object to compare this object with.
    *  @return     whether or not the objects are equal.
    */
	public boolean equals(Object o)
	{
		if (o != null && o instanceof AddressPrefixCondition)
		{
			AddressPrefixCondition r = (AddressPrefixCondition)o;
			// The comparison ignores case to agree with test(). hashCode upper-cases the prefix,
			// so conditions equal here also hash alike.
			return prefix.equalsIgnoreCase(r.prefix);
		}
		
		return false;
	}
	
	
   /**
    *  Returns the hash code value for this object.
    *
    *  @return  the hash code.
    */
	public int hashCode(){ return prefix.toUpperCase().hashCode(); }
}
