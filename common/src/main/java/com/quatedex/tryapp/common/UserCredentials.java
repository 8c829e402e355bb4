package com.quatedex.tryapp.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
* A class (similar in purpose to a record or struct) to represent or store
* the credentials of a user: the username and the user levels.
*/


public class UserCredentials implements Serializable
{
	public UserCredentials(String username, List userlevel)
	{
		this.strUsername = username;
		// Levels are copied into a new list, so later changes to the caller's list do not affect
		// these credentials. A null list throws NullPointerException from addAll().
		this.userLevels = new ArrayList();
		this.userLevels.addAll(userlevel);
	}


	public UserCredentials(TryUser tryUser, List userlevel)
	{
		this.strUsername = tryUser.getTryUsername();
		this.userLevels = new ArrayList();
		this.userLevels.addAll(userlevel);
	}


	public String getUsername()
	{
	   return(this.strUsername);
	}


	public String[] getUserLevel()
	{
	   // A new array is returned on each call, so callers cannot change the stored levels through
	   // it.
	   String[] rtVal = new String[userLevels.size()];
	   userLevels.toArray(rtVal);
	   return rtVal;
	}


	public boolean equals(Object obj)
	{
		boolean returnValue = (obj instanceof UserCredentials);

		if (returnValue)
		{
			UserCredentials objUserCredentials = (UserCredentials) obj;

			// Levels are compared in order, so the same levels in a different order do not count
			// as equal.
			returnValue =
			   this.getUsername().equals(objUserCredentials.getUsername()) &&
			   Arrays.equals(this.getUserLevel(), objUserCredentials.getUserLevel());
		}

		return(returnValue);
	}


	private String strUsername;
	private List userLevels;
}
