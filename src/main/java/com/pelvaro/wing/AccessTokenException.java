package com.pelvaro.wing;

import com.pelvaro.authentication.tokens.AccessToken;

/**
 * Exceptions arising from access token mismatches.
 * If a program has detected an access token problem,
 * it may throw this error.
 */

public class AccessTokenException extends Exception
{
    /**
     * Stays null when the message-only constructor is used, so getToken() can return null.
     */
    private AccessToken token = null;
    public AccessTokenException(String message)
    {
        super(message);
    }
    public AccessTokenException(String message, AccessToken token)
    {
        super(message);
        this.token = token;
    }
    
    public AccessToken getToken() { return token;}
}
