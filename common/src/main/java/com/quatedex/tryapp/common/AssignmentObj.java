package com.quatedex.tryapp.common;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
* A class (similar in purpose to a record or struct) to represent or store
* information on an assignment.
*/


public class AssignmentObj implements Serializable
{
	/**
	 * Constructor for an assignment without a late deadline.
	 *
	 * @param assignmentID
	 * @param assignmentName
	 * @param startTime
	 * @param deadline
	 */
	public AssignmentObj(String assignmentID, String assignmentName, Date startTime, Date deadline)
	{
		this.strAssignmentID = assignmentID;
		this.strAssignmentName = assignmentName;
		this.assignmentStartTime = startTime;
		this.assignmentDeadline = deadline;
		this.lateDeadlineGiven = false;
		// Without a late deadline this stays null, so callers should check hasLateDeadline()
		// before using getLateDeadline().
		this.assignmentLateDeadline = null;
		this.activities = new LinkedList();
		// Both flags start true, and no method of this class changes them afterwards.
		this.assignmentViewableByStudents = true;
		this.assignmentHasActiveActivities = true;
	}


	/**
	 * Constructor for an assignment with a late deadline.
	 *
	 * @param assignmentID
	 * @param assignmentName
	 * @param startTime
	 * @param deadline
	 * @param lateDeadline
	 */
	public AssignmentObj(String assignmentID, String assignmentName, Date startTime, Date deadline, Date lateDeadline)
	{
		// Delegating first sets up every field, including the empty activity list. The two lines
		// below then replace the late-deadline defaults.
		this(assignmentID, assignmentName, startTime, deadline);
		this.assignmentLateDeadline = lateDeadline;
		this.lateDeadlineGiven = true;
	}


	public String getAssignmentID()
	{
	   return(this.strAssignmentID);
	}


	public void setAssignmentName(String assignmentName)
	{
		this.strAssignmentName = assignmentName;
	}


	public String getAssignmentName()
	{
	   return(this.strAssignmentName);
	}


	public void setStartingTime(Date startTime)
	{
		this.assignmentStartTime = startTime;
	}


	public Date getStartingTime()
	{
	   return(this.assignmentStartTime);
	}


	public void setDeadline(Date deadline)
	{
		this.assignmentDeadline = deadline;
	}


	public Date getDeadline()
	{
	   return(this.assignmentDeadline);
	}


	public void setLateDeadline(Date lateDeadline)
	{
		this.assignmentLateDeadline = lateDeadline;
		// Any call marks a late deadline as given, even a call with null. In that case
		// hasLateDeadline() returns true while getLateDeadline() returns null.
		this.lateDeadlineGiven = true;
	}


	public boolean hasLateDeadline()
	{
	   return(this.lateDeadlineGiven);
	}


	public Date getLateDeadline()
	{
	   return(this.assignmentLateDeadline);
	}


	public void addActivity(ActivityObj activity)
	{
		this.activities.add(activity);
	}


	/**
	 * Returns the stored list itself, so changes made through it change this assignment.
	 */
	public List getActivities()
	{
	   return(this.activities);
	}


	/**
	 * @return The activities of this assignment that are marked as active.
	 */
	public List getActiveActivities()
	{
		// A new list is built on each call, in the original order, and is empty when no activity
		// is active.
		List returnValue = new LinkedList();

		ListIterator activityIterator = this.activities.listIterator();

		while (activityIterator.hasNext())
		{
			ActivityObj currentActivity = (ActivityObj) activityIterator.next();

			if (currentActivity.isActive())
			{
				returnValue.add(currentActivity);
			}
		}

		return(returnValue);
	}


	public boolean viewableByStudents()
	{
	   return(this.assignmentViewableByStudents);
	}


	public boolean hasActiveActivities()
	{
	   return(this.assignmentHasActiveActivities);
	}


	private String strAssignmentID;
	private String strAssignmentName;
	private Date assignmentStartTime;
	private Date assignmentDeadline;
	private boolean lateDeadlineGiven;
	private boolean assignmentViewableByStudents;
	private boolean assignmentHasActiveActivities;
	private Date assignmentLateDeadline;
	private List activities;
}
