/*
 * Stands for the anonymous user, whose identity is always the fixed string "guest".
 */
package com.pelvaro.authentication.tokens;

/**
 * The token of the anonymous user.
 */
public class GuestToken extends AccessToken
{
    /**
     * @return "guest"
     */
    public String getUserIdentity()
    {
        return "guest";
    }
}
