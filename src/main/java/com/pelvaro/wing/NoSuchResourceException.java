package com.pelvaro.wing;

/**
 * Signals that a requested resource does not exist.
 *
 */

public class NoSuchResourceException
  extends Exception {

  /**
   * The field is public and non-final, so callers can reassign it after construction;
   * getResourceId returns the current value.
   */
  public String resourceId;

  /**
   * Constructs a NoSuchResourceException with the specified
   * detail message.
   *
   * @param message String describing the cause of the exception
   * @param resourceId String id of the resource in question
   */
  public NoSuchResourceException(String message,
                                 String resourceId) {
        super(message);
        this.resourceId = resourceId;
  }

  /**
   * Returns the resource id of the resource in question.
   *
   * @return the resource id of the resource in question
   */
  public String getResourceId() {
    return resourceId;
  }
}
