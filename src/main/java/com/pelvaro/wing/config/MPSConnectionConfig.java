package com.pelvaro.wing.config;

import com.pelvaro.wing.types.ServiceAddress;
import com.pelvaro.wing.util.Strings;

/**
 * Container for the parameters to configure a connection to XML service list
 * for a Web PN Mode connection.
 * <p>
 * Instances of this class can be cloned using its copy constructor.
 */
public class MPSConnectionConfig {

    /**
     * The XML service host address, either explicitly provided or implied via
     * a web address.  If the port is not specified by the address, then the
     * default of 80 is assumed.
     */
    private ServiceAddress xmlSvcAddress = new ServiceAddress(DEFAULT_XML_PORT);


    /**
     * Flag to designate the XML service protocol.
     */
    private XMLServiceTransport transport = XMLServiceTransport.HTTP;


    /**
     * The SSL Relay port if the transport is SSL.
     */
    private int sslRelayPort = 443;

    /**
     * The external Web PN path if different from the default.
     */
    private String webPNPath = DEFAULT_WEBPN_PATH;

    /**
     * The internal Web PN path if different from the default.
     */
    private String integratedWebPNPath = DEFAULT_INTEGRATED_WEBPN_PATH;

    /**
     * The administration path if different from the default.
     */
    private String adminPath = DEFAULT_ADMIN_PATH;

    /**
     * Integrated authentication mode flag.
     */
    private boolean integratedAuthentication = false;


    /** The default Web Program Neighborhood path. */
    private static final String DEFAULT_WEBPN_PATH = "/scripts/wpnbr.dll";

    /** The default Integrated Web Program Neighborhood path. */
    private static final String DEFAULT_INTEGRATED_WEBPN_PATH = "/scripts/CtxIntegrated/wpnbr.dll";

    /** The default Administration path. */
    private static final String DEFAULT_ADMIN_PATH = "/scripts/ctxadmin/ctxadmin.dll";

    /**
     * The default XML service port.
     */
    private static final int DEFAULT_XML_PORT = 80;


    /**
     * Instantiates a Web PN connection configuration from the parameters
     * provided by a copy of an existing connection configuration.
     *
     * @param config    the configuration to copy
     *
     * @exception IllegalArgumentException  thrown if the configuration to copy
     *                                      is null.
     */
    public MPSConnectionConfig(MPSConnectionConfig config) {
        // The copy is field by field, so the new instance shares the same ServiceAddress object
        // and path strings as the source. The port is copied as it stands and is not re-checked
        // against the default.
        super();

        // The null check must come before any field of config is read, or a NullPointerException
        // would replace the documented IllegalArgumentException.
        if (config == null) {
            throw new IllegalArgumentException("Config to copy must be non-null");
        }

        xmlSvcAddress = config.xmlSvcAddress;
        transport = config.transport;
        sslRelayPort = config.sslRelayPort;
        webPNPath = config.webPNPath;
        integratedWebPNPath = config.integratedWebPNPath;
        adminPath = config.adminPath;
        integratedAuthentication = config.integratedAuthentication;
    }


    /**
     * Instantiates a Web PN connection configuration with the parameters
     * provided.
     *
     * @param address   the XML service address, either explicitly provided or
     *                  implied via a web address (defaults to port 80)
     *
     * @exception IllegalArgumentException  thrown if the web address
     *                                      is null or empty.
     */
    public MPSConnectionConfig(String address) {
        super();

        // setAddress(String) reuses the port of the current xmlSvcAddress. Field initializers run
        // before this body, so that port is the default 80 at this point.
        setAddress(address);
    }


    /**
     * Instantiates a Web PN connection configuration with the parameters
     * provided.
     *
     * @param address   the XML service address, including the host and port
     *                  (defaults to port 80)
     *
     * @exception IllegalArgumentException  thrown if the address is null.
     */
    public MPSConnectionConfig(ServiceAddress address) {
        super();

        // Delegating here means a port of 0 becomes 80 and an unspecified host is rejected,
        // exactly as for later calls to the setter.
        setAddress(address);
    }


    /**
     * Returns the XML Service host address.
     *
     * @return the XML Service host address.
     */
    public ServiceAddress getAddress() {
        return this.xmlSvcAddress;
    }


    /**
     * Sets the XML service host address, either explicitly provided or
     * implied via a web address.
     *
     * @param address   the XML service address, either explicitly provided
     *                  or implied via a web address.
     *
     * @exception IllegalArgumentException  thrown if the
     *                                      web address is null or empty.
     */
    public void setAddress(String address) {
        // An empty string is rejected as well as null, so a host must be given.
        if ((address == null) || (address.length() == 0)) {
            throw new IllegalArgumentException("The XML service host address must be non-null and non-empty");
        }

        // Only the host changes; whatever port was set before is kept. So calling setPort(8080)
        // and then setAddress("xml1") leaves the port at 8080.
        this.xmlSvcAddress = new ServiceAddress(address, this.xmlSvcAddress.getPort());
    }


    /**
     * Sets the XML service port.
     *
     * @param port   the XML service port.
     */
    public void setPort(int port) {
        // The host is kept and no range check is made. Unlike setAddress(ServiceAddress), a port
        // of 0 is stored as 0 and not replaced by 80.
        this.xmlSvcAddress = new ServiceAddress(this.xmlSvcAddress.getHost(), port);
    }


    /**
     * Sets the XML service host address, including the host and port
     * (defaults to port 80)
     *
     * @param address   the XML service host address
     *
     * @exception IllegalArgumentException  thrown if the address is null.
     */
    public void setAddress(ServiceAddress address) {
        // An address whose host equals ServiceAddress.HOST_UNSPECIFIED is rejected along with
        // null, even though the message mentions only null.
        if ((address == null) || (Strings.equals(address.getHost(),
                                                 ServiceAddress.HOST_UNSPECIFIED))) {
            throw new IllegalArgumentException("The XML service address must be non-null");
        }

        // A port of 0 is read as "not given" and replaced by DEFAULT_XML_PORT (80).
        if (address.getPort() == ServiceAddress.PORT_UNSPECIFIED) {
            this.xmlSvcAddress = new ServiceAddress(address.getHost(), DEFAULT_XML_PORT);
        } else {
            // Any other port keeps the caller's ServiceAddress instance itself, not a rebuilt one.
            this.xmlSvcAddress = address;
        }
    }


    /**
     * Returns the protocol to use to connect to the XML service.
     *
     * @return the protocol to use to connect to the XML service.
     */
    public XMLServiceTransport getTransport() {
        return this.transport;
    }


    /**
     * Sets the protocol used to connect to the XML service.
     *
     * @param transport    the protocol to use to connect to the XML service
     *
     * @exception IllegalArgumentException  thrown if the transport is null.
     */
    public void setTransport(XMLServiceTransport transport) {
        // Keeping transport non-null lets equals, hashCode and getFormattedAddress dereference it
        // without checks.
        if (transport == null) {
            throw new IllegalArgumentException("The XML service transport must be non-null");
        }

        this.transport = transport;
    }


    /**
     * Returns the SSL Relay Port.
     *
     * @return the SSL Relay Port.
     */
    public int getSSLRelayPort() {
        return this.sslRelayPort;
    }


    /**
     * Sets the SSL Relay Port.
     *
     * @param sslRelayPort    the SSL Relay Port to use
     */
    public void setSSLRelayPort(int sslRelayPort) {
        // No range check is made. The value is only used by getFormattedAddress when the transport
        // is SSL_RELAY.
        this.sslRelayPort = sslRelayPort;
    }


    /**
     * Returns the path of the Web PN.
     *
     * @return the path of the Web PN.
     */
    public String getPNPath() {
        return this.webPNPath;
    }


    /**
     * Sets the path of the Web PN.
     *
     * @param webPNPath   the path of the Web PN
     *
     * @exception IllegalArgumentException  thrown if the Web PN path is
     *                                      null or empty or does not start
     *                                      with a '/'.
     */
    public void setPNPath(String webPNPath) {
        // This shares its null, empty and leading '/' rules with setIntegratedPNPath.
        validatePNPath(webPNPath);

        this.webPNPath = webPNPath;
    }


    /**
     * Returns the path of the Integrated Web PN.
     *
     * @return the path of the Integrated Web PN.
     */
    public String getIntegratedPNPath() {
        return this.integratedWebPNPath;
    }


    /**
     * Sets the path of the Integrated Web PN.
     *
     * @param integratedWebPNPath   the path of the Integrated Web PN
     *
     * @exception IllegalArgumentException  thrown if the Integrated Web PN path is
     *                                      null or empty or does not start
     *                                      with a '/'.
     */
    public void setIntegratedPNPath(String integratedWebPNPath) {
        validatePNPath(integratedWebPNPath);

        this.integratedWebPNPath = integratedWebPNPath;
    }


    /**
     * Returns the path of the remote administration service.
     *
     * @return the path of the remote administration service.
     */
    public String getAdminPath() {
        return this.adminPath;
    }


    /**
     * Sets the path of the remote administration service.
     *
     * @param adminPath   the path of the remote administration service
     *
     * @exception IllegalArgumentException  thrown if the remote
     *                                      administration path is null
     *                                      or empty or does not start
     *                                      with a '/'.
     */
    public void setAdminPath(String adminPath) {
        // These are the same rules as validatePNPath, applied inline with their own messages.
        if ((adminPath == null) || (adminPath.length() == 0)) {
            throw new IllegalArgumentException("The Admin Path must be non-null and non-empty");
        }

        if (adminPath.charAt(0) != '/') {
            throw new IllegalArgumentException("The Admin Path must start '/'");
        }

        this.adminPath = adminPath;
    }


    /**
     * Returns the flag dictating whether the XML service authenticates
     * requests using the credentials of the interactive user.
     *
     * @return the flag dictating whether the XML service authenticates
     *         requests using the credentials of the interactive user.
     */
    public boolean getIntegratedAuthentication() {
        return this.integratedAuthentication;
    }


    /**
     * Sets the flag dictating whether the XML service authenticates
     * requests using the credentials of the interactive user.
     *
     * @param integratedAuthentication   the flag dictating whether the XML
     *                                   service authenticates requests
     *                                   using the credentials of the
     *                                   interactive user.
     */
    public void setIntegratedAuthentication(boolean integratedAuthentication) {
        this.integratedAuthentication = integratedAuthentication;
    }


    /**
     * Compares this connection configuration to some other object for equality.
     *
     * @param obj  the object to compare to this one
     *
     * @return <b><i>true</i></b> if the objects are the same;
     *         <b><i>false</i></b> otherwise.
     */
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }

        // A subclass instance passes this test too, since instanceof is used rather than a class
        // comparison.
        if (obj instanceof MPSConnectionConfig) {
            MPSConnectionConfig config = (MPSConnectionConfig) obj;

            // No operand can be null here. Every field starts from a non-null default and each
            // setter rejects null. Transport is compared with == because XMLServiceTransport's
            // private constructor limits it to its three constants.
            return ((this.xmlSvcAddress.equals(config.xmlSvcAddress)) &&
                    (this.transport == config.transport) &&
                    (this.sslRelayPort == config.sslRelayPort) &&
                    (this.webPNPath.equals(config.webPNPath)) &&
                    (this.integratedWebPNPath.equals(config.integratedWebPNPath)) &&
                    (this.adminPath.equals(config.adminPath)) &&
                    (this.integratedAuthentication == config.integratedAuthentication));
        }

        return false;
    }


    /**
     * Calculates and returns a hash code value for the object.
     *
     * @return a hash code value for the object.
     */
    public int hashCode() {
        // Every field compared in equals feeds this XOR, so equal configs always give equal
        // hashes. The boolean adds 1231 (true) or 1237 (false), the values Boolean defines.
        return (this.xmlSvcAddress.hashCode() ^
                this.transport.hashCode() ^
                this.sslRelayPort ^
                this.webPNPath.hashCode() ^
                this.integratedWebPNPath.hashCode() ^
                this.adminPath.hashCode() ^
                (this.integratedAuthentication ? Boolean.TRUE.hashCode() : Boolean.FALSE.hashCode()));
    }


    /**
     * Formats and returns the XML Service Address for display.
     *
     * @return the XML Service Address for display.
     */
    public String getFormattedAddress() {
        String formattedAddr = transport.toString().toLowerCase() + "://";

        // For the SSL relay, the relay port is shown as the main address and the XML service port
        // follows in brackets. With relay port 443 and XML port 80, the text ends in " (http:
        // 80)".
        if (transport == XMLServiceTransport.SSL_RELAY) {
            ServiceAddress sslAddr = new ServiceAddress(xmlSvcAddress.getHost(), sslRelayPort);
            formattedAddr += sslAddr.getAddress();
            formattedAddr += (" (" + XMLServiceTransport.HTTP.toString().toLowerCase() +
                                          ": " + xmlSvcAddress.getPort() +
                              ")");
        } else {
            formattedAddr += xmlSvcAddress.getAddress();
        }

        return formattedAddr;
    }


    /**
     * Formats and returns this Web PN connection as a string.
     *
     * @return a string containing the contents of this Web PN connection.
     */
    public String toString() {
        // Unlike getFormattedAddress, the transport type is printed as stored ("HTTP", "HTTPS",
        // "SSL") and the address through ServiceAddress.toString.
        String result = "MPSConnectionConfig( ";
        result += transport + ":";
        result += xmlSvcAddress + ", ";
        result += sslRelayPort + ", ";
        result += webPNPath + ", ";
        result += integratedWebPNPath + ", ";
        result += adminPath + ", ";
        result += integratedAuthentication + ")";

        return result;
    }


    /**
     * Checks PN path for validity.
     *
     * @param path   the PN path to validate
     *
     * @exception IllegalArgumentException  thrown if the PN path is
     *                                      null or empty or does not start
     *                                      with a '/'.
     */
    private void validatePNPath(String path) {
        // A null or empty path is rejected before charAt(0) is read, which would otherwise throw.
        if ((path == null) || (path.length() == 0)) {
            throw new IllegalArgumentException("The PN Path must be non-null and non-empty");
        }

        // The path must be absolute, for example "/scripts/wpnbr.dll".
        if (path.charAt(0) != '/') {
            throw new IllegalArgumentException("The PN Path must start '/'");
        }
    }
}
