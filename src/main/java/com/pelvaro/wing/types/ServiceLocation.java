package com.pelvaro.wing.types;

/**
 * This interface specifies the methods for accessing information regarding a 
 * logical state, condition or service
 */
public interface ServiceLocation {
	/**
	 * Represents the current location as a string.
	 * @return string representation of this object.
	 */
	String toString();
	/**
	 * Format the service location for presentation in an ICA file.
	 * 
	 * @return service location string.
	 */
	String toICAAddress();
}
