package com.pelvaro.wing.types;

/**
 * Represents the specification of a network proxy.
 */
public interface ProxySpecification {
	/**
	 * Gets the type of the proxy.
	 * 
	 * @return the proxy type.
	 */
	public ProxyType getType();
}
