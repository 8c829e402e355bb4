/*
 * Serializable course key whose equality and hash depend only on the course ID.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import java.io.Serializable;

/**
 * Primary key of the Course entity: the course ID.
 */
public class CoursePK implements Serializable
{
	private String courseID;

	public CoursePK(String _courseID)
	{
		courseID = _courseID;
	}

	public String getCourseID()
	{
		return(courseID);
	}

	public boolean equals(Object other)
	{
		// courseID must not be null, since equals and hashCode dereference it.
		return (other instanceof CoursePK) && courseID.equals(((CoursePK) other).courseID);
	}

	public int hashCode()
	{
		return(courseID.hashCode());
	}
}
