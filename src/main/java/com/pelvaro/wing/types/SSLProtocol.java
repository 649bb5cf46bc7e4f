/*
 * Two SSL protocol constants whose toString gives a readable label. The private constructor makes
 * them the only instances, so they compare by identity.
 */
package com.pelvaro.wing.types;

/**
 * SSLProtocol enumeration values.
 */
public final class SSLProtocol {
	private String protocol = null;

	private SSLProtocol(String protocol) {
		this.protocol = protocol;
	}

	public String toString() {
		return protocol;
	}

	public final static SSLProtocol SSL = new SSLProtocol("SSL protocol");
	public final static SSLProtocol TLS = new SSLProtocol("TLS protocol");
}
