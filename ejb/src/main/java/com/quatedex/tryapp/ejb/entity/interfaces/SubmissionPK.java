/*
 * Four-part key whose equality and hash are both derived from one colon-joined string of its
 * fields.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import java.io.Serializable;

/**
 * Primary key of the Submission entity: the submission number of a student's submissions to one
 * activity of one assignment.
 */
public class SubmissionPK implements Serializable
{
	private int submissionID;
	private String username;
	private String activityID;
	private String assignmentID;

	public SubmissionPK(int submissionID, String username, String activityID, String assignmentID)
	{
		this.submissionID = submissionID;
		this.username = username;
		this.activityID = activityID;
		this.assignmentID = assignmentID;
	}

	public int getSubmissionID()
	{
		return(submissionID);
	}

	public String getUsername()
	{
		return(username);
	}

	public String getActivityID()
	{
		return(activityID);
	}

	public String getAssignmentID()
	{
		return(assignmentID);
	}

	public boolean equals(Object other)
	{
		// Comparing strings keeps equals consistent with hashCode; for example key 3 with user
		// "ann", activity "x" and assignment "a1" becomes "3:ann:x:a1". Null fields are allowed
		// here and print as "null".
		return (other instanceof SubmissionPK) && toString().equals(other.toString());
	}

	public int hashCode()
	{
		return(toString().hashCode());
	}

	public String toString()
	{
		return submissionID + ":" + username + ":" + activityID + ":" + assignmentID;
	}
}
