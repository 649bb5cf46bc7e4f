/*
 * An IOException for failures in reaching a source, keeping the underlying cause, so callers that
 * catch IOException also handle it.
 */
package com.pelvaro.wing;

import java.io.IOException;

/**
 * Signals a failure while reaching a source, such as an authentication or XML service.
 */
public class SourceIOException extends IOException {

  /**
   * @param message String describing the failure
   * @param cause Throwable causing this exception
   */
  public SourceIOException(String message, Throwable cause) {
    super(message, cause);
  }
}
