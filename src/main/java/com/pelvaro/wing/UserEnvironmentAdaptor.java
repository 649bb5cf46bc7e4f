package com.pelvaro.wing;

import java.util.Map;

/**
 * The UserEnvironmentAdaptor interface represents the user-local
 * data for a logical service instance.  It provides access to
 * the session, client session, user and device state maps of
 * a given logical instance.
 *
 */

public interface UserEnvironmentAdaptor
  extends Component {

  /**
   * Returns the session cache under this input context.
   */

  public Map getSessionCache();

  /**
   * Returns the per-client generic map associated with this context.
   * In the case of HTTP, this is typically the per-user-per-client
   * session state map for a given service instance.
   *
   */
  public Map getSessionState();

  /**
   * Returns the per-execution generic map associated with this context.
   * In the case of HTTP, this is typically the per-user-per-session
   * session state map for a given service instance.
   */
  public Map getClientSessionState();

  /**
   * Returns the per-user generic map associated with this context.
   * In the case of HTTP, this is typically the per-user
   * session state map for a given service instance.
   */
  public Map getUserState();

  /**
   * Returns the per-device generic map associated with this context.
   * In the case of HTTP, this is typically the per-device/proxy-address
   * state map for a given service instance.
   */
  public Map getDeviceState();

  /**
   * Identifies that output Components creating this context have
   * committed to using this context and any nested contexts.
   *
   */
  public void commitState();

  /**
   * Reports whether this context was ever committed by a completing
   * component.
   */
  public boolean isCommitted();

  /**
   * Requests that a context be destroyed by cleaning up all
   * information associated with the context.
   */
  public void destroy();

}
