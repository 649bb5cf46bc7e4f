package com.pelvaro.wing;

/**
 * Version constants for %Wing
 *
 */

public class Version {
  /**
   * @exclude
   */
  public static final int MAJOR = 3;

  /**
   * @exclude
   */
  public static final int MINOR = 0;

  /**
   * @exclude
   */
  public static final long REVISION = 79110L;

  /**
   * @exclude
   */
  public static final String VENDOR = "Citrix Systems Inc.";

  /**
   * The class cannot be instantiated. Its constant fields are compile-time constants, so they are
   * inlined into code that reads them.
   */
  private Version() {
  }
}
