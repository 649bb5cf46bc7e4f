package com.pelvaro.wing.types;

/**
 * Resource type flags for creating published resource folders.
 * The flag values between 0 and 15 are defined (all others are implementation specific).
 */
public class FolderResourceTypeFlags {
	/**
	 * Folders flag.
	 */
	public static final int FOLDERS = 1;
	
	/**
	 * Desktops flag.
	 */
	public static final int DESKTOPS = 2;
	
	/**
	 * Apps.
	 */
	public static final int APPS = 4;
	
	/**
	 * Direct content access flag (applies to URL published resources).
	 */
	public static final int CONTENT = 8;
	
	/**
	 * All known folder resource types permitted. 
	 */
	public static final int ALL_KNOWN = 15;
	
	/**
	 * Instance specifying folders and desktops.
	 */
	public static final FolderResourceTypeFlags DesktopFolderContent = new FolderResourceTypeFlags( FOLDERS|DESKTOPS);
	
	/**
	 * Instance specifying folders, Apps and content.
	 */
	public static final FolderResourceTypeFlags AppFolderContent = new FolderResourceTypeFlags( FOLDERS|APPS|CONTENT);
	
	
	/**
	 * Value of the flags.
	 */
	private int value;
	
	/**
	 * Create resource type flags for the given value.
	 * @param value value.
	 */
	public FolderResourceTypeFlags(int value) {
		// Any int is accepted, including bits above ALL_KNOWN.
		this.value = value;
	}
	
	/**
	 * Gets the underlying value.
	 * @return value.
	 */
	public int getValue() {
		return value;
	}
	
	/**
	 * Identifies whether the flags includes a given value.
	 * @param value flag value.
	 * @return true if this instance includes (is a superset of) the given value.
	 */
	public boolean includes(int value) {
		// True only when every bit of the argument is set here. For example, with FOLDERS|APPS
		// (5), includes(1) is true and includes(3) is false. includes(0) is always true.
		return (value & this.value) == value;
	}
	
	/**
	 * Identifies whether the given flags are included in these flags.
	 * @param flags flags
	 * @return true if this instance includes (is a superset of) the given flags.
	 */
	public boolean includes(FolderResourceTypeFlags flags) {
		return includes(flags.getValue());
	}
	
	/**
	 * Gets a value indicating whether the flags include the folders flag..
	 * @return true if folders are included .
	 */
	public boolean getFolders() {
		return includes(FOLDERS);
	}
	
	/**
	 * Gets a value indicating whether the flags include the desktops flag.
	 * @return true if desktops are included.
	 */
	public boolean getDesktops() {
		return includes(DESKTOPS);
	}
	
	/**
	 * Gets a value indicating whether the flags include the application resources.
	 * @return true if APPS are included.
	 */
	public boolean getApps() {
		return includes(APPS);
	}
	/**
	 * Gets a value indicating whether the flags include the content resources.
	 * @return true if content resources are included.
	 */
	public boolean getContent() {
		return includes(CONTENT);
	}
	
	/**
	 * Converts these flags to a useful string description.
	 * @return flags string.
	 */
	public String toString() {
		// Names are joined by " | " in the fixed order Folders, Desktops, Apps, Content. For
		// example, 13 gives "Folders | Apps | Content", and 0 gives an empty string.
		StringBuffer sb = new StringBuffer();
		String sep = " | ";
		
		if (includes(FOLDERS)) {
			sb.append(sb.length() == 0 ? "" : sep);
			sb.append("Folders");
		}
		
		if (includes(DESKTOPS)) {
			sb.append(sb.length() == 0 ? "" : sep);
			sb.append("Desktops");
		}

		if (includes(APPS)) {
			sb.append(sb.length() == 0 ? "" : sep);
			sb.append("Apps");
		}

		if (includes(CONTENT)) {
			sb.append(sb.length() == 0 ? "" : sep);
			sb.append("Content");
		}
		
		// This tests the numeric size, not individual bits. So 16 gives just "Other", and 17 gives
		// "Folders | Other".
		if (value > ALL_KNOWN) {
			sb.append(sb.length() == 0 ? "" : sep);
			sb.append("Other");
		}
		
		return sb.toString();
	}
	
	public boolean equals(Object o) {
		if (!(o instanceof FolderResourceTypeFlags)) {
			return false;
		}
		
		FolderResourceTypeFlags other = (FolderResourceTypeFlags)o;
		// Only the raw int is compared.
		return value == other.getValue();
	}
}
