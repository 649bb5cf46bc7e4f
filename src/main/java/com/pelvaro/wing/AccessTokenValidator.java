package com.pelvaro.wing;

import com.pelvaro.authentication.tokens.AccessToken;

/**
 * An interface to a class which can validate an access token.
 */

public interface AccessTokenValidator
{
    /**
     * Returns the validation result with its password-expiry details. Failures while reaching the
     * source are thrown as SourceIOException rather than returned as a result.
     */
    public AccessTokenValidity checkAccessTokenWithExpiry(AccessToken token)  throws SourceIOException;
}
