/*
 * Shared string constants: the app title, user access-level identifiers, key names and the default
 * user name.
 */
package com.quatedex.tryapp.constants;

/**
 * Class to contain constants through out all the "try" applications
 */
public class TryConstants {
	
	public static final String TRY_APP_TITLE = "Assignment Submitter";
	
	// User access level constants
	public static final String TRY_USR_LVL_ADMIN = "TRY_USR_LVL_ADMIN";
	/**
	 * Each level's value is identical to its field name.
	 */
	public static final String TRY_USR_LVL_PROF = "TRY_USR_LVL_PROF";
	public static final String TRY_USR_LVL_GRD = "TRY_USR_LVL_GRD";
	public static final String TRY_USR_LVL_STU = "TRY_USR_LVL_STU";
	public static final String TRY_USR_LVL_GUEST = "TRY_USR_LVL_GUEST";
	
	// Other constants
	public static final String BLANK_VALUE = "";
	public static final String TRY_APP_PATH = "/tryapp";
	/**
	 * Unlike the neighbouring keys, this value does not repeat its field name.
	 */
	public static final String TRY_SESSION_USR_OBJ = "webAppUser";
	public static final String TRY_SESSION_OBJ = "TRY_SESSION_OBJ";
	public static final String TRY_ERRORS = "TRY_ERRORS";
	public static final String OLD_BEAN = "OLD_BEAN";
	
	/**
	 * A display name, separate from the TRY_USR_LVL_GUEST level identifier.
	 */
	public static final String TRY_USR_DEFAULT = "Guest";
	
}
