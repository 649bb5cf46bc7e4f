package com.pelvaro.wing;

import com.pelvaro.wing.util.LocalizableString;

/**
 * This class represents a server message or information used wait dialogs or the
 * application output list.
 *
 */

public class Message {

  private MessageType type = MessageType.INFORMATION;
  private LocalizableString text = null;

  /**
   * Constructs a Message with the specified message type and text
   * string.
   *
   * @param type MessageType of Message
   * @param text the text of the message
   * @exception IllegalArgumentException if message type is not allowed
   */
  public Message(MessageType type, String text) {
    // The type is checked before any field is set, so a SUCCESS or null type throws and no Message
    // is built.
    validateType(type);
    this.type = type;
    this.text = new LocalizableString(text);
  }

  /**
   * <b>INTERNAL ONLY</b>
   * Constructs a Message with the specified message type and
   * resource string.
   *
   * @param type MessageType of Message
   * @param text the text of the message
   */
  public Message(MessageType type, LocalizableString text) {
    validateType(type);
    this.type = type;
    // text is stored as given; if it is null, toString will throw NullPointerException.
    this.text = text;
  }

  /**
   * Returns the type of the Message.
   *
   * @return the type of the Message.
   */
  public MessageType getType() {
    return type;
  }

  /**
   * Returns the text of the Message.
   *
   * @return the text of the Message.
   */
  public LocalizableString getText() {
    return text;
  }

  /**
   * Returns a string representation of this Message.
   *
   * @return a string representation of this Message.
   */
  public String toString() {
    // Both parts must be non-null. Example: WARNING with "Disk low" gives "WARNING: Disk low".
    return type.toString() + ": " + text.toString();
  }

  /**
   * Validates that message type supplied is among the allowed
   * values.
   *
   * @exception IllegalArgumentException if the message type is not
   * ERROR, WARNING or INFORMATION
   */
  private void validateType(MessageType type) {
    // Comparing with == is enough because the four static constants are the only MessageType
    // instances. SUCCESS and null both fail here.
    if ((type != MessageType.ERROR) &&
        (type != MessageType.WARNING) &&
        (type != MessageType.INFORMATION)) {
      throw new IllegalArgumentException("Illegal message type: " + type);
    }
  }
}
