package com.pelvaro.wing;

/**
 * This class represents the type of a log message.
 * <p>
 * Use the static data members of this class for specifying a message type.
 *
 * @see Logger#log(MessageType,String)
 *
 */

public class MessageType {
  public static final MessageType SUCCESS;
  public static final MessageType INFORMATION;
  public static final MessageType WARNING;
  public static final MessageType ERROR;

  private int level = 0;
  private String name = null;

  /**
   * The constructor is private, so the constants built below are the only instances.
   */
  private MessageType(int level, String name) {
    this.level = level;
    this.name = name;
  }

  public int asInteger() {
    return level;
  }

  public String toString() {
    return name;
  }

  static {
    // Levels rise with importance, from 5 up to 30, and asInteger returns them.
    SUCCESS = new MessageType(5, "SUCCESS");
    INFORMATION = new MessageType(10, "INFORMATION");
    WARNING = new MessageType(20, "WARNING");
    ERROR = new MessageType(30, "ERROR");
  }

  /**
   * Matching is exact and case-sensitive. Any other string, including null, returns null rather
   * than throwing.
   */
  public static MessageType fromString(String type) {
    if( ERROR.toString().equals( type))			return ERROR;
    else if( WARNING.toString().equals( type))	return WARNING;
    else if( INFORMATION.toString().equals( type))	return INFORMATION;
    else if( SUCCESS.toString().equals(type))	return SUCCESS;
    else return null;
  }
}
