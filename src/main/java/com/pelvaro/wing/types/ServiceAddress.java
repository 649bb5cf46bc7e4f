package com.pelvaro.wing.types;

import com.pelvaro.wing.util.Strings;

/**
 * Specifies a logical address for contacting a server.
 * 
 * The logical address consists of an optional network host identification
 * (typically either a DNS host name or an IP address) and an optional port
 * specifier.
 */
public final class ServiceAddress implements ServiceLocation {

	/**
	 * Range-free wildcard for host.
	 */
	public static final String HOST_UNSPECIFIED = null;

	/**
	 * Range-free wildcard for port.
	 */
	public static final int PORT_UNSPECIFIED = 0;

	/**
	 * The host.
	 */
	private String host;

	/**
	 * The port.
	 */
	private int port;

	/**
	 * Creates a service address for the specified host (or
	 * ServiceAddress.HOST_UNSPECIFIED for a host wildcard) and for the
	 * specified port (or ServiceAddress.PORT_UNSPECIFIED for a port wildcard).
	 * 
	 * @param host
	 *            the host (may be ServiceAddress.HOST_UNSPECIFIED for a wildcard
	 *            host).
	 * @param port
	 *            the port (may be ServiceAddress.PORT_UNSPECIFIED for a
	 *            wildcard port).
	 * @throws IllegalArgumentException
	 *             if the host is non-null and contains an illegal value, or the
	 *             port is not in the range [0, 65535].
	 */
	public ServiceAddress(String host, int port) {
		super();
		// Both arguments are validated in setHostAndPort.
		setHostAndPort(host, port);
	}

	/**
	 * Creates a service address for the specified host (or
	 * ServiceAddress.HOST_UNSPECIFIED for a host wildcard) and for the port
	 * described by the specified port value (represented in decimal ascii text)
	 * (or ServiceAddress.PORT_UNSPECIFIED for a port wildcard).
	 * 
	 * @param host
	 *            the host (may be ServiceAddress.HOST_UNSPECIFIED for a wildcard
	 *            host).
	 * @param portText
	 *            the port (in decimal ascii text form).
	 * @throws IllegalArgumentException
	 *             if the host is non-null and contains an illegal value, the
	 *             port is not in the range [0, 65535], or the port isn't a
	 *             decimal number).
	 */
	public ServiceAddress(String host, String portText) {
		super();

		int port = 0;

		try {
			// Null or non-decimal text throws NumberFormatException here, which is rethrown as
			// IllegalArgumentException. The range is checked afterwards.
			port = Integer.parseInt(portText);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("Port must be decimal number: "
					+ portText);
		}

		setHostAndPort(host, port);
	}

	/**
	 * Creates a service address for the specified IPv4 address with a
	 * wildcard port.
	 * 
	 * @param address
	 *            address.
	 */
	public ServiceAddress(IPv4Address address) {
		// address must be non-null. Its dotted form is always a non-empty host.
		this(address.toString(), PORT_UNSPECIFIED);
	}

	/**
	 * Creates a service address with a wildcard host for the specified port
	 * (or ServiceAddress.PORT_UNSPECIFIED for a port wildcard).
	 * 
	 * @param port
	 *            the port (may be ServiceAddress.PORT_UNSPECIFIED for a wildcard
	 *            port).
	 * @throws IllegalArgumentException
	 *             if the port is not in the range [0, 65535].
	 */
	public ServiceAddress(int port) {
		this(HOST_UNSPECIFIED, port);
	}

	/**
	 * Creates a service address for the specified host (or
	 * ServiceAddress.HOST_UNSPECIFIED for a host wildcard) with a wildcard
	 * port.
	 * 
	 * @param host
	 *            the host (may be ServiceAddress.HOST_UNSPECIFIED for a wildcard
	 *            host).
	 * @throws IllegalArgumentException
	 *             if the host is non-null and contains an illegal value.
	 */
	public ServiceAddress(String host) {
		this(host, PORT_UNSPECIFIED);
	}

	/**
	 * Sets the host and port details for this object.
	 * 
	 * @param host
	 *            the host (may be ServiceAddress.HOST_UNSPECIFIED for a wildcard
	 *            host).
	 * @param port
	 *            the port (may be ServiceAddress.PORT_UNSPECIFIED for a wildcard
	 *            port).
	 * @throws IllegalArgumentException
	 *             if the host is non-null and contains an illegal value, or the
	 *             port is not in the range [0, 65535].
	 */
	private void setHostAndPort(String host, int port) {
		// Only an empty host is rejected here. Null means a wildcard, and no other host syntax is
		// checked.
		if (host != null && host.length() == 0) {
			throw new IllegalArgumentException("Host must be non-empty");
		}

		// Port 0 passes this check and means a wildcard, so a literal port 0 cannot be expressed.
		if (port < 0 || port > 0xFFFF) {
			throw new IllegalArgumentException(
					"Port must be between 0 and 65535 inclusive: " + port);
		}

		this.host = host;
		this.port = port;
	}

	/**
	 * Gets the network host or a wildcard host (corresponding to
	 * ServiceAddress.HOST_UNSPECIFIED) match.
	 * 
	 * @return the host; this will be ServiceAddress.HOST_UNSPECIFIED for a
	 *         wildcard host.
	 */
	public String getHost() {
		return this.host;
	}

	/**
	 * Gets the port or a wildcard port (corresponding to
	 * ServiceAddress.PORT_UNSPECIFIED) match.
	 * 
	 * @return the port (this will be ServiceAddress.PORT_UNSPECIFIED for a
	 *         wildcard port).
	 */
	public int getPort() {
		return this.port;
	}

	/**
	 * For example, host "srv" with port 8080 gives "srv:8080". A wildcard host and a wildcard port
	 * give "*".
	 */
	public String getAddress() {
		String host = Strings.equals(this.host, HOST_UNSPECIFIED) ? "*"
				: this.host;
		String port = (this.port == PORT_UNSPECIFIED) ? "" : ":" + this.port;

		return host + port;
	}

	// com.pelvaro.wing.types.ServiceLocation implementation.

	/**
	 * Format this as an ICA form address.
	 * 
	 * @return return this in ICA form.
	 */
	public String toICAAddress() {
		return getAddress();
	}

	/**
	 * Format this address for display.
	 * 
	 * @return string representation of this object.
	 */
	public String toString() {
		// For example, this gives "srv(8080)", or "<*>(*)" when both parts are wildcards.
		String host = Strings.equals(this.host, HOST_UNSPECIFIED) ? "<*>"
				: this.host;
		String port = (this.port == PORT_UNSPECIFIED) ? "(*)" : "(" + this.port
				+ ")";

		return host + port;
	}

	/**
	 * Generates a hash code for this object.
	 * 
	 * @return the calculated hash code.
	 */
	public int hashCode() {
		int hash = 0;

		if (!Strings.equals(this.host, HOST_UNSPECIFIED)) {
			hash = host.toUpperCase().hashCode();
		}

		hash ^= this.port;

		return hash;
	}

	/**
	 * Determines whether two service address instances are equal. This method
	 * will return true if and only if the specified argument is an instance of
	 * the same type and the host and port are equal.
	 * 
	 * @param obj
	 *            The object (should be <code>ServiceAddress</code>) to check.
	 * @return <code>true</code> if the specified object is an equivalent
	 *         instance of this object; otherwise <code>false</code>.
	 */
	public boolean equals(Object obj) {
		boolean hostEqual = false;
		boolean portEqual = false;

		if (obj == null || !(obj instanceof ServiceAddress)) {
			return false;
		}

		ServiceAddress other = (ServiceAddress) obj;

		// Hosts are compared ignoring case, and a null host matches only another null host.
		// equalsIgnoreCase(null) returns false.
		if (this.host == null) {
			hostEqual = (other.host == null);
		} else {
			hostEqual = this.host.equalsIgnoreCase(other.host);
		}

		portEqual = (this.port == other.port);

		return hostEqual && portEqual;
	}
}
