package com.pelvaro.wing;

import com.pelvaro.wing.util.LocalizableString;

/**
 * The Logger interface defines how %Wing uses the Diagnostic
 * Logger
 *
 */

public interface Logger {

  /**
   * Logs a message to the diagnostic logger under the default logging
   * component.
   *
   * @param type the importance of the logged entry.
   * @param text the text to add to the log.
   */

  public String log(MessageType type, String text);

  /**
   * Logs a resource string to the diagnostic logger under the default logging
   * component.
   *
   * @param type the importance of the logged entry.
   * @param text the text to add to the log.
   */
   public String log(MessageType type, LocalizableString text);

  /**
   * Logs a message and exception to the diagnostic logger under the default
   * logging component. The safest implementation is to log the message first.
   * If that fails due to the exception then log the exception. In this
   * case, the exception is the source of the logging failure and logging
   * it again may cause a loop.
   *
   * @param type the importance of the logged entry.
   * @param text the text string associated with the exception.
   * @param thrown an exception to be stringized and log.
   */

  public String log(MessageType type, String text, Throwable thrown);

  /**
   * Logs a message and exception to the diagnostic logger under the default
   * logging component. The safest implementation is to log the message first.
   * If that fails due to the exception then log the exception. In this
   * case, the exception is the source of the logging failure and logging
   * it again may cause a loop.
   *
   * @param type the importance of the logged entry.
   * @param text a resource string associated with the exception.
   * @param thrown an exception to be stringized and log.
   */
 public String log(MessageType type, LocalizableString text,
    Throwable thrown);

  /**
   * Logs a server message to the diagnostic logger.  This allows
   * the ServerAdaptor's messages to be collected in one place.
   *
   * @param message to be logged
   */

  public String log(Message message);

  /**
   * Logs a message to the diagnostic logger under a given logging component.
   *
   * @param component the logging component.
   * @param type the importance of the logged entry.
   * @param text the text to add to the log.
   */

  public String log(Component component, MessageType type, String text);

  /**
   * Logs a resource string to the diagnostic logger under a given logging component.
   *
   * @param component the logging component.
   * @param type the importance of the logged entry.
   * @param text a resource string that describes the message.
   */

  public String log(Component component,MessageType type,
    LocalizableString text);

  /**
   * Logs a message and exception to the diagnostic logger under a given
   * logging component. See the non-component version of this method for
   * more information on the arguments.
   *
   * @param component the logging component.
   * @param type the importance of the logged entry.
   * @param text the text to associate with the exception.
   * @param thrown an exception to be stringized and log.
   */

  public String log(Component component, MessageType type,
    String text, Throwable thrown);

  /**
   * Logs a message and exception to the diagnostic logger under a given
   * logging component. See the non-component version of this method for
   * more information on the arguments.
   *
   * @param component the logging component.
   * @param type the importance of the logged entry.
   * @param text a resource string describing the message.
   * @param thrown an exception to be stringized and log.
   */

  public String log(Component component, MessageType type,
    LocalizableString text, Throwable thrown);

  /**
   * Logs a server message to the diagnostic logger under a given logging
   * component.  This allows the ServerAdaptor's messages to be collected in
   * one place.
   *
   * @param component the logging component.
   * @param message to be logged
   */

  public String log(Component component, Message message);

}
