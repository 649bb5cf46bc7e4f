package com.pelvaro.wing.types;

/**
 * This class represents the result of <tt>validateAccessToken()</tt>
 * of the authentication web service.
 *
 */
public final class AccessTokenValidationResult
{
    /**
     * Textual representation of the result
     */
    private String name = null;

    /**
     * Denotes success (true) or failed (false)
     */
    private boolean isSuccess = false;

    /**
     * Constructor
     * @param name the name of the validation result
     * @param isSuccess whether the result denotes success
     */
    private AccessTokenValidationResult(String name, boolean isSuccess)
    {
        // The constructor is private, so the nine constants below are the only instances. equals()
        // is not overridden, so results are compared by reference.
        this.name = name;
        // Two constants carry true (SUCCESS and SUCCESS_IN_EXPIRY_PERIOD); all seven failure
        // constants carry false.
        this.isSuccess = isSuccess;
    }

    /* ----------------------- Constants ----------------------- */

    /**
     * The access token is valid.
     */
    public static final AccessTokenValidationResult SUCCESS
        = new AccessTokenValidationResult("success", true);

    /**
     * The access token is valid and is within the expiry period.
     */
    public static final AccessTokenValidationResult SUCCESS_IN_EXPIRY_PERIOD
        = new AccessTokenValidationResult("success-in-expiry-period", true);

    /**
     * The access token is not valid
     */
    public static final AccessTokenValidationResult FAILED
        = new AccessTokenValidationResult("failed", false);

    /**
     * The user or account is not licensed.
     */
    public static final AccessTokenValidationResult FAILED_NOT_LICENSED
        = new AccessTokenValidationResult("failed-not-licensed", false);

    /**
     * The user or account password has expired.
     */
    public static final AccessTokenValidationResult FAILED_SECRET_EXPIRED
        = new AccessTokenValidationResult("failed-secret-expired", false);

    /**
     * The user or account has expired.
     */
    public static final AccessTokenValidationResult FAILED_ACCOUNT_EXPIRED
        = new AccessTokenValidationResult("failed-account-expired", false);

    /**
     * The user or account is locked out.
     */
    public static final AccessTokenValidationResult FAILED_ACCOUNT_LOCKED_OUT
        = new AccessTokenValidationResult("failed-account-locked-out", false);

    /**
     * The user or account is disabled
     */
    public static final AccessTokenValidationResult FAILED_ACCOUNT_DISABLED
        = new AccessTokenValidationResult("failed-account-disabled", false);

    /**
     * The user or account has attempted to logon outside login hours.
     */
    public static final AccessTokenValidationResult FAILED_OUTSIDE_LOGIN_HOURS
        = new AccessTokenValidationResult("failed-outside-login-hours", false);

    /**
     * Text representation
     * @return a string representation
     */
    public String toString()
    {
        // Returns the lowercase hyphenated name, for example "failed-account-locked-out". This
        // class has no method that maps the text back to a constant.
        return this.name;
    }

    /**
     * isSuccess() will return true for SUCCESS and SUCCESS_IN_EXPIRY_PERIOD
     * @return true if validation result is success or false if failure 
     */
    public boolean isSuccess()
    {
        // To tell the two success cases apart, compare against SUCCESS_IN_EXPIRY_PERIOD by
        // reference.
        return this.isSuccess;
    }
}
