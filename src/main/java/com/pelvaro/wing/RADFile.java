package com.pelvaro.wing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * <p>Represents a wing.rad file, which contains the necessary attributes returned by
 * Streaming Interface application enumerations that are needed to launch a
 * streamed application.
 *
 */

public final class RADFile {

    /**
     * Keys are value names and values are Strings. Both pass validation before entry, so neither
     * is ever null.
     */
    private HashMap values = new HashMap(16);

    public static final String VALNAME_BROWSER_NAME     = "BrowserName";
    public static final String VALNAME_FRIENDLY_NAME    = "FriendlyName";

    public static final String VALNAME_COMMAND_LINE     = "CommandLine";
    public static final String VALNAME_EXTRA_CMD_LINE   = "ExtraCmdLine";
    public static final String VALNAME_RUN_SAFER_LEVEL  = "RunSaferLevel";
    public static final String VALNAME_FARM_ID          = "FarmID";
    public static final String VALNAME_ROUTING          = "Routing";
    public static final String VALNAME_INITIAL_APP      = "InitialApp";
    public static final String VALNAME_LAUNCH_TICKET    = "LaunchTicket";
    public static final String VALNAME_PACKAGE_LOCATION = "PackageLocation";
    public static final String VALNAME_SESSION_URL      = "SessionURL";
    public static final String VALNAME_USER_NAME        = "UserName";
    public static final String VALNAME_DOMAIN           = "Domain";
    public static final String VALNAME_DOMAIN_TYPE      = "DomainType";
    public static final String VALNAME_LICENSE_TYPE     = "LicenseType";
    public static final String VALNAME_REMOVE_RAD_FILE  = "RemoveRadFile";

    public static final String VALUE_YES = "yes";
    public static final String VALUE_NO  = "no";

    /**
     * Returns the value associated with the specified value name. If no value
     * can be found, null is returned.
     *
     * @param valueName String name of value to retrieve
     */

    public String getValue(String valueName) {
        return (String) values.get(valueName);
    }

    /**
     * Sets the value of the specified value name. If the value is a null
     * String, then this will set the value to be an empty String, not a
     * null value. If a value already exists with the specified name, then
     * the new value will replace the old value.
     *
     * <p>Value names must not contain any of the following characters: '[',']','=', null.
     * Values must not contain any of the following characters: null.
     *
     * @param valueName String name of value to set
     * @param value String value to assign to value name
     *
     * @exception IllegalArgumentException if either valueName or value
     * contains an illegal character, or if valueName is an empty string
     *
     */

    public void setValue(String valueName, String value) {

        // Null becomes an empty string before validation, so a name can hold an empty value but
        // never null.
        if(value == null) {
            value = "";
        }
        // The name is checked first, and nothing is stored unless both the name and the value
        // pass.
        validateValueName(valueName);
        validateValue(value);

        values.put(valueName, value);

    }

    /**
     * Removes the value associated with the specified value name. If not
     * value can be found, this method does nothing.
     *
     * @param valueName String name of value to set
     *
     * @exception IllegalArgumentException if valueName contains an
     * illegal character, or if valueName is an empty string
     */

    public void removeValue(String valueName) {
        validateValueName(valueName);
        values.remove(valueName);
    }

    /**
     * Return the object in string format.
     */

    public String toString() {

        StringBuffer b = new StringBuffer();
        // Output is a [RADE] header, then one name=value line per entry, each ending in CRLF.
        // Example: FarmID=1 and Routing=x give "[RADE]\r\nFarmID=1\r\nRouting=x\r\n".
        b.append("[RADE]\r\n");

        List valueNames = new ArrayList(values.keySet());
        // Sorting makes the output independent of HashMap order. Strings compare by char value, so
        // uppercase names come before lowercase ones.
        Collections.sort(valueNames);

        for(Iterator i = valueNames.iterator(); i.hasNext(); ) {
            String name = (String) i.next();
            String value = (String) values.get(name);

            b.append(name);
            b.append("=");
            b.append(value);
            b.append("\r\n");
        }

        return b.toString();

    }

     public String toString(ICAFile icaFile) {

        // The ICA text comes first, with the RAD section appended directly after it and no
        // separator. A null icaFile gives the RAD section alone.
        String result = "";

        if(icaFile != null) {
            result += icaFile.toString();
        }

        result += this.toString();
        return result;

    }

   /**
     * Validates that the specified value name is okay. Does not allow
     * certain characters.
     *
     * @param valueName String name of value to set
     *
     * @exception IllegalArgumentException if valueName contains an
     * illegal character, or if valueName is an empty string
     */

    private void validateValueName(String valueName) {

        // These rules keep each entry on one line. They also stop a name from looking like a
        // section header or containing the name=value separator.
        if(valueName == null) {
            throw new IllegalArgumentException("Value names must be non-null");
        }
        if(valueName.length() == 0) {
            throw new IllegalArgumentException("Value names must be non-empty");
        }
        if(containsNewline(valueName)) {
            throw new IllegalArgumentException("Value names must not contain newline characters");
        }
        if((valueName.indexOf('[') >= 0) || (valueName.indexOf(']') >= 0)) {
            throw new IllegalArgumentException("Value names must not contain [ or ] characters");
        }
        if(valueName.indexOf('=') >= 0) {
            throw new IllegalArgumentException("Value names must not contain the = character");
        }
        if(valueName.indexOf(0) >= 0) {
            throw new IllegalArgumentException("Value names must not contain null characters");
        }

    }

    /**
     * Validates that the specified value is okay. Does not allow
     * certain characters.
     *
     * @param value String value to assign to value name
     *
     * @exception IllegalArgumentException if valueName contains an
     * illegal character
     */

    private void validateValue(String value) {

        if(value == null) {
            throw new IllegalArgumentException("Values must be non-null");
        }
        // Values may contain '=', '[' and ']'. Only CR, LF and NUL are rejected.
        if(containsNewline(value)) {
            throw new IllegalArgumentException("Values must not contain newline characters");
        }
        if(value.indexOf(0) >= 0) {
            throw new IllegalArgumentException("Values must not contain null characters");
        }

    }

    /**
     * Checks to see if a String contains newline characters.
     */

    private boolean containsNewline(String str) {
        // CR and LF are both rejected because either one would break the CRLF line layout written
        // by toString.
        return (str != null) && ((str.indexOf('\r') >= 0) || (str.indexOf('\n') >= 0));
    }

}
