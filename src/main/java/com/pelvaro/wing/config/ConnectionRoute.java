package com.pelvaro.wing.config;

/**
 *  This interface is used with the connection routing rules to define a class 
 *  of objects that can be resolved to a route to be taken by a connection.
 */
public interface ConnectionRoute
{
}
