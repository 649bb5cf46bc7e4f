package com.pelvaro.wing;

/**
 * Signals that launching the resource cannot be completed because the session limit has been exceeded.
 *
 */

public class SessionLimitExceededException
  extends UnsupportedResourceOperationException {

  /**
   * Constructs a SessionLimitExceededException with a fixed
   * detail message and no resource id.
   *
   */
  public SessionLimitExceededException() {
    // The resource id is always null, so anything reading it must allow for null.
    super("Session Limit Exceeded",null);
  }

}
