package com.quatedex.tryapp.common;

import java.io.Serializable;

/**
 * A class (similar in purpose to a record or struct) to represent or store 
 * information on a programming activity.
 */


public class ActivityObj implements Serializable
{
	/**
	 * Constructor - takes six string arguments to instantiate an activity.
	 *
	 * @param strActivityID
	 * @param strActivityName
	 * @param strActivityDesc
	 * @param strRequiredFiles
	 * @param strOptionalFiles
	 * @param strIgnoredFiles
	 */
	public ActivityObj(String strActivityID, String strActivityName, String strActivityDesc, String strRequiredFiles, String strOptionalFiles, String strIgnoredFiles)
	{
		// Values are stored exactly as passed, with no null checks, so a null argument comes back
		// as null from its getter.
		this.strActivityID = strActivityID;
		this.strActivityName = strActivityName;
		this.strActivityDesc = strActivityDesc;
		this.strRequiredFiles = strRequiredFiles;
		this.strOptionalFiles = strOptionalFiles;
		this.strIgnoredFiles = strIgnoredFiles;
		// Every activity starts out active, and no method of this class changes the flag
		// afterwards.
		this.activityIsActive = true;
	}


	public String getActivityID()
	{
	   return(this.strActivityID);
	}


	public String getActivityName()
	{
	   return(this.strActivityName);
	}


	public String getActivityDesc()
	{
	   return(this.strActivityDesc);
	}


	/**
	 * The file lists are kept as single strings; this class does not split or parse them.
	 */
	public String getRequiredFiles()
	{
	   return(this.strRequiredFiles);
	}


	public String getOptionalFiles()
	{
	   return(this.strOptionalFiles);
	}


	public String getIgnoredFiles()
	{
	   return(this.strIgnoredFiles);
	}


	/**
	 * AssignmentObj.getActiveActivities() relies on this flag to decide which activities to
	 * return.
	 */
	public boolean isActive()
	{
		return(this.activityIsActive);
	}


	private String strActivityID;
	private String strActivityName;
	private String strActivityDesc;
	private String strRequiredFiles;
	private String strOptionalFiles;
	private String strIgnoredFiles;

	/**
	 * Flag to indicate the active / inactive status of a specific activity object.
	 * A true value denotes an object marked as active, but a false value
	 * means the object has been marked as inactive.
	 */
	private boolean activityIsActive;
}
