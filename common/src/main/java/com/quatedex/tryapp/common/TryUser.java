package com.quatedex.tryapp.common;

import java.io.Serializable;

/**
* A class (similar in purpose to a record or struct) to represent or store
* information on a user.
*/


public class TryUser implements Serializable
{
	public TryUser(String lastName, String firstName, UserCredentials creds)
	{
		this.strLastName = lastName;
		this.strFirstName = firstName;
		this.credentials = creds;
		// The user's level is the first, and highest, of the credentials' levels.
		if (creds != null && creds.getUserLevel().length > 0)
			this.strTryUserLevel = creds.getUserLevel()[0];
	}


	/**
	 * @return The user's username in the convention used by TRY.
	 */
	public String getTryUsername()
	{
	   // The username is read from the credentials, so a user built with null credentials throws
	   // NullPointerException here and in equals() and hashCode().
	   return(this.credentials.getUsername());
	}


	/**
	 * @return The user's last name.
	 */
	public String getLastName()
	{
	   return(this.strLastName);
	}


	/**
	 * @return The user's first name.
	 */
	public String getFirstName()
	{
	   return(this.strFirstName);
	}


	/**
	 * @return The user's level.
	 */
	public String getTryUserLevel()
	{
	   return(this.strTryUserLevel);
	}


	/**
	 * Implementation of the Object class equals method.
	 *
	 * @param obj The object instance being compared to this TryUser instance.
	 * @return True if this object and the passed object are equivalent; false otherwise.
	 */
	public boolean equals(Object obj)
	{
		boolean returnValue = false;

		if (obj instanceof TryUser)
		{
			TryUser targetInstance = (TryUser) obj;

			// Users are equal when their usernames match, whatever their names. hashCode() uses
			// the same username, so equal users hash alike, as HashMap and HashSet require.
			if (this.credentials.getUsername().equals(targetInstance.getTryUsername()))
			{
				returnValue = true;
			}
		}

		return(returnValue);
	}


	/**
	 * Implementation of the Object class hashCode method. Uses the hashCode method
	 * of the username string object.
	 *
	 * @return A hash code for this object.
	 */
	public int hashCode()
	{
		return(this.credentials.getUsername().hashCode());
	}


	private String strLastName;
	private String strFirstName;
	private String strTryUserLevel;
	private UserCredentials credentials;
}
