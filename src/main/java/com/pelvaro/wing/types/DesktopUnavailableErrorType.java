package com.pelvaro.wing.types;

/**
 * This class represents the possible desktop unavailable error types.
 */
public class DesktopUnavailableErrorType
{
    private String error = null;

    /**
     * Private, so the three constants are the only instances. With no equals() or toString()
     * override, they are told apart by reference.
     */
    private DesktopUnavailableErrorType(String type)
    {
        this.error = type;
    }

    /**
     * There are no available workstations.
     */
    public static final DesktopUnavailableErrorType NO_AVAILABLE_WORKSTATION =
        new DesktopUnavailableErrorType("no_available_workstation");

    /**
     * The connection attempt was refused.
     */
    public static final DesktopUnavailableErrorType CONNECTION_REFUSED =
        new DesktopUnavailableErrorType("connection_refused");

    /**
     * The workstation is under maintenance.
     */
    public static final DesktopUnavailableErrorType WORKSTATION_IN_MAINTENANCE =
        new DesktopUnavailableErrorType("workstation_in_maintenance");

}
