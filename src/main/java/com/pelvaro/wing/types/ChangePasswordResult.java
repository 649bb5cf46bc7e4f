package com.pelvaro.wing.types;

/**
 * This class represents the result of <tt>changePassword()</tt>
 * of the account web service.
 */
public final class ChangePasswordResult
{
    /**
     * The text version of this result
     */
    private String text = null;

    /**
     * Constructor
     * @param text password result message
     */
    private ChangePasswordResult(String text)
    {
        // Private, so the six constants are the only instances. equals() is not overridden, so
        // results are compared by reference.
        this.text = text;
    }

    /* --------------------------- Constants ---------------------------- */

    /**
     * Password changed successfully
     */
    public final static ChangePasswordResult SUCCESS
        = new ChangePasswordResult("success");

    /**
     * User or old password invalid
     */
    public final static ChangePasswordResult USER_OR_OLD_INVALID
        = new ChangePasswordResult("user-or-old-invalid");

    /**
     * New password invalid
     */
    public final static ChangePasswordResult NEW_INVALID
        = new ChangePasswordResult("new-invalid");

    /**
     * The service does not support changing of passwords
     */
    public final static ChangePasswordResult NOT_SUPPORTED
        = new ChangePasswordResult("not-supported");

    /**
     * Failed consistency check
     */
    public final static ChangePasswordResult FAILED_CONSISTENCY_CHECK
        = new ChangePasswordResult("failed-consistency-check");

    /**
     * Unknown failure
     */
    public final static ChangePasswordResult UNKNOWN_FAILURE
        = new ChangePasswordResult("unknown-failure");

    /**
     * Getter for the text password message
     * @return a text result */
    public String toString()
    {
        // Returns hyphenated text such as "user-or-old-invalid". This class has no method that
        // maps it back to a constant.
        return this.text;
    }
}
