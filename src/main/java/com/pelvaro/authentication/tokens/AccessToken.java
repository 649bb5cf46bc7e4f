package com.pelvaro.authentication.tokens;

/**
 * Identifies the user on whose behalf the library acts.
 */
public abstract class AccessToken
{
    /**
     * @return the identity of the user this token stands for
     */
    public abstract String getUserIdentity();
}
