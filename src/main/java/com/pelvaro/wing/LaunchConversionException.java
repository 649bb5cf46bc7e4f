package com.pelvaro.wing;

import com.pelvaro.wing.types.LaunchConversionErrorType;

/**
 * Exception class used to report the failure to convert between CRL format and
 * the internal Wing presentation of an application launch in the form of an
 * ICA file and a RAD file.
 *
 * @exclude
 */

public class LaunchConversionException
        extends Exception {

    private LaunchConversionErrorType errorType = null;

    /**
     * errorType is stored without any check, so it may be null and callers of getErrorType must
     * allow for that.
     */
    public LaunchConversionException(String message,
                                     LaunchConversionErrorType
                                     errorType) {
        super(message);
        this.errorType = errorType;
    }


    public LaunchConversionErrorType getErrorType() {
        return errorType;
    }
}
