package com.pelvaro.wing;

import com.pelvaro.authentication.tokens.AccessToken;
import com.pelvaro.wing.types.AccessTokenValidationResult;

/** 
 * If an access token has been found to be invalid, and
 * thrown as an exception. This is a subclass of AccessTokenException
 * because it contains the access token which is not valid.
 */

public class AccessTokenInvalidException extends AccessTokenException
{
    private String sourceName;
    private AccessTokenValidator validator;
    private AccessTokenValidationResult reason;
    
    /**
     * Carries the rejected token together with where the check happened: the source name, the
     * validator that ran, and the result it gave, returned by getReason().
     */
    public AccessTokenInvalidException(String message, AccessToken token, 
        String sourceName, AccessTokenValidator validator, AccessTokenValidationResult reason)
    {
        super(message, token);
        this.sourceName = sourceName;
        this.validator = validator;
        this.reason = reason;
    }
    
    public String getSourceName() { return sourceName; }
    public AccessTokenValidator getAccessTokenValidator()  {return validator;}
    public AccessTokenValidationResult getReason() {return reason;}
}
