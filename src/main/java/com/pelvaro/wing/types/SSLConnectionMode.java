package com.pelvaro.wing.types;

/**
 * Type that represents the Secure Socket Layer (SSL) communication mode
 * specifically using the SSL protocol and cipher type combination.
 */
public final class SSLConnectionMode {
	private SSLProtocol protocol;
	private CipherSuite cipher;

	/**
	 * Constructs a new instance of the <code>SSLConnectionMode</code> with the
	 * specified SSL protocol and cipher algorithm. Either the protocol or
	 * cipher (or both) may be <code>null</code> to denote that one or both
	 * aspects of the secure connection mode need to be detected.
	 * 
	 * @param protocol
	 *            the SSL protocol (may be <code>null</code>).
	 * @param cipher
	 *            the cipher algorithm (may be <code>null</code>).
	 */
	public SSLConnectionMode(SSLProtocol protocol, CipherSuite cipher) {
		this.protocol = protocol;
		this.cipher = cipher;
	}

	/**
	 * Gets the SSL protocol.
	 * 
	 * @return the associated SSL protocol (will be <code>null</code> when
	 *         unspecified).
	 */
	public SSLProtocol getProtocol() {
		return protocol;
	}

	/**
	 * Gets the cipher type.
	 * 
	 * @return the associated cipher type (will be <code>null</code> when
	 *         unspecified).
	 */
	public CipherSuite getCipher() {
		return cipher;
	}

	/**
	 * Constructs a string representation of this object. If a component of the
	 * connection mode has not been specified then that component is shown as
	 * to be detected.
	 * 
	 * @return string representation of this object.
	 */
	public String toString() {
		// For example, TLS with a null cipher gives "(TLS protocol,cipher to be detected)".
		return new StringBuffer().append("(").append(
				(protocol == null) ? "protocol to be detected"
						: protocol.toString()).append(",").append(
				(cipher == null) ? "cipher to be detected" : cipher.toString())
				.append(")").toString();
	}

	/**
	 * Determines whether two object instances are equal. This method will
	 * return <code>true</code> if and only if the specified argument is an
	 * instance of this type and both associated protocol and cipher instances
	 * are equal.
	 * 
	 * @param obj
	 *            the object to check.
	 * @return <code>true</code> if the specified object is an equivalent
	 *         instance of this object; otherwise <code>false</code>.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof SSLConnectionMode)) {
			return false;
		}
		SSLConnectionMode other = (SSLConnectionMode) obj;
		// Both parts are compared by reference, and null matches only null. For SSLProtocol this
		// works because its only instances are its constants.
		return (protocol == other.protocol && cipher == other.cipher);
	}

	/**
	 * Generates a hash code for this object.
	 * 
	 * @return the calculated hash code.
	 */
	public int hashCode() {
		// A fixed seed is XORed with each part's hash. A null part leaves the seed unchanged, so
		// two nulls give just the seed.
		int hash = 0x20040712;
		if (protocol != null) {
			hash ^= protocol.hashCode();
		}
		if (cipher != null) {
			hash ^= cipher.hashCode();
		}
		return hash;
	}
}
