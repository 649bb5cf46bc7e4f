/*
 * Holds the launch fields shared with AppLaunchInfo: internal name, publisher, source name, and
 * command line. publisherName and nameOfSource start as "" and their setters reject null.
 * internalName stays null until set; its setter rejects null and "", so after any successful call
 * it is non-empty.
 */
package com.pelvaro.wing;

public abstract class CommonAppLaunchInfo
{
    private String internalName = null;
    private String publisherName = "";
    private String nameOfSource = "";
    private String commandLine = null;
    
    public String getInternalName()
    { return internalName;  }
    public void setInternalName(String name)
    { if ((name == null) || (name.length() == 0)) 
        throw new IllegalArgumentException("Internal name must be non-null and non-empty");
    internalName = name; }

    public String getPublisherName()
    { return publisherName;  }
    public void setPublisherName(String name)
    { if (name == null) 
            throw new IllegalArgumentException("Publisher Name must be non-null");
    publisherName = name; }
    
    public String getNameOfSource()
    { return nameOfSource; }
    public void setNameOfSource(String name)
    { if (name == null)
            throw new IllegalArgumentException("Farm Name must be non-null");
    nameOfSource = name; }
    
    public String getCommandLine()
    { return commandLine;  }
    /**
     * The command line has no check, so null is accepted here and is also the starting value.
     */
    public void setCommandLine(String commandLine)
    { this.commandLine = commandLine;  }
    
    public String toString()
    {
        String  s = "CommonAppLaunchInfo:\n";
        	  s = s + "InternalName: " + getInternalName() + "\n";
        	  s = s + "PublisherName: " + getPublisherName() + "\n";
        	  s = s + "NameOfSource: " + getNameOfSource() + "\n";
           s = s + "CommandLine: " + getCommandLine() + "\n";
        return s;
    }
 }
