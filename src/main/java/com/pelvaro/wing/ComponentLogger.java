package com.pelvaro.wing;

import com.pelvaro.wing.util.LocalizableString;

/**
 * Simple ComponentLogger aggregator.
 * Refer objects of this class by a reference of type Logger instead of
 * ComponentLogger if possible since this is the same interface that is used by any
 * other logger.
 */
public class ComponentLogger implements Logger {
    /**
     * The wrapped logger may itself be a ComponentLogger. Calls always reach it with an explicit
     * originator, so the outer logger's component is the one reported.
     */
    private Logger wrapped;

    private Component originator;

    /**
     * Create a logger from another Logger. All messages logged
     * here are passed to the wrapped Logger object on behalf of the
     * specified originating component.
     * @param wrapped the Logger to wrap
     * @param originator the originating component
     */
    public ComponentLogger(final Logger wrapped, final Component originator) {
        // Both arguments are checked here so every log method can delegate without null checks.
        // Neither field ever holds null.
        if (wrapped == null) {
            throw new IllegalArgumentException("Attempt to wrap null logger");
        }
        if (originator == null) {
            throw new IllegalArgumentException("Attempt to have a null originating component");
        }
        this.wrapped = wrapped;
        this.originator = originator;
    }

    /**
     * Log a simple message.
     * @param category the message category
     * @param description a non-localizable message description
     * @see Logger#log(Component, MessageType, String)
     */
    public String log(final MessageType category, final String description) {
        // The overloads without an originator always report the component given at construction.
        // The returned string is whatever the wrapped logger returns.
        return wrapped.log(originator, category, description);
    }

    /**
     * Log a simple message.
     * @param category the message category
     * @param description the (localizable) message description
     * @see Logger#log(Component, MessageType, LocalizableString)
     */
    public String log(final MessageType category, final LocalizableString description) {
        return wrapped.log(originator, category, description);
    }

    /**
     * Log a message with a <code>Throwable</code>.
     * @param category the message category
     * @param description the (non-localizable) message description
     * @param cause the <code>Throwable</code> associated with this error
     * @see Logger#log(Component, MessageType, String, Throwable)
     */
    public String log(final MessageType category, final String description, final Throwable cause) {
        return wrapped.log(originator, category, description, cause);
    }

    /**
     * Log a message with a <code>Throwable</code>.
     * @param category the message category
     * @param description the (localizable) message description
     * @param cause the <code>Throwable</code> associated with this error
     * @see Logger#log(Component, MessageType, LocalizableString, Throwable)
     */
    public String log(final MessageType category, final LocalizableString description, final Throwable cause) {
        return wrapped.log(originator, category, description, cause);
    }

    /**
     * Log a message.
     * @param message the message to log
     * @see Logger#log(Component, Message)
     */
    public String log(final Message message) {
        return wrapped.log(originator, message);
    }

    /**
     * Log a simple message.
     * @param originator the originating component
     * @param category the message category
     * @param description a non-localizable message description
     * @see Logger#log(Component, MessageType, String)
     */
    public String log(final Component originator, final MessageType category, final String description) {
        // The originator parameter hides the field. This overload and the ones below pass the
        // caller's component through, not the one bound at construction.
        return wrapped.log(originator, category, description);
    }

    /**
     * Log a simple message.
     * @param originator the originating component
     * @param category the message category
     * @param description the (localizable) message description
     * @see Logger#log(Component, MessageType, LocalizableString)
     */
    public String log(final Component originator, final MessageType category, final LocalizableString description) {
        return wrapped.log(originator, category, description);
    }

    /**
     * Log a message with a <code>Throwable</code>.
     * @param originator the originating component
     * @param category the message category
     * @param description the (non-localizable) message description
     * @param cause the <code>Throwable</code> associated with this error
     * @see Logger#log(Component, MessageType, String, Throwable)
     */
    public String log(final Component originator, final MessageType category, final String description, final Throwable cause) {
        return wrapped.log(originator, category, description, cause);
    }

    /**
     * Log a message with a <code>Throwable</code>.
     * @param originator the originating component
     * @param category the message category
     * @param description the (localizable) message description
     * @param cause the <code>Throwable</code> associated with this error
     * @see Logger#log(Component, MessageType, LocalizableString, Throwable)
     */
    public String log(final Component originator, final MessageType category, final LocalizableString description, final Throwable cause) {
        return wrapped.log(originator, category, description, cause);
    }

    /**
     * Log a message.
     * @param originator the originating component
     * @param message the message to log
     * @see Logger#log(Component, Message)
     */
    public String log(final Component originator, final Message message) {
        return wrapped.log(originator, message);
    }
}
