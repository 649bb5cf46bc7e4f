package com.pelvaro.wing;

/**
 * Signals that a requested resource is not available.
 *
 */

public class ResourceUnavailableException
  extends ResourceUseException {

  /**
   * Constructs a ResourceUnavailableException with the specified
   * detail message.
   *
   * @param message String describing the cause of the exception
   */
  public ResourceUnavailableException(String message,
                                      String resourceId) {
    // No cause is attached; use the three-argument constructor to keep the underlying failure.
    super(message, resourceId);
  }

  /**
   * Constructs a ResourceUnavailableException with the specified
   * detail message and nested Throwable.
   *
   * @param message String describing the cause of the exception
   * @param thrown Throwable causing this exception
   */
  public ResourceUnavailableException(String message,
                                      String resourceId,
                                      Throwable thrown) {
    // thrown is passed to the superclass, so the underlying failure stays available alongside the
    // resource id.
    super(message, resourceId, thrown);
  }
}
