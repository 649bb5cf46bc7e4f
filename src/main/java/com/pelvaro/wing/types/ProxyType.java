/*
 * Seven proxy type constants, each shown by toString as its name. The class is final and its
 * constructor private, so these are the only instances and callers can compare them with ==.
 */
package com.pelvaro.wing.types;

/**
 * The ProxyType enumeration defines the different types of network proxies.
 */
public final class ProxyType {
	private String type = null;

	private ProxyType(String type) {
		this.type = type;
	}

	public String toString() {
		return type;
	}

    public final static ProxyType NONE = new ProxyType("None");
    public final static ProxyType AUTO = new ProxyType("Auto");
    public final static ProxyType WPAD_AUTO = new ProxyType("WpadAuto");
    public final static ProxyType CLIENT = new ProxyType("Client");
    public final static ProxyType SOCKS = new ProxyType("SOCKS");
    public final static ProxyType HTTPS = new ProxyType("HTTPS");
    public final static ProxyType SCRIPT = new ProxyType("Script");
}
