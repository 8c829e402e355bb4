/*
 * Serializable user key whose equality and hash depend only on the username.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import java.io.Serializable;

/**
 * Primary key of the User entity: the username.
 */
public class UserPK implements Serializable
{
	private String username;

	public UserPK(String _username)
	{
		username = _username;
	}

	public String getUsername()
	{
		return(username);
	}

	public boolean equals(Object other)
	{
		// username must not be null, since equals and hashCode dereference it.
		return (other instanceof UserPK) && username.equals(((UserPK) other).username);
	}

	public int hashCode()
	{
		return(username.hashCode());
	}
}
