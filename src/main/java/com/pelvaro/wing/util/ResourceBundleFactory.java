package com.pelvaro.wing.util;

/**
 * Supplies the resource bundles found under a path. The caller's environment provides it,
 * through {@link com.pelvaro.wing.StaticEnvironmentAdaptor#getResourceBundleFactory}.
 */
public interface ResourceBundleFactory
{
}
