/*
 * Declares a package-private class with no fields, constructors or methods.
 */
package com.pelvaro.wing.types;

class AppDisplaySize$1
{
}
