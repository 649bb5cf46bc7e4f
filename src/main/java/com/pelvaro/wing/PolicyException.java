package com.pelvaro.wing;

/**
 * Signals that launch of a resource is not allowed because a user's
 * policy does not allow the launch to happen.
 *
 */

public class PolicyException
  extends ResourceUseException {

  /**
   * Specifies the %Wing-defined reason as "Launch disallowed".
   */
  public static final String LaunchDisallowed = "Launch disallowed";

  /**
   * Constructs a PolicyException with the specified detail
   * message.
   *
   * @param message String describing the cause of the exception
   */
  public PolicyException(String message,
                         String launch) {
    // The second argument goes to the superclass as its resource id. LaunchDisallowed is never
    // applied automatically.
    super(message, launch);
  }
}
