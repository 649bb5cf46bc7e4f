package com.pelvaro.wing.config;

import com.pelvaro.wing.util.LocalizableString;

/**
 *  A configuration error is represented by the ConfigurationException class.
 *  This class extends the standard Exception class by adding an 
 *  associated LocalizableString object.
 */
public class ConfigurationException extends Exception
{
	/**
	 * This stays null when the exception is built from a plain String, so getLocalizableMessage()
	 * may return null.
	 */
	private LocalizableString 	message = null;


   /**
    *  Initialize a configuration exception with the specified detail
    *  message.
    *
    *  @param  message  the detail primary message
    */
    public ConfigurationException(String message){ super(message); }


   /**
    *  Initialize a configuration exception with the specified localizable
    *  detail message.
    *
    *  @param  message  the localizable detail message
    */
	public ConfigurationException(LocalizableString message)
	{
		// A null LocalizableString yields a null detail message instead of failing.
		super((message == null) ? null : message.toString());
		this.message = message;	
	}


   /**
    *  Return the localizable message.
    *
    *  @return  the localizable detail message
    */
	public LocalizableString getLocalizableMessage(){ return message; }
}
