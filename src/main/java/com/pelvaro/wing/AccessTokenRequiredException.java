package com.pelvaro.wing;

/** 
 * If an access token is required to execute a function, but is NULL,
 * then this exception is thrown. This is a subclass of the
 * AccessTokenException class, carrying no token.
 */

public class AccessTokenRequiredException extends AccessTokenException
{
	/**
	 * These fields are public and non-final, so a caller can change them after construction, and
	 * the getters then return the new values.
	 */
	public String sourceName;
	public AccessTokenValidator validator;

	/**
	 * Construct a new exception.
	 */
	public AccessTokenRequiredException(String message,String sourceName,AccessTokenValidator validator) {
		// The token is always null for this type.
		super(message, null);
		this.sourceName = sourceName;
		this.validator = validator;
	}
	
	/**
	 * Get the source name for this access token..
	 */
	public String getSourceName()  { return sourceName; }
	
	/**
	 * Get the access token validator.
	 */
	public AccessTokenValidator getAccessTokenValidator()  {return validator;}
}
