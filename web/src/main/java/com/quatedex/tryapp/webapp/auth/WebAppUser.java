/*
 * Tracks the current user's name and level, starting as the default guest and going back to it on
 * logout. The level checks form a chain: admin counts as professor, professor as grader, grader as
 * student, so each check passes for its own level and every level above it. isGuest matches only
 * the guest level.
 */
package com.quatedex.tryapp.webapp.auth;

import com.quatedex.tryapp.constants.TryConstants;

public class WebAppUser 
{
	private String strTryUsername;
	private String strTryUserLevel;
	
	public WebAppUser()
	{
		super();
		
		strTryUsername = TryConstants.TRY_USR_DEFAULT;
		strTryUserLevel = TryConstants.TRY_USR_LVL_GUEST;
	}
	
	/**
	 * A null level makes every level check throw NullPointerException.
	 */
	public void updateStatus(String tryUsername, String tryUserLevel)
	{
		strTryUsername = tryUsername;
		strTryUserLevel = tryUserLevel;
	}
	
	public void logout()
	{
		strTryUsername = TryConstants.TRY_USR_DEFAULT;
		strTryUserLevel = TryConstants.TRY_USR_LVL_GUEST;
	}
	
	public String getUsername()
	{
		return(strTryUsername);
	}
	
	public String getUserLevel()
	{
		return(strTryUserLevel);
	}
	
	public boolean isAdmin()
	{
		return(strTryUserLevel.equals(TryConstants.TRY_USR_LVL_ADMIN));
	}
	
	public boolean isProfessor()
	{
		if(strTryUserLevel.equals(TryConstants.TRY_USR_LVL_PROF) || isAdmin()) {
			return(true);
		} else {
			return(false);
		}
	}

	public boolean isGrader()
	{
		if(strTryUserLevel.equals(TryConstants.TRY_USR_LVL_GRD) || isProfessor()) {
			return(true);
		} else {
			return(false);
		}
	}

	public boolean isStudent()
	{
		if(strTryUserLevel.equals(TryConstants.TRY_USR_LVL_STU) || isGrader()) {
			return(true);
		} else {
			return(false);
		}
	}

	public boolean isGuest()
	{
		return(strTryUserLevel.equals(TryConstants.TRY_USR_LVL_GUEST));
	}
}
