package com.pelvaro.wing;

import com.pelvaro.wing.types.DesktopUnavailableErrorType;

/**
 * Exception that should get thrown when a desktop is not available.
 * An optional type can be associated with the exception to further
 * qualify the reason for the failure.
 */
public class DesktopUnavailableException extends ResourceUnavailableException {
    
    private DesktopUnavailableErrorType errorType = null;

    /**
     * Construct an exception with an associated type.
     * @param type the type
     */
    public DesktopUnavailableException(DesktopUnavailableErrorType type) {
	// The message is fixed and no cause is kept. The type is not checked, so it may be null, and
	// getErrorType then returns null.
	super("Desktop unavailable", null);
	errorType = type;
    }
    
    /**
     * Get this exception's error type.
     * @return the error type
     */
    public DesktopUnavailableErrorType getErrorType() {
	return errorType;
    }

}
