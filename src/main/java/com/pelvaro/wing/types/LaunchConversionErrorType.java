/*
 * Two launch conversion error constants, each holding its error code string. The private
 * constructor keeps them the only instances.
 */
package com.pelvaro.wing.types;

/**
 * Launch conversion error type. 
 */
public class LaunchConversionErrorType {
	private String error = null;
	
	private LaunchConversionErrorType(String error) {
		this.error = error;
	}
	
	public final static LaunchConversionErrorType UNSUPPORTED_ACCESS_TOKEN = 
		new LaunchConversionErrorType("unsupported_access_token");
	
	public final static LaunchConversionErrorType UNSUPPORTED_CONNECTION_ROUTE =
		new LaunchConversionErrorType("unsupported_connection_route");
}
