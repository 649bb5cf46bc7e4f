/*
 * Holds an ICA-format configuration as a two-level map from section name to value name to string
 * value, reads it from text with fromReader, and writes it back with toString or getBytes in a
 * fixed section order with CRLF line endings. The values of the application being launched are
 * always stored under the reserved key SECTION_APPLICATION. isAppSection maps both that key and
 * the current app name to it, and the app name is the single key of the ApplicationServers
 * section, so every get, set and remove depends on that section's current content. All writes go
 * through setValue, whose validation keeps names and values from breaking the line format on
 * output. The static scramblePassword and unscramblePassword convert passwords to and from a hex
 * string with a length header and a per-call offset, using the hex helpers at the end of the
 * class.
 */
package com.pelvaro.wing;

import com.pelvaro.wi.util.Trace;
import com.pelvaro.wing.util.EncodingNameConverter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class is able to parse and output ICA-format configuration files into memory. 
 * At heart it is just a nested map of section names, then value
 * names, then values, which are all Strings. This class provides higher-level methods for obtaining 
 * and modifying values. 
 */
public final class ICAFile
{
	/** Maps section names to Map objects. Those inner Maps in turn map value names
	 * to Strings. */
	private Map sections = new HashMap(10);

    /**
     * Name of the section holding the encoding used for values in <code>WFClient</code>
     * and <code>ApplicationServers</code> sections.
     */
    public static final String SECTION_ENCODING = "Encoding";

    /**
     * Name of the section holding form values. It is written before the
     * <code>ApplicationServers</code> and app name sections.
     */
    public static final String SECTION_WFCLIENT = "WFClient";
    
    /**
     * Name of the section specifying which application to launch.
     */
    public static final String SECTION_APPSERVERS = "ApplicationServers";
    
    /**
     * Name of the 'catchall' section from which all applications inherit their defaults.
     */
    public static final String SECTION_GENERAL_APP = "Application";
    
    /** 
     * Fake section name used to indicate that we want the section that matches whatever app name we
     * are using. This avoids the client needing to read the ICA to find out what app name is being
     * used. 
     */
    public static final String SECTION_APPLICATION = "_$_APPNAME_$_";

    /**
     * Name of the value holding the input encoding of the ICA file.
     */
    private static final String VALNAME_INPUTENCODING = "InputEncoding";   
    
    /**
     * Name of the value holding the address of the Citrix server.
     */
    public static final String VALNAME_ADDRESS = "Address";

    /**
     * Name of the value holding the font smoothing type.
     */
    public static final String VALNAME_FONT_SMOOTHING_TYPE = "FontSmoothingType";

    /**
     * Name of the value holding the user name during a Receiver launch.
     */
    public static final String VALNAME_USERNAME = "Username";

    /**
     * Name of the value holding the domain name during a Receiver launch.
     */
    public static final String VALNAME_DOMAIN = "Domain";

    /**
     * Name of the value holding the cleartext password during a Receiver launch.
     */
    public static final String VALNAME_CLEAR_PASSWORD = "ClearPassword";

    /** 
     * Name of the value holding the scrambled password during a Receiver launch.
     */
    public static final String VALNAME_PASSWORD = "Password";
    
    /**
     * Name of the value holding a password cache ticket during a Receiver launch.
     */
    public static final String VALNAME_LOGON_TICKET = "LogonTicket"; 

    /**
     * Name of the value specifying what kind of ticket is being given in the launch ICA.
     */
    public static final String VALNAME_LOGON_TICKET_TYPE = "LogonTicketType";
    
    /**
     * Name of the value used to identify the reference object at the server.
     */
    public static final String VALNAME_LAUNCH_REFERENCE =  "LaunchReference";
    
    /**
     * Name of the value holding the client's name.
     */
    public static final String VALNAME_CLIENT_NAME =  "ClientName";
    
    /**
     * Name of the value holding the requested color depth.
     */
    public static final String VALNAME_DESIRED_COLOR = "DesiredColor";

    /**
     * Name of the value holding the requested virtual desktop width in virtual desktop mode.
     */
    public static final String VALNAME_DESIRED_H_RES = "DesiredHRES";
    
    /**
     * Name of the value holding the requested virtual desktop height in virtual desktop mode.
     */
    public static final String VALNAME_DESIRED_V_RES = "DesiredVRES"; 
    
    /**
     * Name of the value holding the requested desktop height or width in single-app mode.
     */
    public static final String VALNAME_SCREEN_PERCENT = "ScreenPercent";
    
    /**
     * Name of the value holding the requested display mode (windowed or fullscreen).
     */
    public static final String VALNAME_TWI_MODE = "TWIMode";
    
    /**
     * Name of the value holding the desired audio quality.
     */
    public static final String VALNAME_CLIENT_AUDIO = "ClientAudio";

    /**
     * Name of the value holding the maximum audio bandwidth used to send audio from
     * the ICA server to the client device.
     */
    public static final String VALNAME_AUDIO_BANDWIDTH_LIMIT = "AudioBandwidthLimit";
    
    /**
     * Name of the value set if the client can receive longer command lines.
     */
    public static final String VALNAME_LONG_COMMAND_LINE = "LongCommandLine";
        
    /** 
     * Name of the value holding the requested encryption level.
     */
    public static final String VALNAME_ENCRYPTION_SESSION_LEVEL = "EncryptionLevelSession";
    
    /** 
     * Name of the value saying whether to enable SSL or not.
     */
    public static final String VALNAME_SSL_ENABLE = "SSLEnable";

    /**
     * Name of the value holding the SSL relay host or address.
     */
    public static final String VALNAME_SSL_PROXY_HOST = "SSLProxyHost";

    /**
     * Name of the value holding the browser protocol.
     */
    public static final String VALNAME_BROWSER_PROTOCOL = "BrowserProtocol";

    /**
     * Name of the value holding the HTTP browser address.
     */
    public static final String VALNAME_HTTP_BROWSER_ADDRESS = "HTTPBrowserAddress";
    
    /**
     * Name of the value indicating which SSL ciphers to use.
     */
    public static final String VALNAME_SSL_CIPHERS = "SSLCiphers";
    
    /**
     * Name of the value indicating which secure channel protocol to use.
     */
    public static final String VALNAME_SECURE_CHANNEL_PROTOCOL = "SecureChannelProtocol";
    
    /**
     * Name of the value holding the proxy type.
     */
    public static final String VALNAME_PROXY_TYPE = "ProxyType";

    /**
     * Name of the value holding a proxy host and port.
     */
    public static final String VALNAME_PROXY_HOST = "ProxyHost";

	/**
	  * Name of the value holding a Proxy Auto Config URL.
	  */
	public static final String VALNAME_PROXY_AUTO_CONFIG_URL = "ProxyAutoConfigURL";
	
    /**
     * Name of the value holding the host of a SOCKS proxy to use for ICA traffic.
     */
    public static final String VALNAME_ICA_SOCKS_PROXY_HOST = "ICASOCKSProxyHost";

    /**
     * Name of the value holding the port number of a SOCKS proxy to use for ICA traffic.
     */
    public static final String VALNAME_ICA_SOCKS_PROXY_PORT_NUMBER = "ICASOCKSProxyPortNumber";
    
    /**
     * Name of the value holding the version of the SOCKS protocol which the proxy supports.
     */
    public static final String VALNAME_ICA_SOCKS_PROTOCOL_VERSION = "ICASOCKSProtocolVersion";
    
    /**
     * Name of the value holding the presumed CGP address of the appliance.
     */
    public static final String VALNAME_CGP_ADDRESS = "CGPAddress";
    
    /**
     * Name of the value holding the presumed CGP ticket used to authenticate with the appliance.
     */
    public static final String VALNAME_CGP_SECURITY_TICKET = "CGPSecurityTicket";
        
    /**
     * Name of the value holding whether the client will attempt to log on to 
     * the server using the user name and password that the user logged on with.
     */
    public static final String VALNAME_USE_LOCAL_USER_AND_PASSWORD = "UseLocalUserAndPassword";
    
    /** 
     * Name of the value holding the launch initial program.
     */
    public static final String VALNAME_INITIAL_PROGRAM= "InitialProgram";
    
    /**
     * Name of the value that says if the client supports Transport Reconnect (session reliabilty). 
     */
    public static final String VALNAME_TRANSPORT_RECONNECT_ENABLED = "TransportReconnectEnabled";
        
    /**
     * Name of the value holding the session sharing key.
     */
    public static final String VALNAME_SESSIONSHARING_KEY = "SessionsharingKey";
    
    /**
     * Name of the value set if the client supports COM port redirection.
     */
    public static final String VALNAME_COM_ALLOWED = "COMAllowed";

    /**
     * Name of the value set if the client supports client printer mapping.
     */
    public static final String VALNAME_CPM_ALLOWED = "CPMAllowed";

    /**
     * Name of the value set if the client supports virtual smard card.
     */
    public static final String VALNAME_VSL_ALLOWED = "VSLAllowed";
    
    /** Name of the value holding the 'disable ctrl-alt-del' flag. */
    public static final String VALNAME_DISABLE_CTRL_ALT_DEL = "DisableCtrlAltDel";
    
    /** Name of the value telling the server we want to use SSPI for local user logon. */
    public static final String VALNAME_SSPI_ENABLED = "UseSSPIOnly";
    
    /**
     * Name of the value saying whether the client supports Virtual COM (RPM) or not.
     */
    public static final String VALNAME_VIRTUAL_COM_PORT = "VirtualCOMPortEmulation";
    
    /** Name of the value holding the 'transparent key passthrough' setting. */
    public static final String VALNAME_TRANSPARENT_KEY_PASSTHROUGH = "TransparentKeyPassthrough";
    
    /** Name of the value holding the transport driver. **/
    public static final String VALNAME_TRANSPORT_DRIVER = "TransportDriver";
    
    /** Name of the value holding the locale we're running in. */
    public static final String VALNAME_UILOCALE = "UILocale";

     /**
     * Name of the value that says whether special folder redirection is allowed.
     */
    public static final String VALNAME_SPECIAL_FOLDER_REDIRECTION = "SFRAllowed";

    /**
     * Name of the value that specifies whether the connection bar should
     * be shown (0 = off, 1 = on).
     */
    public static final String VALNAME_CONNECTION_BAR       = "ConnectionBar";
        
    /**
     * Automatic proxy detection.
     */
    public static final String VALUE_PROXY_AUTO = "Auto";
    
    /**
     * Automatic proxy detection, padded variant.
     */
    public static final String VALUE_PROXY_AUTO_PAD = "Auto_Pad";
    
    /**
     * Indicates no proxying is in effect.
     */
    public static final String VALUE_PROXY_NONE = "None";
    
    /**
     * Proxy type value for secure HTTPS proxy.
     */
    public static final String VALUE_PROXY_HTTPS = "Secure";
    
    /**
     * Proxy type value for SOCKS proxy.
     */
    public static final String VALUE_PROXY_SOCKS = "Socks";

    /**
     * Proxy type value for SCRIPT proxy.
     */
    public static final String VALUE_PROXY_SCRIPT = "Script";

    /**
     * Encryption setting value of '128-bit RC5'
     */
    public static final String VALUE_ENCRYPTION_LEVEL_RC5_128 = "EncRC5-128";
    
    /**
     * Encryption setting value of '56-bit RC5'
     */
    public static final String VALUE_ENCRYPTION_LEVEL_RC5_56 = "EncRC5-56";

    /**
     * Encryption setting value of 'RC5 with 40-bit keys'
     */
    public static final String VALUE_ENCRYPTION_LEVEL_RC5_40= "EncRC5-40";

    /**
     * Encryption setting value of 'True RC5 encryption for login info only'
     */
    public static final String VALUE_ENCRYPTION_LEVEL_RC5_AUTH = "EncRC5-0";
    
    /**
     * Encryption setting value of 'guaranteed-but-unencrypted'
     */
    public static final String VALUE_ENCRYPTION_LEVEL_NONE = "NoEncrypt";
    
    /** Encryption setting value for 128-bit RC5 in SessionKey blocks. */
    public static final String VALUE_SESSION_KEY_ENC_RC5_128 = "rc5-128";

    /** Encryption setting value for 56-bit RC5 in SessionKey blocks. */
    public static final String VALUE_SESSION_KEY_ENC_RC5_56 = "rc5-56";
    
    /** Encryption setting value for 40-bit RC5 in SessionKey blocks. */
    public static final String VALUE_SESSION_KEY_ENC_RC5_40 = "rc5-40";  
 
    /** Encryption setting value for RC5-encrypted login info in SessionKey blocks. */
    public static final String VALUE_SESSION_KEY_ENC_RC5_LOGIN = "rc5-login";
    
    /** Encryption setting value for basic (guaranteed, not encrypted) encryption in SessionKey blocks. */
    public static final String VALUE_SESSION_KEY_ENC_BASIC = "basic";
    
    /**
     * Protocol value specifying HTTPonTCP, an HTTP CONNECT tunnel.
     */
    public static final String VALUE_BROWSER_PROTOCOL_HTTPONTCP = "HTTPonTCP";
    
    /**
     * Marker value that specifies we don't want to use the HTTPS relay.
     */
    public static final String VALUE_HTTP_BROWSER_ADDRESS_DISABLE = "!";
    
    /** Indicates a secure channel cipher of 'GOV'. */
    public static final String VALUE_SECURE_CHANNEL_CIPHER_GOV = "GOV";
    
    /** Indicates a secure channel cipher of 'COM'. */
    public static final String VALUE_SECURE_CHANNEL_CIPHER_COM = "COM";
    
    /** Indicates any secure channel cipher is acceptable. */
    public static final String VALUE_SECURE_CHANNEL_CIPHER_ALL = "all";
    
    /** Indicates only TLS is acceptable for a secure channel. */
    public static final String VALUE_SECURE_CHANNEL_PROTOCOL_TLS = "TLS";
   
    /** Indicates any version of SSL is acceptable for a secure channel. */
    public static final String VALUE_SECURE_CHANNEL_PROTOCOL_SSL = "SSL";
    
    /** Indicates that any version of TLS or SSL is acceptable for a secure channel. */
    public static final String VALUE_SECURE_CHANNEL_PROTOCOL_DETECT = "Detect";
    
    /** Indicates high-quality audio. */
    public static final String VALUE_AUDIO_HIGH_QUALITY = "0";

    /** Indicates medium-quality audio. */
    public static final String VALUE_AUDIO_MEDIUM_QUALITY = "1";

    /** Indicates low-quality audio. */
    public static final String VALUE_AUDIO_LOW_QUALITY = "2";

    /** Indicates 'handle keys locally'. */
    public static final String VALUE_KEYPASSTHROUGH_LOCAL = "Local";

    /** Indicates 'pass all keys to server'. */
    public static final String VALUE_KEYPASSTHROUGH_REMOTE = "Remote";

    /** Indicates 'pass all keys to server if given fullscreen, but handle them locally if windowed'. */
    public static final String VALUE_KEYPASSTHROUGH_FULLSCREENONLY = "FullScreenOnly";

    /** Transport driver value that indicates that TCP/IP should be used. */
    public static final String VALUE_TRANSPORT_DRIVER_TCPIP = "TCP/IP";

    /** Audio setting value for high-quality audio using SessionKey blocks. */
    public static final String VALUE_SESSION_KEY_AUDIO_HIGH = "high";

    /** Audio setting value for medium-quality audio using SessionKey blocks. */
    public static final String VALUE_SESSION_KEY_AUDIO_MEDIUM = "medium";

    /** Audio setting value for low-quality audio using SessionKey blocks. */
    public static final String VALUE_SESSION_KEY_AUDIO_LOW = "low";

    /** Value that indicates no audio. */
    public static final String VALUE_SESSION_KEY_AUDIO_OFF = "none";
    
    /** Default ICASOCKSProtocolVersion value. */
    public static final String VALUE_ICA_SOCKS_PROTOCOL_VERSION = "0";
    
    /** Full screen value for the desired resolution settings. **/
    public static final String VALUE_FULL_SCREEN = "4294967295";
    
	/** Value to turn UI components on. **/
	public static final String VALUE_ON = "On";
	
	/** Value to turn UI components off. **/
	public static final String VALUE_OFF = "Off"; 

    /** Value to have the connection bar enabled. */
    public static final String VALUE_CONNECTION_BAR_ENABLED = "1";
    
    /** Identifier for the app name tag in a template ICA file. */
    private static final String TAG_NFUSE_APPNAME = "[NFuse_AppName]"; 

    /** All template keys begin (but don't necessarily end) with this string. */
    private static final String TAG_NFUSE_PREFIX = "[NFuse_";
    
    /** The nybble value X is coded as the character at index X in this array. */
    private static final byte[] nybbleToHexChar =
    {
        '0','1','2','3', '4','5','6','7',
        '8','9','a','b', 'c','d','e','f',
    };

    /** 
     * Constructs a new ICAFile with no content.
     */
    public ICAFile()
    {
    }

    /**
     * Makes a deep copy of the given ICAFile. The copy is independent of
     * the one passed in.
     */
    public ICAFile(ICAFile otherIcaFile)
    {
        // A null argument is rejected with IllegalArgumentException rather than producing an empty
        // file.
        if (otherIcaFile != null)
        {
            // The section map has keys that are String objects and values that
            // are other maps. These inner maps have keys that are String objects
            // and values that are String objects. To make a deep copy we must
            // process this structure and make a new Map to replace the existing
            // inner Map object.
			for (Iterator i = otherIcaFile.sections.keySet().iterator(); i.hasNext(); )
			{
                String sectionName = (String)i.next();
                Map sectionToCopy = (Map)otherIcaFile.sections.get(sectionName);
                Map sectionCopy = new HashMap();
                // putAll gives the copy its own inner map, so later setValue or removeValue calls
                // on either file do not affect the other; the String keys and values are shared,
                // which needs no further copy since Strings are immutable.
                sectionCopy.putAll(sectionToCopy);
                // Section keys are copied as they are, including the reserved app key, so the copy
                // keeps its app mapping together with the copied ApplicationServers section.
                sections.put(sectionName, sectionCopy);
            }
        }
        else
        {
            throw new IllegalArgumentException("ICAFile ctor cannot take null param");
        }
    }

    /** 
     * Constructs a new ICAFile that contains the content of the file described by 
     * the given <code>Reader</code>. 
     */
    public static ICAFile fromReader(Reader source, boolean isTemplate)
        throws IOException
    {
        // Every pair is stored through setValue, so it passes the same validation and app-section
        // mapping as a caller's write; a pair that fails validation, such as a line '=x' with an
        // empty name, throws IllegalArgumentException rather than IOException.
        ICAFile icaFile = new ICAFile();
        BufferedReader in = new BufferedReader(source);
        
        String currentSection = null;  // Tracks latest [section] header seen.
        String currentValueName;       // Tracks the value name on this line, if any.
        String currentValue;           // Tracks the value on this line, if any.
        // Starts at 1 and is incremented in the loop update, so it always numbers the line just
        // read when the IOException message is built.
        long lineNumber = 1;           // For human-readable error messages.

        // Read in each line and process it.
        for (String line = in.readLine(); line != null; line = in.readLine(), lineNumber++)
        {
            currentValueName = null;
            currentValue = null;

            // Trimming first means indented headers, comments and pairs are recognized, and a line
            // of only whitespace counts as empty.
            line = line.trim();
            int length = line.length();

            // Only a leading ';' marks a comment; a ';' later in a line is kept as part of the
            // value.
            if (length != 0 && !line.startsWith(";")) // Ignore empty lines and comments.
            {
                // In template mode a line beginning with the template prefix is not taken as a
                // header, so it falls to the pair branch below, where the placeholder check drops
                // it.
                if (line.charAt(0) == '[' && !(isTemplate && line.startsWith(TAG_NFUSE_PREFIX))) // Detect section header lines.
                {
                    // Parse the section name and validate this header line.
                    int lastBracket = line.lastIndexOf(']');
                    // lastIndexOf takes the last ']', so anything after it is ignored; '[abc' has
                    // none, gives -1 and is rejected, while '[]' passes with an empty name that
                    // setValue refuses with IllegalArgumentException once a pair follows it.
                    if (lastBracket >= 1)
                    {
                        currentSection = line.substring(1, lastBracket);
                        if (isTemplate && TAG_NFUSE_APPNAME.equals(currentSection))
                        {                                                        
                            currentSection = SECTION_APPLICATION;                
                        }
                        else
                        {
                            // getAppName sees only the ApplicationServers entries read so far, so
                            // a header naming the app is folded into SECTION_APPLICATION only when
                            // that section came earlier in the input, which is the order toString
                            // writes.
                            String appNameSection = icaFile.getAppName();
                            if (currentSection.equals(appNameSection))
                            {
                                currentSection = SECTION_APPLICATION;
                            }
                        }     
                    }
                    else
                    {
                        throw new IOException("ICA file invalid (line " + lineNumber + ")");
                    }    
                }
                else    // It's not a section header line, so it should be a value name/value pair line.
                {
                    // Parse the value name and value for this line.
                    int equalsSignPos = line.indexOf('=');
                    // The split is at the first '=', so a value may itself contain '='; for
                    // 'Address=host=1' the name is 'Address' and the value 'host=1'.
                    if (equalsSignPos >= 0)
                    {
                        currentValueName = line.substring(0, equalsSignPos).trim();      
                        currentValue     = line.substring(equalsSignPos + 1).trim();                
                    }
                    else
                    {
                        // A bare line becomes a key with an empty value, the same form setAppName
                        // uses, so an app name listed under [ApplicationServers] is read back as
                        // that section's only key.
                        currentValueName = line;
                        currentValue = "";
                    }

                    // In template mode any pair whose name or value still holds a template
                    // placeholder is dropped; outside template mode every pair is kept.
                    if  (!isTemplate ||(currentValueName.indexOf(TAG_NFUSE_PREFIX) < 0 && currentValue.indexOf(TAG_NFUSE_PREFIX) < 0))
                    {
                        // This is a value name/value pair line. Store it if a section
                        // header has been seen already.
                        if (currentSection != null)
                        {
                            icaFile.setValue(currentSection, currentValueName, currentValue);
                        }
                    }
                }
            }
        }

        return icaFile;
    }

    /**
     * Returns the ICA encoding which values must be encoded in for conversion to the ICA
     * file format bytes. If unspecified, this defaults to Latin-1 (also known as ISO8859_1),
     * which is the default encoding of ICA files.
     * 
     * @return the ICA encoding used
     */
    public String getICAEncoding()
    {
        String encoding = getValue(SECTION_ENCODING, VALNAME_INPUTENCODING);
        // Either a missing Encoding section or a missing InputEncoding yields the default; an
        // empty stored value is not null and is returned as it is.
        if (encoding == null)
        {
            encoding = "ISO8859_1";
        }
        return encoding;
    }
    
    /**
     * Sets the encoding that ICA values use. All values are expected to already be converted into
     * this encoding.
     * 
     * @param encoding the ICA encoding used
     */
    public void setICAEncoding(String encoding)
    {
        // Null is refused here because setValue would turn it into an empty string, which
        // getICAEncoding would then return in place of the ISO8859_1 default.
        if (encoding != null)
        {
            setValue(SECTION_ENCODING, VALNAME_INPUTENCODING, encoding);
        }
        else
        {
            throw new IllegalArgumentException("ICAFile encoding must be non-null");
        }
    }
    
    /**
     * Answers the name of the Java encoding support class needed to convert between
     * Java String objects and the ICA bytes essentially held by this object.
     * 
     * @return the Java encoding name
     */
    public String getJavaEncoding() 
    	throws UnsupportedEncodingException
    {
        // The ICA name, including the ISO8859_1 default, is translated by EncodingNameConverter;
        // getBytes uses this result as the charset for output.
        return EncodingNameConverter.ICAtoJava(getICAEncoding());
    }
    
    /**
     * Answers the name of the IANA wire encoding corresponding to the ICA encoding held by this object.
     * 
     * @return the IANA encoding name
     */
    public String getIANAEncoding()
    	throws UnsupportedEncodingException
    {
        // Same lookup as getJavaEncoding, translated to the IANA name instead; an
        // UnsupportedEncodingException from the converter passes through to the caller.
        return EncodingNameConverter.ICAtoIANA(getICAEncoding());
    }
    
    /**
     * Returns the name of the application this ICA file will launch.
     * 
     * @return the app name, or null if none can be found
     */
    public String getAppName()
    {
        String appName = null;

        // Get the [ApplicationServers] section.
        Map appServersSection = (Map)sections.get(SECTION_APPSERVERS);
        // The app name exists only while ApplicationServers has exactly one entry; with two or
        // more it is null, and isAppSection then matches only the reserved key.
        if (appServersSection != null)
        {
            // Extract the application name.
            if (appServersSection.size() == 1)
            {
                // The keySet may unfortunately be a set of any Object; the application
                // name must be a String.
                appName = (String)appServersSection.keySet().iterator().next();
            }
        }

        return appName;
    }

    /**
     * Sets the name of the application to be launched. This overwrites the contents of 
     * the current [ApplicationServers] section, and the section named after the current 
     * app name.
     */
    public void setAppName(String appName)
    {
        // Check for conflicts with the reserved application section name.
        if (SECTION_APPLICATION.equals(appName))
        {
            throw new IllegalArgumentException("The application name " + SECTION_APPLICATION + " is reserved.");
        }

        // Validate the final section and value names.
        validateSectionName(appName);
        // The name is checked as both a section name and a value name because it becomes a key in
        // ApplicationServers and, on output, the header of the app section; the value-name rules
        // add the ban on '='.
        validateValueName(appName);
        
        // If we already use the given name, do nothing. Otherwise replace everything (including the app section).    
        if (!isAppSection(appName))
        {
            // ApplicationServers is cleared first, so getAppName is null during the next call and
            // removeSection drops only a section stored under the new name itself; values already
            // under SECTION_APPLICATION stay and are written under the new name. For example,
            // going from 'Notepad' to 'Calc' leaves ApplicationServers as {Calc=''} and the old
            // app values appear under [Calc].
            removeSection(SECTION_APPSERVERS);
            removeSection(appName);
            // A key with an empty value is the form getAppName reads back; setValue creates the
            // section because it was just removed.
            setValue(SECTION_APPSERVERS, appName, ""); 
        }
    }
    
    /**
     * Returns the value with the given name from the given icaFile section, if it exists.
     * If the given section does not exist, this method returns null.
     * 
     * If the range is SECTION_APPLICATION, then the value is returned
     * from the app section that matches this file's set app name.
     * 
     * @return the found value, or null if none had the given name
     */
    public String getValue(String section, String name)
    {
        String value = null;

        // Both the reserved key and the current app name are redirected, so while Notepad is the
        // app, getValue('Notepad', x) and getValue(SECTION_APPLICATION, x) read the same map. A
        // null section matches neither and the lookup below simply yields null.
        if (isAppSection(section))
        {
            section = SECTION_APPLICATION; // Because values are stored by section name.
        }

        // Keys are matched exactly and case-sensitively, so 'wfclient' does not find the WFClient
        // section.
        Map sectionValues = (Map)sections.get(section);
        if (sectionValues != null)
        {
            value = (String)sectionValues.get(name);
        }

        return value;
    }

    /**
     * Stores the name/value pair provided in the specified section.
     * 
     */
    public void setValue(String section, String name, String value)
    {
        // Null is turned into an empty value before validation, so setValue(s, n, null) stores
        // 'n=' rather than failing.
        if (value == null)
        {
            value = "";
        }

        // Check parameters for problems that would mean data corruption when file is written out.
        validateSectionName(section);
        validateValueName(name);
        validateValue(value);
        
        // Writing into ApplicationServers changes what getAppName returns; adding a second entry,
        // for example, makes the app name null, and later calls stop redirecting the old name.
        if (isAppSection(section))
        {
            section = SECTION_APPLICATION; // Because values are stored by section name.
        }

        // Store the given value in the correct place.
        Map icaSection = (Map)sections.get(section);
        if (icaSection == null)
        {
            // Sections are created only on their first write, so a section never appears in the
            // map before a value has been stored in it.
            icaSection = new HashMap(5);
            sections.put(section, icaSection);
        }

        // A repeated name replaces the earlier value, so when fromReader meets the same name twice
        // in a section the last occurrence wins.
        icaSection.put(name, value);
    }
    
    /**
     * Removes a value from an icaFile section. If the given section does not exist, does nothing.
     */
    public void removeValue(String section, String name)
    {
        // Check parameters for problems that would mean data corruption when file is written out.
        validateSectionName(section);
        validateValueName(name);
        
        // Redirected after validation as in setValue; removing the app's entry from
        // ApplicationServers empties that section and so removes it, after which getAppName
        // returns null.
        section = isAppSection(section) ? SECTION_APPLICATION : section; // Stored by section name.
        Map icaSection = (Map)sections.get(section);
        if (icaSection != null)
        {
            icaSection.remove(name);
            if (icaSection.size() == 0)
            {
            	/* Entire section should be removed; partial section looks a bit weird. */
                sections.remove(section);
            }
        }
    }
    
    /**
     * Removes an entire section. If none of the given name exists, nothing is done.
     */
    public void removeSection(String section)
    {
        // Check parameters for problems that would mean data corruption when file is written out.
        validateSectionName(section);

        // Only the named map goes; removing ApplicationServers leaves the app values under
        // SECTION_APPLICATION but unnamed, and toString skips them until setAppName gives them a
        // name again.
        sections.remove(isAppSection(section) ? SECTION_APPLICATION : section);
    }
    
    /**
     * Copies section values from the other icaFile into this icaFile. If a section from the other
     * icaFile already exists in this one then individual values in it are copied to the
     * corresponding section of this icaFile, replacing existing values of the same name.
     * The application name entry of the other file's [ApplicationServers] section is not copied.
     * 
     * Note that there are no restrictions on which sections may be copied from, including special
     * sections like [Encoding]. It is up to the caller to make sure this is done sensibly.
     */
    public void overrideWith(ICAFile otherIcaFile)
    {
        // A null source is ignored rather than rejected, unlike the copy constructor.
        if (otherIcaFile == null)
        {
            return;
        }
        
        // The other file's app values sit under the reserved key whatever its app name is, so they
        // merge into this file's own app section even when the names differ; values of the other
        // file's [Notepad] land under this file's [Calc].
        if (otherIcaFile.sections.containsKey(SECTION_APPLICATION))
        {
            for (Iterator sIt = ((Map)otherIcaFile.sections.get(SECTION_APPLICATION)).keySet().iterator(); sIt.hasNext(); )
            {
            	String name = (String) sIt.next();
                setValue(SECTION_APPLICATION, name, 
                         otherIcaFile.getValue(SECTION_APPLICATION, name));
            }
        }
        
        for (Iterator oIt = otherIcaFile.sections.keySet().iterator(); oIt.hasNext(); )
        {
            String otherSection = (String) oIt.next();
            if (ICAFile.SECTION_APPLICATION.equals(otherSection))
            {
                continue; //Already handled above.
            }
            
            //Handle a section that has a name other than _$_APPNAME_$_
            for (Iterator vIt = ((Map)otherIcaFile.sections.get(otherSection)).keySet().iterator(); vIt.hasNext(); )
            {
            	String name = (String) vIt.next();
                // Only the entry equal to the other file's app name is skipped; if the other
                // ApplicationServers holds several entries its getAppName is null, all are copied,
                // and this file then has several entries and a null app name.
                if (ICAFile.SECTION_APPSERVERS.equals(otherSection) &&
                    name.equals(otherIcaFile.getAppName())) {
                    // Keep this file's own application name.
                    continue;
                }
                // setValue validates and may redirect, so a section in the other file named like
                // this file's app name merges into this file's app section.
                setValue(otherSection, name, otherIcaFile.getValue(otherSection, name));
            }
        }
    }

    /**
     * Answers the full contents of this <code>ICAFile</code> as a String.
     */
    public String toString()
    {
        StringBuffer outBuffer = new StringBuffer();

        // Explicitly list the order in which we want known sections written.
        writeSection(outBuffer, SECTION_ENCODING,          (Map)sections.get(SECTION_ENCODING));
        writeSection(outBuffer, SECTION_WFCLIENT,          (Map)sections.get(SECTION_WFCLIENT));
        writeSection(outBuffer, SECTION_APPSERVERS,         (Map)sections.get(SECTION_APPSERVERS));
        // The app values are written under the real name from ApplicationServers, not the reserved
        // key; with no single app name writeSection gets null and omits them.
        writeSection(outBuffer, getAppName(),              (Map)sections.get(SECTION_APPLICATION));

        // Write out all the non-special sections. Sort them 
        // so that output is deterministic.
        List sectionNames = new ArrayList(sections.keySet());
        // String natural order is case-sensitive, so a section named 'Zeta' is written before one
        // named 'alpha'.
        Collections.sort(sectionNames);
        for (Iterator i = sectionNames.iterator(); i.hasNext(); )
        {
            String currentSectionName = (String)i.next();
            // Sections written above are skipped, including the reserved app key, so none appears
            // twice.
            if (!isKnownSection(currentSectionName))
            {
                Map currentSection = (Map)sections.get(currentSectionName);
                writeSection(outBuffer, currentSectionName, currentSection);
            }
        }

        // A file holding only InputEncoding=ISO8859_1 and the app Notepad gives
        // '[Encoding]\r\nInputEncoding=ISO8859_1\r\n\r\n[ApplicationServers]\r\nNotepad=\r\n\r\n'.
        return outBuffer.toString();
    }
    
    /**
     * Answers the real ICA bytes to be sent to the server. These are the bytes of {@link #toString} 
     * encoded with the Java equivalent of this file's ICA encoding.
     * 
     * @return the bytes as will be sent during a launch
     * 
     * @throws UnsupportedEncodingException if the Java equivalent of the ICA encoding cannot be found
     */
    public byte[] getBytes()
    	throws UnsupportedEncodingException
    {
        // Encoding follows getJavaEncoding, so with the default ISO8859_1 each character becomes
        // one byte.
        return toString().getBytes(getJavaEncoding());
    }
    
    /**
     * Returns the scrambled version of the given password as a hex-encoded String.
     *        
     * @return a scrambled password suitable for use during a launch
     */
    public static String scramblePassword(String cleartext)
    {
        // Get a random'ish integer.
    	byte randomOffset = (byte) (System.currentTimeMillis() % 256);
        // The offset is the clock value modulo 256 cast to a signed byte, so it lies between -128
        // and 127; byteToHexString masks nybbles, so a negative offset such as -59 is still
        // written as 'c5'.
        if (randomOffset == 0)
        {
            // Prevent the case where we would generate a 'scrambled' 
            // password that is the real password in cleartext.
            randomOffset = 0x42;
        }
        
        // Each char is later cast to byte, so only its low 8 bits are scrambled and characters
        // above 0xFF do not survive a round trip; a null argument throws NullPointerException
        // here.
        short length = (short)cleartext.length();
        
        // Set up the the output buffer. The reason it is 2 extra bytes
        // is because we will insert the hex-encoded length and 
        // randomOffset byte at offset 0 and 4.
        byte[] output = new byte[(length + 1 + 2) * 2];

        // Write the final length, and the random offset.
        shortToHexString((short)(length + 1), output, 0);
        // The layout is four hex digits of length + 1, two of the offset, then two per character,
        // so the array needs 2 * length + 6 bytes; for 'ab' that is 10.
        byteToHexString(randomOffset, output, 4);

        // Do the scrambling.
        byte runningXor = 0;
        // An empty password writes only the six header digits, '0001' followed by the offset.
        if (length > 0)
        {
            // With offset 0x10 and 'ab': 'a' (0x61) XOR (0x10 | 0x43 = 0x53) gives 0x32, then 'b'
            // (0x62) XOR (0x32 XOR 0x10 = 0x22) gives 0x40, so the result is '0003103240'.
            runningXor = (byte)(cleartext.charAt(0) ^ (randomOffset | 0x43));
            byteToHexString(runningXor, output, 6);
        }
        for (int offset = 1; offset < length; offset++)
        {
            // Each byte is chained to the previous scrambled byte rather than the previous
            // cleartext, so unscramblePassword can undo it reading left to right.
            runningXor = (byte)(cleartext.charAt(offset) ^ (runningXor ^ randomOffset));
            byteToHexString(runningXor, output, 6 + (offset * 2));
        }
        
        String scrambledPassword;
        try
        {
        	// The buffer holds only hex digits, all of them ASCII, so the decoded text is the
        	// digit string itself.
        	scrambledPassword = new String(output, "ASCII");
        }
        catch (UnsupportedEncodingException badPlatformError)
        {
        	scrambledPassword = new String(output);
        }
                
        return scrambledPassword;
    }
    
    /**
     * Answers a cleartext version of the given scrambled password, reversing
     * {@link #scramblePassword}. Returns an empty string if the input is malformed.
     */
    public static String unscramblePassword(String scrambled)
    {
    	try
    	{
			// A null argument throws NullPointerException, which the catch below does not handle.
			short length = (short)scrambled.length(); 
			// Eight characters is the shortest input holding the six header digits and one
			// scrambled byte.
			if (length < 8)
			{
			    return "";
			}
			
			// Get the embedded password length (plus one) from the first four hex digits,
			// and the random offset from the next two.
			int unscrambledLength = Integer.parseInt(scrambled.substring(0, 4), 16);
			// The header stores length + 1, so '0001' means an empty password and '0000' gives -1;
			// both return an empty string below.
			unscrambledLength -= 1;
			byte randomOffset = (byte)Integer.parseInt(scrambled.substring(4, 6), 16);
			if (unscrambledLength <= 0)
			{
			    return "";
			}
			// A header claiming more characters than the hex pairs present is cut to what is
			// there: a 14-character input holds (14 - 6) / 2 = 4 pairs, so at most 4 characters
			// are decoded, and an odd leftover digit is dropped by the integer division.
			if ((length - 6) / 2 < unscrambledLength)
			{
			    unscrambledLength = (length - 6) / 2;
			}
			byte[] passBytes = new byte[unscrambledLength];
			
			// The first byte is unfolded against the random offset combined with 0x43.
			int scrambledOffsetStart = 6;
			// Reading '0003103240' gives length 2, offset 0x10 and first byte 0x32, and 0x32 XOR
			// 0x53 = 0x61 is 'a'; the next pair gives 0x40 XOR (0x32 XOR 0x10) = 0x62, 'b'.
			byte previousScrambledByte = (byte)Integer.parseInt(scrambled.substring(scrambledOffsetStart, scrambledOffsetStart + 2), 16);
			passBytes[0] = (byte) (previousScrambledByte ^ (randomOffset | 0x43));
			
			// Handle second and following bytes by reversing the scrambling process.
			for (int unscrambledOffset = 1, scrambledOffset = 8; unscrambledOffset < unscrambledLength; unscrambledOffset++, scrambledOffset += 2)
			{
			    // Get byte.
			    byte scrambledByte = (byte)Integer.parseInt(scrambled.substring(scrambledOffset, scrambledOffset + 2), 16);
			    
			    // Unscramble byte, and keep track of the scrambled byte for decoding the next one.
			    passBytes[unscrambledOffset] = (byte) (scrambledByte ^ (previousScrambledByte ^ randomOffset));
			    // The scrambled byte, not the recovered one, feeds the next step, mirroring
			    // runningXor in scramblePassword.
			    previousScrambledByte = scrambledByte;
			}
			
			String unscrambledPassword;
			try
			{
				// Decoding as ASCII turns bytes above 0x7F into a replacement character, so only
				// 7-bit characters come back unchanged.
				unscrambledPassword = new String(passBytes, "ASCII");
			}
			catch (UnsupportedEncodingException badPlatformError)
			{
				unscrambledPassword = new String(passBytes);
			}
			
			return unscrambledPassword;
    	}
		catch (NumberFormatException e)
		{
		    // Any non-hex digit in the header or pairs lands here; the failure is traced only when
		    // Launch tracing is on, and the caller gets an empty string.
		    if (Trace.enabled("Launch"))
		    {
		        Trace.trace(ICAFile.class, "citrixUnscramble: exception=", e);
		    }
		    
		    return "";
		}
    }

    /**
     * Writes a single section to the given buffer. Values are sorted before being written to 
     * ensure repeatable output.
     * 
     */
    private void writeSection(StringBuffer outBuffer, String sectionName, Map section)
    {
        // Null or empty names skip the section, which is how toString omits the app values when
        // there is no single app name.
        if (section == null || sectionName == null || sectionName.length() == 0)
        {
            return;
        }

        outBuffer.append("[");                   // Section header.
        outBuffer.append(sectionName);
        // Header and value lines end in CRLF, and each section is followed by an empty line.
        outBuffer.append("]\r\n");
                
        List valueNames = new ArrayList(section.keySet());
        Collections.sort(valueNames);
        for (Iterator i = valueNames.iterator(); i.hasNext(); )
        {                                                // Value-per-line.
            String valueName = (String)i.next();
            String value = (String)section.get(valueName);
            outBuffer.append(valueName);
            outBuffer.append("=");
            // An empty value writes 'Name=' rather than a bare name; fromReader reads either form
            // back as the same empty value.
            outBuffer.append(value);
            outBuffer.append("\r\n");
        }

        outBuffer.append("\r\n");                // Delimiting empty line.
    }

    /**
     * Returns true iff the section has a 'priority' when writing a section out.
     *
     */
    private boolean isKnownSection(String section)
    {
        // These four are the sections toString writes first; the app test covers both the reserved
        // key and the current app name.
        return SECTION_ENCODING.equals(section) || SECTION_WFCLIENT.equals(section) || 
        SECTION_APPSERVERS.equals(section) || isAppSection(section);
    }
    
    /**
     * Returns true iff the given name corresponds to the app section for the app currently
     * being launched. The fake name _$_APPNAME_$_  is considered to do this, as well as the 
     * actual name of the app.
     */
    private boolean isAppSection(String sectionName)
    {
        String appName = getAppName();
        // With no single app name only the reserved key matches; '&&' binds tighter than '||', so
        // a null app name never reaches equals.
        return appName != null && appName.equals(sectionName) ||
            SECTION_APPLICATION.equals(sectionName);
    }
    
    /**
     * Validates the special restrictions that this class applies to ICA file section names.
     */
    private void validateSectionName(String sectionName)
    {
        if (sectionName == null)
        {
            throw new IllegalArgumentException("Section names must be non-null");
        }
        if (sectionName.length() == 0)
        {
            throw new IllegalArgumentException("Section names must be non-empty");
        }
        if (containsNewline(sectionName))
        {
            throw new IllegalArgumentException("Section names must not contain newline characters");
        }
        // A ']' would move the end that fromReader finds with lastIndexOf, and a newline would
        // split the header, so these checks keep a name intact through toString and fromReader.
        if (sectionName.indexOf('[') >= 0 || sectionName.indexOf(']') >= 0)
        {
            throw new IllegalArgumentException("Section names must not contain [ or ] characters");
        }
        // indexOf(0) looks for the character with code 0.
        if (sectionName.indexOf(0) >= 0)
        {
            throw new IllegalArgumentException("Section names must not contain null characters");
        }
    }
    
    /**
     * Validates the special restrictions that this class applies to ICA file value names.
     */
    private void validateValueName(String valueName)
    {
        if (valueName == null)
        {
            throw new IllegalArgumentException("Value names must be non-null");
        }
        if (valueName.length() == 0)
        {
            throw new IllegalArgumentException("Value names must be non-empty");
        }
        if (containsNewline(valueName))
        {
            throw new IllegalArgumentException("Value names must not contain newline characters");
        }
        // Brackets are rejected so a value name can never begin a line that fromReader takes for a
        // header.
        if (valueName.indexOf('[') >= 0 || valueName.indexOf(']') >= 0)
        {
            throw new IllegalArgumentException("Value names must not contain [ or ] characters");
        }
        // fromReader splits at the first '=', so a name 'a=b' would come back as name 'a' with
        // 'b=' added to the front of the value.
        if (valueName.indexOf('=') >= 0)
        {
            throw new IllegalArgumentException("Value names must not contain the = character");
        }
        if (valueName.indexOf(0) >= 0)
        {
            throw new IllegalArgumentException("Value names must not contain null characters");
        }
    }
    
    /**
     * Validates the special restrictions that this class applies to ICA file values.
     */
    private void validateValue(String value)
    {
        if (value == null)
        {
            throw new IllegalArgumentException("Values must be non-null");
        }
        // Values may contain '=' and brackets, since fromReader splits at the first '=' and tests
        // only a line's first character for '['.
        if (containsNewline(value))
        {
            throw new IllegalArgumentException("Values must not contain newline characters");
        }
        if (value.indexOf(0) >= 0)
        {
            throw new IllegalArgumentException("Values must not contain null characters");
        }
    }
    
    /**
     * Answers true iff the given string contains '\r' or '\n' characters.
     */
    private boolean containsNewline(String s)
    {
        // A null string counts as having no newline.
        return s != null && ((s.indexOf('\r') >= 0) || (s.indexOf('\n') >= 0));
    }
    
    /**
     * Writes the short value as four hex characters into the given array starting at the
     * given offset. The high-order byte is written first.
     */
    private static void shortToHexString(short value, byte[] array, int offset)
    {
        // Convert register pair AH, AL into byte values.
        byte registerA = (byte)((value >>> 8) & 0xff);
        // With the line above this splits the short into high and low bytes; for 3 they are 0x00
        // and 0x03, written as '0003', and 0x1234 is written as '1234'.
        byte registerL = (byte)(value & 0xff);
        
        // Convert register A into hex String bytes.
        byteToHexString(registerA, array, offset);
        
        // Convert register L into hex String bytes.
        byteToHexString(registerL, array, offset + 2);
    }
    
    
    /**
     * Writes the byte value as two hex characters into the given array at the given offset
     * and offset + 1. The high-order nybble is written first.
     */
    private static void  byteToHexString(byte value, byte[] array, int offset)
    {
        // Shift hi-nybble to lo-nybble. Clear other nybble.
        int nybble = (value >> 4) & 0x0f;
        // The mask after the arithmetic shift removes sign extension, so -59 (0xC5) gives index
        // 12, the character 'c'.
        array[offset] = nybbleToHexChar[nybble];
        
        // Clear hi-nybble. 
        nybble = value & 0x0f;
        // The low nybble of -59 is 5, completing 'c5'.
        array[offset + 1] = nybbleToHexChar[nybble];
    }
}
