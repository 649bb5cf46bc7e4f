package com.pelvaro.wing.types;

/**
 * A location given only by a ticket string. The ticket is used unchanged both as the ICA address
 * and as the display form.
 */
public final class ServiceAddressTicket implements ServiceLocation {
    /**
     * A ticketed token value
     */
    private String ticketVal;

    /**
     * Null is accepted. hashCode maps it to 0, and equals matches it only with another null
     * ticket.
     */
    public ServiceAddressTicket(String ticketVal) {
        super();
        this.ticketVal = ticketVal;

    }
    /**
     * Format this address for display.
     * @return string representation of this object.
     */
    public String toString() {
        return ticketVal;
    }

	public String toICAAddress() {
		return ticketVal;
	}
    /**
     * Generates a hash code for this object.
     * @return the calculated hash code.
     */
    public int hashCode() {
        return ((ticketVal == null) ? 0 : ticketVal.hashCode());
    }
    /**
     * Determines whether two service address ticket instances are equal. This method will
     * return true if and only if the specified argument is an instance of the same type
     * and the ticket strings are equal.
     * @param obj The object (should be <code>ServiceAddressTicket</code>) to check.
     * @return <code>true</code> if the specified object is an equivalent instance of
     *         this object; otherwise <code>false</code>.
     */
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof ServiceAddressTicket)) {
            return false;
        } else {
            ServiceAddressTicket other = (ServiceAddressTicket) obj;
            if (ticketVal == null) {
                // other.toString() returns the other object's ticket, so this compares tickets
                // case-sensitively.
                return other.toString() == null;
            } else {
                return ticketVal.equals(other.toString());
            }
        }
    }
}
