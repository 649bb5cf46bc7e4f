/*
 * Holds the mutable settings for one application launch: the server to contact, the access token,
 * display, audio and bandwidth settings, SSL, gateway and proxy routing, device redirection, and
 * authentication choices. It extends CommonAppLaunchInfo, which holds the name, publisher, source
 * and command line. Setters for the access token, colour depth, both display sizes, encryption
 * level, network proxy and internal server address reject null. Those fields also start non-null,
 * so callers can read them without null checks. Other setters store whatever they are given, null
 * included.
 */
package com.pelvaro.wing;

import com.pelvaro.authentication.tokens.AccessToken;
import com.pelvaro.authentication.tokens.GuestToken;
import com.pelvaro.wing.types.AppDisplaySize;
import com.pelvaro.wing.types.AudioQuality;
import com.pelvaro.wing.types.BandwidthProfile;
import com.pelvaro.wing.types.ClearTypeRemoting;
import com.pelvaro.wing.types.ColorDepth;
import com.pelvaro.wing.types.EncryptionLevel;
import com.pelvaro.wing.types.KeyPassthroughOption;
import com.pelvaro.wing.types.ProxySpecification;
import com.pelvaro.wing.types.ProxyType;
import com.pelvaro.wing.types.SSLConnectionMode;
import com.pelvaro.wing.types.ServiceAddress;
import com.pelvaro.wing.types.ServiceLocation;
import com.pelvaro.wing.types.SimpleProxySpecification;
import com.pelvaro.wing.util.Locales;

import java.util.Locale;

/**
 * A utility object, containing lots of information required
 * to launch an application.
 */

public final class AppLaunchInfo extends CommonAppLaunchInfo
{
    /**
     * Null until setServerAddress is called; no default server is chosen.
     */
    private ServiceLocation serverAddress = null;
    private boolean includeClientName = true;
    private String clientName = "";
    private String launchReference = null;
    /**
     * Starts as a fresh GuestToken, and setAccessToken refuses null, so getAccessToken never
     * returns null. toString relies on this when it dereferences the token.
     */
    private AccessToken accessToken = new GuestToken();
    private boolean overlayCredentials = true;
    private ColorDepth colorDepth = ColorDepth.COLOR_TRUE;
    /**
     * The published size and the requested size below are separate fields with independent
     * setters. Both start from AppDisplaySize.fromFullScreen(), and setting one never changes the
     * other.
     */
    private AppDisplaySize publishedDisplaySize = AppDisplaySize.fromFullScreen();
    private AppDisplaySize displaySize = AppDisplaySize.fromFullScreen();
    /**
     * Null means not set; these nullable option fields carry no default of their own.
     */
    private AudioQuality audioQuality = null;
    private BandwidthProfile bandwidthProfile = null;
    /**
     * The three SSL fields are set independently. Enabling SSL does not fill in an address or
     * mode, and setting an address does not turn sslEnabled on.
     */
    private boolean sslEnabled = false;
    private SSLConnectionMode sslConnectionMode = null;
    private ServiceAddress sslAddress = null;
    private EncryptionLevel encryptionLevel = EncryptionLevel.BASIC;
    /**
     * The default proxy specification is a SimpleProxySpecification of type ProxyType.AUTO, and
     * setNetworkProxy refuses null, so this field is always an object.
     */
    private ProxySpecification networkProxy = new SimpleProxySpecification(ProxyType.AUTO);
    private boolean cgpEnabled = false;
    private ServiceAddress cgpAddress = null;
    private ServiceAddress mpsConnection = null;
    private String internalServerAddress = "";
    /**
     * These Boolean fields start as null, a third state distinct from TRUE and FALSE. They are
     * returned exactly as stored, with no fallback applied.
     */
    private Boolean comPortMapping = null;
    private Boolean clientPrinting = null;
    private Boolean specialFolderRedirection = null;
    private ClearTypeRemoting allowFontSmoothing = null;
    private boolean seamless = false;
    private boolean useSmartcardAuth = false;
    private boolean usePassthroughAuth = false;
    private boolean useSSPIAuth = false;
    private KeyPassthroughOption keyPassthroughOption = null;
    /**
     * Unlike comPortMapping just above, this flag is a primitive that defaults to true, so it has
     * no unset state.
     */
    private boolean virtualCOMPortEnabled = true;
    private boolean isDesktop = false;
    /**
     * Both durations hold -1 until their setters are called; the setters accept any long without a
     * range check.
     */
    private long nameResolutionDuration = -1;
    private long ticketRequestDuration = -1;
    /**
     * Defaults to Locale.ENGLISH; setLocale stores its argument without a null check, unlike the
     * other checked setters here.
     */
    private Locale locale = Locale.ENGLISH;
    
    public ServiceLocation getServerAddress() 
    { return serverAddress; }
    public void setServerAddress(ServiceLocation value)
    { serverAddress = value; }
    
    public boolean getIncludeClientName()
    { return includeClientName; }
    public void setIncludeClientName(boolean value)
    { includeClientName = value; }
    
    public String getClientName()
    { return clientName; }
    public void setClientName(String value)
    { clientName = value; }
    
    public String getLaunchReference()
    { return launchReference; }
    public void setLaunchReference(String value)
    { launchReference = value; }
    
    public AccessToken getAccessToken()
    { return accessToken; }
    /**
     * Throws IllegalArgumentException before the assignment, so a rejected call leaves the
     * previous token in place.
     */
    public void setAccessToken(AccessToken value)
    { if (value == null) 
            throw new IllegalArgumentException("Access Token must be non-null");
    accessToken = value; }
    
    public boolean getOverlayCredentialsWithTicket()
    { return overlayCredentials; }
    public void setOverlayCredentialsWithTicket(boolean value)
    { overlayCredentials = value; }
    
    public ColorDepth getColorDepth()
    { return colorDepth; }
    public void setColorDepth(ColorDepth value)
    { if (value == null) 
            throw new IllegalArgumentException("Color depth must be non-null");
    colorDepth = value; }
    
    public AppDisplaySize getPublishedDisplaySize()
    { return publishedDisplaySize; }
    public void setPublishedDisplaySize(AppDisplaySize value)
    { if (value == null) 
            throw new IllegalArgumentException("Display size must be non-null");
    publishedDisplaySize = value; }
    
    public AppDisplaySize getDisplaySize()
    { return displaySize; }
    public void setDisplaySize(AppDisplaySize value)
    { if (value == null) 
            throw new IllegalArgumentException("Display size must be non-null");
    displaySize = value; }
    
    public AudioQuality getAudioQuality()
    { return audioQuality; }
    public void setAudioQuality(AudioQuality value)
    { audioQuality = value;}    
    
    public BandwidthProfile getBandwidthProfile()
    { return bandwidthProfile; }
    public void setBandwidthProfile(BandwidthProfile value)
    { bandwidthProfile = value;}
    
    public boolean getSSLEnabled()
    { return sslEnabled; }
    public void setSSLEnabled(boolean value)
    { sslEnabled = value;  }
    
    public ServiceAddress getSSLAddress()
    { return sslAddress; }
    public void  setSSLAddress(ServiceAddress value)
    { sslAddress = value; }

    public SSLConnectionMode getSSLConnectionMode()
    { return sslConnectionMode; }
    public void  setSSLConnectionMode(SSLConnectionMode value)
    { sslConnectionMode = value; }
    
    public EncryptionLevel getEncryptionLevel()
    { return encryptionLevel; }
    public void setEncryptionLevel(EncryptionLevel value)
    { if (value == null)
            throw new IllegalArgumentException("Encryption level must be non-null");
    encryptionLevel = value; }
    
    public boolean getVirtualCOMPortEnabled()
    { return virtualCOMPortEnabled; }
    public void setVirtualCOMPortEnabled(boolean value)
    { virtualCOMPortEnabled = value; }
    
    public KeyPassthroughOption getKeyPassthroughOption()
    { return keyPassthroughOption; }
    public void setKeyPassthroughOption(KeyPassthroughOption value)
    { keyPassthroughOption = value; }
    
    public ProxySpecification getNetworkProxy ()
    { return networkProxy; }
    public void setNetworkProxy(ProxySpecification value)
    { if (value == null) 
        throw new IllegalArgumentException("Network proxy must be non-null");
    networkProxy = value; }
    
    public boolean getCGPEnabled()
    { return cgpEnabled; }
    public void setCGPEnabled(boolean value)
    {cgpEnabled = value; }
    
    public ServiceAddress getCGPAddress()
    { return cgpAddress; }
    public void setCGPAddress(ServiceAddress value)
    { cgpAddress = value; }
    
    public ServiceAddress getMPSConnectionUsed()
    { return mpsConnection; }
    public void setMPSConnectionUsed(ServiceAddress value)
    { mpsConnection = value; }
    
    public String getInternalServerAddress()
    { return internalServerAddress; }
    /**
     * An empty string is accepted here and is also the starting value; only null is rejected.
     */
    public void setInternalServerAddress(String value)
    { if (value == null) 
            throw new IllegalArgumentException("Internal server address must be non-null");
    internalServerAddress = value; }
    
    public Boolean getCOMPortMappingEnabled()
    { return comPortMapping; }
    public void setCOMPortMappingEnabled(Boolean value)
    { comPortMapping = value;	}
    
    public Boolean getClientPrintingEnabled()
    { return clientPrinting; }
    public void setClientPrintingEnabled(Boolean value)
    { clientPrinting = value; }
    
    public Boolean getSpecialFolderRedirectionEnabled()
    { return specialFolderRedirection; }
    public void setSpecialFolderRedirectionEnabled(Boolean value)
    { specialFolderRedirection = value; }
    
    public ClearTypeRemoting getAllowFontSmoothing()
    { return allowFontSmoothing; }
    public void setAllowFontSmoothing(ClearTypeRemoting value)
    { allowFontSmoothing = value; }
    
    public boolean getSeamless()
    { return seamless; }
    public void setSeamless(boolean value)
    { seamless = value; }
    
    public boolean getUseSmartCardAuth()
    {        return useSmartcardAuth; }
    public void setUseSmartCardAuth(boolean value)
    {       useSmartcardAuth = value;  }
    
    public boolean getUsePassthroughAuth()
    {        return usePassthroughAuth; }
    public void setUsePassthroughAuth(boolean value)
    {       usePassthroughAuth = value;  }
    
    public boolean getUseSSPIAuth()
    { return useSSPIAuth; }
    public void setUseSSPIAuth(boolean value)
    { useSSPIAuth = value; }  
    
    public boolean getIsDesktop()
    { return isDesktop; }
    public void setIsDesktop(boolean value)
    { isDesktop = value; }
    
    public long getNameResolutionDuration()
    { return nameResolutionDuration; }
    public void setNameResolutionDuration(long value)
    { nameResolutionDuration = value; }
    
    public long getTicketRequestDuration()
    { return ticketRequestDuration; }
    public void setTicketRequestDuration(long value)
    { ticketRequestDuration = value; }
    
    public Locale getLocale()
    { return locale; }
    public void setLocale(Locale value)
    { locale = value; }
    
    /**
     * Builds a multi-line dump with one "Label: value" line per entry, then appends the superclass
     * dump. Not every field is listed: launchReference, includeClientName, overlayCredentials,
     * publishedDisplaySize, specialFolderRedirection, isDesktop and the two durations are left
     * out.
     */
    public String toString()
    {
        String  s = "AppLaunchInfo:\n";
           s = s + "AllowFontSmoothing: " + getAllowFontSmoothing() + "\n";
           s = s + "AudioQuality: " + getAudioQuality() + "\n";
           s = s + "BandwidthProfile: " + getBandwidthProfile() + "\n";
           s = s + "CGPEnabled: " + getCGPEnabled() + "\n";
           s = s + "CGPAddress: " + getCGPAddress() + "\n";
           s = s + "ClientName: " + getClientName() + "\n";
           s = s + "ColorDepth: " + getColorDepth() + "\n";
           s = s + "DisplaySize: " + getDisplaySize() + "\n";
           // Prints only the token's user identity rather than the token object. The non-null
           // invariant on accessToken keeps this call from throwing.
           s = s + "AccessToken: "  + getAccessToken().getUserIdentity() + "\n";
           s = s + "EncryptionLevel: " + getEncryptionLevel() + "\n";
           s = s + "VirtualCOMPortEnabled: " + getVirtualCOMPortEnabled() + "\n";
           s = s + "KeyPassthrough: " + getKeyPassthroughOption() + "\n";
           s = s + "NetworkProxy: " + getNetworkProxy() + "\n";
           s = s + "SSLEnabled: " + getSSLEnabled() + "\n";
           s = s + "ServerAddress: " + getServerAddress() + "\n";
           s = s + "SSLConnectionMode: " + getSSLConnectionMode() + "\n";
           s = s + "SSLAddress: " + getSSLAddress() + "\n";     	     
           s = s + "MPSConnectionUsed: " + getMPSConnectionUsed() + "\n";
           // The label differs from the field name: this line shows internalServerAddress.
           s = s + "SimpleServerAddress: " + getInternalServerAddress() + "\n";
           s = s + "COMPortMapping: " + getCOMPortMappingEnabled() + "\n";
           s = s + "ClientPrinting: " + getClientPrintingEnabled() + "\n";
           s = s + "Seamless: " + getSeamless() + "\n";
           s = s + "UsingSmartcard: " + getUseSmartCardAuth() + "\n";
           s = s + "UsingPassthrough: " + getUsePassthroughAuth() + "\n";
           s = s + "UsingSSPI: " + getUseSSPIAuth() + "\n";
           // Formats the locale through Locales.toString with '-' as the separator.
           s = s + "Locale: " + Locales.toString(getLocale(), '-') + "\n";
           // Appends CommonAppLaunchInfo's own block, so the name, publisher, source and command
           // line appear after every AppLaunchInfo line.
           s = s + super.toString();
        return s;
    }
}
