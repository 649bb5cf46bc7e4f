package com.pelvaro.wing;

import com.pelvaro.wing.util.ResourceBundleFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * The StaticEnvironmentAdaptor interface defines the static
 * source-local data for a logical service instance.  All
 * resources logical to a logical service instance are allocated
 * from its %Wing paths.  A logical service instance also
 * manages an application store that is typically used for storing
 * static data usually associated with the logical service
 * configuration.  A logical service may retrieve the application
 * store via the StaticEnvironmentAdaptor.
 *
 */

public interface StaticEnvironmentAdaptor
  extends Component {

  /**
   * Specifies that the SSL key store data is located beneath the
   * <code>".../SSLKeyStore"</code> %Wing path.
   */
  public static final String SSL_KEY_STORE = "SSLKeyStore";

  /**
   * Specifies that the DTD data is located beneath the
   * <code>".../DTD"</code> %Wing path.
   */
  public static final String DTD = "DTD";

  /**
   * Specifies that the configuration data is located beneath the
   * <code>".../Config"</code> %Wing path.
   */
  public static final String CONFIG = "Config";

  /**
   * Specifies that the resource data is located beneath the
   * <code>".../ResourceFiles"</code> %Wing path.
   */
  public static final String RESOURCE_FILES = "ResourceFiles";

  /**
   * Returns the set of file and directory names that are actual
   * elements beneath the specified path.  If no elements are
   * found, zero length array is returned.
   *
   * @param parentPath String %Wing path from which to list
   * @param relativePath String path relative to parentPath
   *
   */
  public String[] listResourcePath(String parentPath, String relativePath);

  /**
   * Returns the data stream associated with the specified path.
   * The caller assumes ownership of the stream when this method returns
   * and is responsible for closing the stream when finished.
   *
   * @param parentPath String %Wing path of the resource
   * @param relativePath String path of the resource relative to parentPath
   *
   * @exception IOException error occurred while processing data stream.
   */
  public InputStream getResourceStream(String parentPath, String relativePath)
    throws IOException;

  /**
   * Returns the configuration parameter associated with the specified name.
   * <p>
   * Note: Implementations should only host a limited number of required
   * configuration parameters as the robustness of such configuration, at
   * this time, is not varied enough to meet the needs of most services.
   *
   * @param name String from which to retrieve configuration parameter
   *
   */
  public String getConfigurationValue(String name);

  /**
   * Returns the resource bundle factory associated with the specified parentPath.
   * The parentPath typically represents a given %Wing path under which
   * a resource bundle files are located.
   *
   * @param parentPath String from which to retrieve locales
   *
   * @return the resource bundle factory or null if one cannot be located
   */
  public ResourceBundleFactory getResourceBundleFactory(String parentPath);

  /**
   * This method provides access to the Diagnostic Logger under which all
   * LoggerHelper related call are logged.
   *
   */

  public Logger getDiagnosticLogger();

  /**
   * Returns an implementation-defined application attribute set on the
   * static environment adaptor. This allows a service to share application
   * specific information between components at the application level.
   *
   */

  public Object getApplicationAttribute(String key);

  /**
   * Sets an application attribute on the static environment adaptor.
   * This allows a service to share service specific information between
   * components at the application level.
   */

  public void setApplicationAttribute(String key, Object value);

  /**
   * Returns the Java system environment Locale.
   *
   * @return the Java system environment Locale. This locale may be
   * overridden
   */
   public Locale getSystemLocale();

  /**
    * Overrides the Java runtime environment loacle. This method
    * affords environments the opportunity to override the Java
    * runtime environment locale.
    */
  public void overrideSystemLocale(Locale locale);

}
