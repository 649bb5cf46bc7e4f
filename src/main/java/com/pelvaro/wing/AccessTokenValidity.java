package com.pelvaro.wing;

import com.pelvaro.wing.types.AccessTokenValidationResult;

/**
 * Describe the validity of an access token. Values of this class describe whether
 * or not the access token is valid, and if so, then whether or not the user should
 * be notified of the impending/pending expiry of the AccessToken's password.
 * By default, isPasswordWarningRequired() is false.
 */
public final class AccessTokenValidity
{
    private AccessTokenValidationResult status = null;
    /**
     * Independent of daysUntilPwdExpiry: setting the day count never turns the warning on.
     */
    private boolean showPwdExpiryWarning = false;
    /**
     * -1 means not applicable. The setter stores any int unchanged, including other negative
     * values.
     */
    private int daysUntilPwdExpiry = -1;
    
    public AccessTokenValidity(AccessTokenValidationResult status)
    {
        this.status = status;
    }
    
    public void setValidationResult(AccessTokenValidationResult status)
    {
        this.status = status;
    }
    
    public AccessTokenValidationResult getValidationResult()
    {
        return status;
    }
    
    /**
     * A fresh instance prints "result=<status>,showExpiryWarning=false,daysUntilExpiry=-1". A null
     * status prints as "null".
     */
    public String toString()
    {
        return
            new StringBuffer()
            .append("result=")
            .append(status)
            .append(",showExpiryWarning=")
            .append(showPwdExpiryWarning)
            .append(",daysUntilExpiry=")
            .append(daysUntilPwdExpiry)
            .toString();
    }
    
    // Number of days until the users password expires, or -1 if not applicable
    public void setDaysUntilPasswordExpiry(int days)
    {
        daysUntilPwdExpiry = days;
    }
    
    // Get the number of days until the users password expires, -1 if not applicable
    public int getDaysUntilPasswordExpiry()
    {
        return daysUntilPwdExpiry;
    }
    
    // Set whether a warning about password expiry is required.
    public void setPasswordWarningRequired(boolean warningRequired)
    {
        showPwdExpiryWarning = warningRequired;
    }

    // Is a warning about password expiry required?
    public boolean isPasswordWarningRequired()
    {
        return showPwdExpiryWarning;
    }
}
