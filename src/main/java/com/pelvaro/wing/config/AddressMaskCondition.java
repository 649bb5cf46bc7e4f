package com.pelvaro.wing.config;

import com.pelvaro.wing.types.IPv4Address;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 *  Rules can be constructed using an IP address and mask. An IP address 
 *  is masked bitwise with the mask.  If the result is the same as the 
 *  subnet to which it is compared, the rule is true.
 */
public final class AddressMaskCondition implements AddressCondition
{
	/**
	 * Exactly one pair of these fields is set, chosen by the constructor used. Every method picks
	 * the pair by checking whether subnetWING is null.
	 */
	private     InetAddress     subnetJava = null;
	private     IPv4Address     subnetWING = null;
	private     InetAddress     maskJava = null;
	private     IPv4Address     maskWING = null;


   /**
    *  Initialize a new AddressMaskCondition using an InetAddress subnet and mask combination.  
    *  The subnet and the mask must both be non-null and the byte length of the InetAddress
    *  objects must match.
    *
    *  @param   subnet  the target, in subnet format, used in constructing this address rule
    *  @param   mask    the mask used in constructing this address rule
    */
	public AddressMaskCondition(InetAddress subnet, InetAddress mask)
	{
		if (subnet == null)
			throw new IllegalArgumentException("subnet must be non-null");
		if (mask == null)
			throw new IllegalArgumentException("mask must be non-null");

		// The lengths must agree so that test() can mask both arrays byte by byte: 4 bytes for
		// IPv4, 16 for IPv6.
		if (subnet.getAddress().length != mask.getAddress().length)
			throw new IllegalArgumentException("subnet and mask must be same length (in bytes)");

		subnetJava = subnet;
		maskJava = mask;
	}


   /**
    *  Initialize a new AddressMaskCondition using an IPv4Address subnet and mask combination.  The subnet 
    *  and the mask must both be non-null.
    *
    *  @param  subnet  the target, in subnet format, used in constructing this address rule
    *  @param  mask    the mask used in constructing this address rule
    */
	public AddressMaskCondition(IPv4Address subnet, IPv4Address mask)
	{
		if (subnet == null)
			throw new IllegalArgumentException("subnet must be non-null");
		if (mask == null)
			throw new IllegalArgumentException("mask must be non-null");

		subnetWING = subnet;
		maskWING = mask;
	}


   /**
    *  Whether or not the target matches this rule.  A rule is composed of a subnet and mask combination.
    *  The target is first masked bitwise using the mask supplied when constructing the object.  If that
    *  result is the same as the subnet supplied when constructing the object, true is returned.  Otherwise
    *  false is returned.
    *
    *  @param  address  the target being tested to determine if it matches this rule
    *  @return          whether or not the target address matched the rule
    */
	public boolean test(String address)
	{
		// A null address never matches.
		if (address != null)
		{
			if (subnetWING == null)
			{
				try
				{
					// getByName accepts a literal address or a host name. A name may need a DNS
					// lookup, and one that cannot be resolved ends in false.
					InetAddress addr = InetAddress.getByName(address);
					// A target from a different address family than the mask, such as IPv4 against
					// an IPv6 mask, does not match.
					if (addr.getAddress().length == maskJava.getAddress().length)
					{
						return equalsByteArray(maskByteArray(subnetJava.getAddress(), maskJava.getAddress()), 
							maskByteArray(addr.getAddress(), maskJava.getAddress()));
					}
				} catch (UnknownHostException e) {}
			}
			else
			{
				try
				{
					// Text that IPv4Address rejects with IllegalArgumentException falls through to
					// false.
					IPv4Address addr = new IPv4Address(address);
					// Run the IP through the mask
					return addr.mask(maskWING).equals(subnetWING.mask(maskWING));
				} catch (IllegalArgumentException e) {}
			}
		}
		
		return false;
	}

	
   /**
    *  Returns the string representation of this object in this format: &lt;subnet>/&lt;mask>
    *
    *  @return  address rule result as <code>String</code>
    */
	public String toString()
	{
		if (subnetWING == null)
			return subnetJava.getHostAddress() + "/" + maskJava.getHostAddress();
		else
			return subnetWING.toString() + "/" + maskWING.toString();
	}
	
	
   /**
    *  Whether or not the object specified is another AddressMaskCondition with the same subnet and 
    *  mask as this object.
    *
    *  @param   o  the object to compare this object with.
    *  @return     whether or not the objects are equal.
    */
	public boolean equals(Object o)
	{
		if (o != null && o instanceof AddressMaskCondition)
		{
			AddressMaskCondition r = (AddressMaskCondition)o;

			if (subnetWING == null)
				return subnetJava.equals(r.subnetJava) && maskJava.equals(r.maskJava);
			else
				return subnetWING.equals(r.subnetWING) && maskWING.equals(r.maskWING);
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
		if (subnetWING == null)
			return subnetJava.hashCode() ^ maskJava.hashCode();
		else
			return subnetWING.hashCode() ^ maskWING.hashCode();
	}
	
	
	/**
	 * This is a bitwise AND of two arrays. b must be at least as long as a, which the callers
	 * ensure by passing arrays of equal length.
	 */
	private byte[] maskByteArray(byte[] a, byte[] b)
	{
		byte[] c = new byte[a.length];
		
		for (int i = 0; i < a.length; i++)
			c[i] = (byte)(a[i] & b[i]);

		return c;
	}
	
	
	/**
	 * Arrays of different length compare unequal. Otherwise the loop stops at the first byte that
	 * differs.
	 */
	private boolean equalsByteArray(byte[] a, byte[] b)
	{
		boolean result = (a.length == b.length);
		int i = 0;
			
		while (result && i < a.length)
		{
			result = (a[i] == b[i]);
			i++;
		}
		
		return result;		
	}
}
