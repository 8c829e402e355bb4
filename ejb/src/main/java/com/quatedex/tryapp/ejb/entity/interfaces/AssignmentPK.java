package com.quatedex.tryapp.ejb.entity.interfaces;

import java.io.Serializable;

/**
 * Serializable so the key can travel through remote home and entity calls.
 */
public class AssignmentPK implements Serializable
{
	private String assignmentID;
	
	/**
	 * Constructor taking in an assignmentID
	 */
	public AssignmentPK(String _assignmentID)
	{
		assignmentID = _assignmentID;
	}
	
	/**
	 * accessor method for the assignmentID.
	 */
	public String getAssignmentID()
	{
		return(assignmentID);
	}
	
	/**
	 * necessary accessor methods for bean access pattern
	 */
	public void setAssignmentID(String _assignmentID)
	{
		assignmentID = _assignmentID;
	}	

	/**
	 * override equals method to compare equivalency of keys
	 */
	public boolean equals(Object other)
	{
		// Keys are equal only when both are AssignmentPK with equal assignmentID strings. Any
		// other type compares false.
		if(other instanceof AssignmentPK)
			return (assignmentID.equals(((AssignmentPK) other).assignmentID));
		else
			return(false);
	}
	
	/**
	 * hashcode override is required for the equals override
	 */
	public int hashCode()
	{
		// Matches equals, so equal IDs give equal hash codes.
		return(assignmentID.hashCode());
	}
	
}
