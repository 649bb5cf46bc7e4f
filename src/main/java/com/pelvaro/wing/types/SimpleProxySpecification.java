package com.pelvaro.wing.types;

/**
 * Represents the specification of a network proxy that does not need any extra
 * network address information.
 */
public final class SimpleProxySpecification implements ProxySpecification {
	/**
	 * Instantiates a new simple proxy with the specified type.
	 * 
	 * @param type
	 *            the proxy type.
	 */
	public SimpleProxySpecification(ProxyType type) {
		super();

		// Only NONE, AUTO, CLIENT and WPAD_AUTO are accepted. SOCKS, HTTPS, SCRIPT and null throw,
		// so type is never null and hashCode and toString can dereference it.
		if (type == null || ((type != ProxyType.NONE)
				&& (type != ProxyType.AUTO) && (type != ProxyType.CLIENT)
                && (type != ProxyType.WPAD_AUTO))) {
			throw new IllegalArgumentException("Unrecognised proxy type " + type);
		}
	
		this.type = type;
	}
	
	/**
	 * Describes the type of the proxy.
	 */
	private ProxyType type = ProxyType.AUTO;
	
	/**
	 * Gets the proxy type.
	 * 
	 * @see com.pelvaro.wing.types.ProxySpecification#getType()
	 * @return the proxy type.
	 */
	public ProxyType getType() {
		return type;
	}
	
	/**
	 * Determines if the specified object is equal to this simple proxy
	 * specification.  Simple proxy specifications are identified as
	 * equal if their type is equal.
	 * 
	 * @param obj the object to compare.
	 * @return <code>true</code> if the object is equal; otherwise 
	 * <code>false</code>.
	 */
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof SimpleProxySpecification)) {
			return false;
		}
		
		SimpleProxySpecification other = (SimpleProxySpecification) obj;
		// Reference comparison works because ProxyType has only its constants.
		return (type == other.type);
	}
	
	/**
	 * Generates the hash code for this object.
	 *  
	 * @return the object hash code value.
	 */
	public int hashCode() {
		return type.hashCode();
	}
	
	/**
	 * Produces a string representation of this simple proxy
	 * specification.
	 * 
	 * @see java.lang.Object#toString()
	 * @return string representation of this object.
	 */
	public String toString() {
		return type.toString();
	}
}
