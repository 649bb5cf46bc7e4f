package com.pelvaro.wing;

import com.pelvaro.wing.types.StreamingLicenseType;

/**
 * Represents data specific to application launch
 * streamed applications.
 *
 */

public final class StreamedAppLaunchInfo extends CommonAppLaunchInfo {

  /**
   * The friendly name of the streamed application.
   */

  private String friendlyName = null;

  /**
   * Additional command line parameters for the streaming agent.
   */

  private String extraCmdLine = null;

  /**
   * The SaferRunLevel for the streamed application.
   */

  private String runSaferLevel = null;

  /**
   * The streaming protocol.
   */

  private String routing = null;

  /**
   * The name of the file to be launched in the streamed application.
   */

  private String initialApp = null;

  /**
   * The licensing ticket.
   */

  private String launchTicket = null;

  /**
   * The UNC path of the PFE file.
   */

  private String packageLocation = null;

  /**
   * The streamed application username.
   */

  private String userName = null;

  /**
   * The streamed application's Domain.
   */

  private String domain = null;

  /**
   * The type of the Domain of the streamed application.
   */

  private String domainType = null;

  /**
   * The licensing type.
   */

  private StreamingLicenseType licenseType = null;

  /**
   * Returns the friendlyName of the streamed application. This value
   * may be null if the value is unspecified.
   *
   * @return the friendlyName of the source application
   */

  public String getFriendlyName() {
    // Getters return whatever was last set. null means unspecified, and an empty string is a
    // separate, allowed value.
    return friendlyName;
  }

  /**
   * Sets the friendlyName of the streamed application. The value may be an empty string.
   *
   * @param friendlyName - the human friendly friendlyName of the streamed application.
   */

  public void setFriendlyName(String friendlyName) {
    // Setters store values as given, with no check for null, empty or newline characters.
    this.friendlyName = friendlyName;
  }

  /**
   * Returns additional command line parameters for the streaming agent.
   * This value may be null if the value is unspecified.
   *
   * @return additional command line parameters for the streaming agent.
   */

  public String getExtraCmdLine() {
    return extraCmdLine;
  }

  /**
   * Sets additional command line parameters for the streaming agent.
   * The value may be an empty string.
   *
   * @param extraCmdLine - additional command line parameters for
   * the streaming agent.
   */

  public void setExtraCmdLine(String extraCmdLine) {
    this.extraCmdLine = extraCmdLine;
  }


  /**
   * Returns the SaferRunLevel for the streamed application.
   * This value may be null if the value is unspecified.
   *
   * @return the SaferRunLevel for the streamed application.
   */

  public String getRunSaferLevel() {
    return runSaferLevel;
  }

  /**
   * Sets the SaferRunLevel for the streamed application.
   * The value may be an empty string.
   *
   * @param runSaferLevel - the SaferRunLevel for the streamed application.
   */

  public void setRunSaferLevel(String runSaferLevel) {
    this.runSaferLevel = runSaferLevel;
  }

  /**
   * Returns the streaming protocol.
   * This value may be null if the value is unspecified.
   *
   * @return the streaming protocol.
   */

  public String getRouting() {
    return routing;
  }

  /**
   * Sets the streaming protocol.
   * The value may be an empty string.
   *
   * @param routing - the streaming protocol.
   */

  public void setRouting(String routing) {
    this.routing = routing;
  }

  /**
   * Returns the name of the file to be launched in the streamed application.
   * This value may be null if the value is unspecified.
   *
   * @return the name of the file to be launched in the streamed application.
   */

  public String getInitialApp() {
    return initialApp;
  }

  /**
   * Sets the name of the file to be launched in the streamed application.
   * The value may be an empty string.
   *
   * @param initialApp - the name of the file to be launched in the streamed application.
   */

  public void setInitialApp(String initialApp) {
    this.initialApp = initialApp;
  }


  /**
   * Returns the licensing ticket.
   * This value may be null if the value is unspecified.
   *
   * @return the licensing ticket.
   */

  public String getLaunchTicket() {
    return launchTicket;
  }

  /**
   * Sets the licensing ticket.
   * The value may be an empty string.
   *
   * @param launchTicket - the licensing ticket.
   */

  public void setLaunchTicket(String launchTicket) {
    this.launchTicket = launchTicket;
  }


  /**
   * Returns the UNC path of the PFE file.
   * This value may be null if the value is unspecified.
   *
   * @return the UNC path of the PFE file.
   */

  public String getPackageLocation() {
    return packageLocation;
  }

  /**
   * Sets the UNC path of the PFE file.
   * The value may be an empty string.
   *
   * @param packageLocation - the UNC path of the PFE file.
   */

  public void setPackageLocation(String packageLocation) {
    this.packageLocation = packageLocation;
  }


  /**
   * Returns the streamed application username.
   * This value may be null if the value is unspecified.
   *
   * @return the streamed application username.
   */

  public String getUserName() {
    return userName;
  }

  /**
   * Sets the streamed application username.
   * The value may be an empty string.
   *
   * @param userName - the streamed application username.
   */

  public void setUserName(String userName) {
    this.userName = userName;
  }

  /**
   * Returns the streamed application's Domain.
   * This value may be null if the value is unspecified.
   *
   * @return the streamed application's Domain.
   */

  public String getDomain() {
    return domain;
  }

  /**
   * Sets the streamed application's Domain.
   * The value may be an empty string.
   *
   * @param domain - the streamed application's Domain.
   */

  public void setDomain(String domain) {
    this.domain = domain;
  }


  /**
   * Returns the type of the Domain of the streamed application.
   * This value may be null if the value is unspecified.
   *
   * @return the type of the Domain of the streamed application.
   */

  public String getDomainType() {
    return domainType;
  }

  /**
   * Sets the type of the Domain of the streamed application.
   * The value may be an empty string.
   *
   * @param domainType - the type of the Domain of the streamed application.
   */

  public void setDomainType(String domainType) {
    this.domainType = domainType;
  }


  /**
   * Returns the licensing type.
   * This value may be null if the value is unspecified.
   *
   * @return the licensing type.
   */

  public StreamingLicenseType getLicenseType() {
    return licenseType;
  }

  /**
   * Sets the licensing type.
   *
   * @param licenseType - the licensing type.
   */

  public void setLicenseType(StreamingLicenseType licenseType) {
    // null is allowed and means unspecified; toString then prints "null" for this field.
    this.licenseType = licenseType;
  }

  /**
   * Returns a String of the name value pairs of this launch info. This
   * implementation always returns a non-null value.
   *
   * @return a string version of this launch info
   */
  public String toString() {

    // Each line ends in a bare LF. Unset fields appear as the literal text "null" because string
    // concatenation renders null that way.
    String rv = "StreamedAppLaunchInfo:\n";

    rv += "FriendlyName: " + getFriendlyName() + "\n";
    rv += "ExtraCmdLine: " + getExtraCmdLine() + "\n";
    rv += "RunSaferLevel: " + getRunSaferLevel() + "\n";
    rv += "Routing: " + getRouting() + "\n";
    rv += "InitialApp: " + getInitialApp() + "\n";
    rv += "LaunchTicket: " + getLaunchTicket() + "\n";
    rv += "PackageLocation: " + getPackageLocation() + "\n";
    rv += "UserName: " + getUserName() + "\n";
    rv += "Domain: " + getDomain() + "\n";
    rv += "DomainType: " + getDomainType() + "\n";
    // The ternary avoids calling toString on a null licenseType. The resulting null still prints
    // as "null", like the other fields.
    rv += "LicenseType: " + (getLicenseType() == null ? null : getLicenseType().toString()) + "\n";

    // The superclass text comes after this class's own fields.
    rv += super.toString();

    return rv;

  }
}
