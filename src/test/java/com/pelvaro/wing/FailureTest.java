/*
 * Exercises the exception types and AccessTokenValidity as plain data holders. Each test builds an
 * object directly and checks that constructors store what they are given, that some types fix
 * their own reason or message, and how subtypes relate to IOException and ResourceUseException.
 * Tests share no state.
 */
package com.pelvaro.wing;

import static org.junit.jupiter.api.Assertions.*;

import com.pelvaro.authentication.tokens.AccessToken;
import com.pelvaro.authentication.tokens.GuestToken;
import com.pelvaro.wing.config.ConfigurationException;
import com.pelvaro.wing.types.AccessTokenValidationResult;
import com.pelvaro.wing.types.DesktopUnavailableErrorType;
import com.pelvaro.wing.util.LocalizableString;

import java.io.IOException;

import org.junit.jupiter.api.Test;

/**
 * The exception types and what they carry, and access-token validity.
 */
class FailureTest
{
    @Test
    void accessTokenExceptionsCarryTheirToken()
    {
        AccessToken token = new GuestToken();
        // Both lambdas compile only because AccessTokenValidator and PasswordChanger each have a
        // single abstract method; neither is invoked here.
        AccessTokenValidator validator = t -> new AccessTokenValidity(AccessTokenValidationResult.FAILED);
        PasswordChanger changer = (t, oldPassword, newPassword) -> null;

        // The reason passed in is kept as given, here a locked-out account.
        AccessTokenInvalidException invalid = new AccessTokenInvalidException(
            "bad", token, "source", validator, AccessTokenValidationResult.FAILED_ACCOUNT_LOCKED_OUT);
        assertSame(token, invalid.getToken());
        assertSame(AccessTokenValidationResult.FAILED_ACCOUNT_LOCKED_OUT, invalid.getReason());
        assertEquals("guest", invalid.getToken().getUserIdentity());

        // No reason is passed: PasswordExpiredException supplies FAILED_SECRET_EXPIRED itself and
        // keeps the changer and the source name.
        PasswordExpiredException expired = new PasswordExpiredException("expired", token, "auth", validator, changer);
        assertSame(AccessTokenValidationResult.FAILED_SECRET_EXPIRED, expired.getReason());
        assertSame(changer, expired.getPasswordChanger());
        assertSame(token, expired.getToken());
        assertEquals("auth", expired.getSourceName());

        // Built without a token, so getToken() is null while the validator is still kept.
        AccessTokenRequiredException required = new AccessTokenRequiredException("none", "source", validator);
        assertNull(required.getToken());
        assertSame(validator, required.getAccessTokenValidator());
        assertNull(new AccessTokenException("plain").getToken());
    }

    @Test
    void resourceExceptionsCarryTheirResourceAndCause()
    {
        Throwable cause = new IllegalStateException("down");
        ResourceUnavailableException unavailable = new ResourceUnavailableException("gone", "app1", cause);
        assertEquals("app1", unavailable.getResourceId());
        assertSame(cause, unavailable.getCause());
        assertEquals("gone", unavailable.getMessage());
        assertNull(new ResourceUnavailableException("gone", "app1").getCause());

        // Assigning to ResourceUseException checks at compile time that PolicyException is one;
        // its message comes from the LaunchDisallowed constant.
        ResourceUseException policy = new PolicyException(PolicyException.LaunchDisallowed, "app2");
        assertEquals("app2", policy.getResourceId());
        assertEquals("Launch disallowed", policy.getMessage());
        assertEquals("app3", new UnsupportedResourceOperationException("no", "app3").getResourceId());
        // The no-argument form has no resource id and a fixed message.
        assertNull(new SessionLimitExceededException().getResourceId());
        assertEquals("Session Limit Exceeded", new SessionLimitExceededException().getMessage());

        // With null passed, both the resource id and the error type are null, and the message is
        // fixed.
        DesktopUnavailableException desktop = new DesktopUnavailableException(null);
        assertNull(desktop.getResourceId());
        assertNull(desktop.getErrorType());
        assertEquals("Desktop unavailable", desktop.getMessage());
        assertEquals("app4", new NoSuchResourceException("missing", "app4").getResourceId());
    }

    @Test
    void retryRequiredIsASourceFailureWithItsCause()
    {
        Throwable cause = new IOException("busy");
        RetryRequiredException retry = new RetryRequiredException(cause);

        // Assigning to IOException checks at compile time that RetryRequiredException is one, so
        // IOException handlers catch it.
        IOException asIO = retry;
        assertSame(cause, asIO.getCause());
        assertEquals("Retry required Exception", retry.getMessage());
    }

    @Test
    void configurationExceptionKeepsItsLocalizableMessage()
    {
        LocalizableString text = new LocalizableString("bad farm");
        ConfigurationException e = new ConfigurationException(text);
        // The LocalizableString object itself is kept, and getMessage() returns its text.
        assertSame(text, e.getLocalizableMessage());
        assertEquals("bad farm", e.getMessage());
        // A null LocalizableString gives a null message, and the String constructor keeps no
        // LocalizableString.
        assertNull(new ConfigurationException((LocalizableString) null).getMessage());
        assertNull(new ConfigurationException("plain").getLocalizableMessage());
    }

    @Test
    void validityDescribesTheResult()
    {
        AccessTokenValidity validity = new AccessTokenValidity(AccessTokenValidationResult.SUCCESS_IN_EXPIRY_PERIOD);
        // The result prints in lower case with hyphens; the warning flag starts false and the days
        // start at -1.
        assertEquals("result=success-in-expiry-period,showExpiryWarning=false,daysUntilExpiry=-1", validity.toString());
        validity.setDaysUntilPasswordExpiry(3);
        // Setting the days does not raise the warning; the flag is set separately.
        assertFalse(validity.isPasswordWarningRequired());
        validity.setPasswordWarningRequired(true);
        assertEquals("result=success-in-expiry-period,showExpiryWarning=true,daysUntilExpiry=3", validity.toString());
        assertTrue(validity.getValidationResult().isSuccess());
        assertFalse(AccessTokenValidationResult.FAILED_NOT_LICENSED.isSuccess());
        // A null result prints as "null" rather than throwing.
        assertEquals("result=null,showExpiryWarning=false,daysUntilExpiry=-1", new AccessTokenValidity(null).toString());
    }
}
