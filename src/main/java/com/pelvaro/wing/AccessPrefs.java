/*
 * Defines a read/write contract for a user's client access preferences: display (seamless, font
 * smoothing, display size, colour depth), audio quality, bandwidth profile, client type, key
 * passthrough, printer, folder and COM port redirection, session authentication methods, and
 * locale. On/off options are the wrapper type Boolean, not boolean, so an implementation can
 * return null as a third state beside TRUE and FALSE.
 */
package com.pelvaro.wing;

import com.pelvaro.wing.types.AppDisplaySize;
import com.pelvaro.wing.types.AudioQuality;
import com.pelvaro.wing.types.BandwidthProfile;
import com.pelvaro.wing.types.ClearTypeRemoting;
import com.pelvaro.wing.types.ClientType;
import com.pelvaro.wing.types.ColorDepth;
import com.pelvaro.wing.types.KeyPassthroughOption;

import java.util.Locale;

/**
 * A caller copying these values into a primitive boolean setter, such as
 * AppLaunchInfo.setSeamless(boolean), must handle null first, because unboxing a null Boolean
 * throws NullPointerException.
 */
public interface AccessPrefs
{
    // Seamless applications
    public Boolean getSeamless();            public void setSeamless(Boolean allowSeamlessAppsAccessPages);
    
    // Clear Type
    public ClearTypeRemoting getAllowFontSmoothing();    public void setAllowFontSmoothing(ClearTypeRemoting allowFontSmoothingAccessPages);
    
    // Desktop size
    public AppDisplaySize getAppDisplaySize();       public void setAppDisplaySize(AppDisplaySize size);
    
    // Bandwidth profile
    public BandwidthProfile getBandwidthProfile();      public void setBandwidthProfile(BandwidthProfile profile);
    
    // Color depth
    public ColorDepth getColorDepth();       public void setColorDepth(ColorDepth depth);
    
    // Audio quality
    public AudioQuality getAudioQuality();     public void setAudioQuality(AudioQuality quality);
    
    // Client type
    public ClientType getClientType();     public void setClientType(ClientType clientType);
    
    // Key Passthrough
    public KeyPassthroughOption getKeyPassthroughOption();       public void setKeyPassthroughOption(KeyPassthroughOption option);
    
    // Printer
    public Boolean getPrinterEnabled();           public void setPrinterEnabled(Boolean enabled);
    
    // Special folder redirection
    public Boolean getSpecialFolderRedirectionEnabled(); public void setSpecialFolderRedirectionEnabled(Boolean enabled);

    // COM Ports 
    public Boolean getCOMPortEnabled();	     public void setCOMPortEnabled(Boolean enabled);

    // Virtual COM Ports 
    public Boolean getVirtualCOMPortEnabled();    public void setVirtualCOMPortEnabled(Boolean enabled);

    // Smart Card Authentication to ICA sessions 
    public Boolean getSmartCardAuth();    public void setSmartCardAuth(Boolean enabled);

    // Passthrough authentication to ICA sessions 
    public Boolean getPassthroughAuth();    public void setPassthroughAuth(Boolean enabled);

    // SSPI Authentication to ICA sessions
    public Boolean getSSPIAuth();           public void setSSPIAuth(Boolean enabled);

    // Locale
    public Locale getLocale();              public void setLocale(Locale locale);
}
