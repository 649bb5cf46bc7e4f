package com.pelvaro.wing;

/**
 * Signals that launching the resource cannot be completed because it is not supported.
 *
 */

public class UnsupportedResourceOperationException
  extends ResourceUseException {

  /**
   * Constructs a UnsupportedResourceOperationException with the specified
   * detail message.
   *
   * @param message String describing the cause of the exception
   * @param resourceId String id of resource being launched
   */
  public UnsupportedResourceOperationException(String message,
                                               String resourceId) {
    // resourceId may be null, as SessionLimitExceededException passes; it is not checked here.
    super(message, resourceId);
  }

}
