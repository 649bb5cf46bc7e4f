/*
 * A checked exception that names the resource a request failed on, with an optional cause.
 * PolicyException is one of its subtypes.
 */
package com.pelvaro.wing;

/**
 * Signals that a resource cannot be used as requested. It carries the id of the resource in
 * question.
 */
public class ResourceUseException
  extends Exception {

  /**
   * Set only by the constructors and never changed afterwards; null when no resource applies.
   */
  private String resourceId;

  /**
   * @param message String describing the cause of the exception
   * @param resourceId String id of the resource in question, may be null
   */
  public ResourceUseException(String message,
                              String resourceId) {
    super(message);
    this.resourceId = resourceId;
  }

  /**
   * @param message String describing the cause of the exception
   * @param resourceId String id of the resource in question, may be null
   * @param thrown Throwable causing this exception
   */
  public ResourceUseException(String message,
                              String resourceId,
                              Throwable thrown) {
    // Handing the cause to the superclass lets getCause() return it.
    super(message, thrown);
    this.resourceId = resourceId;
  }

  /**
   * Returns the resource id of the resource in question.
   *
   * @return the resource id, or null if none was given
   */
  public String getResourceId() {
    return resourceId;
  }
}
