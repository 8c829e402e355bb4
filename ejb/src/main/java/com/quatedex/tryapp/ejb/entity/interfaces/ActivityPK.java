package com.quatedex.tryapp.ejb.entity.interfaces;

import java.io.Serializable;

/**
 * primary key class for an activity.
 */

public class ActivityPK implements Serializable
{

	/**
	 * Sole key field, and equals and hashCode depend on it. Changing it through the setter after
	 * the key is stored in a hashed collection loses that entry.
	 */
	private String activityID;
	
	/**
	 * Constructor taking in an activityID
	 */
	public ActivityPK(String _activityID)
	{
		activityID = _activityID;
	}

	/**
	 * accessor method for the activityID.
	 */
	public String getActivityID()
	{
		return(activityID);
	}
	
	/**
	 * necessary accessor methods for bean access pattern
	 */
	public void setActivityID(String _activityID)
	{
		activityID = _activityID;
	}	

	/**
	 * override equals method to compare equivalency of keys
	 */
	public boolean equals(Object other)
	{
		ActivityPK pk=null;
		boolean rtVal=false;
		
		if(other instanceof ActivityPK){
			pk = (ActivityPK) other;
			
			// Two keys with null IDs count as equal; a null ID equals no other ID.
			if(pk.activityID == null && activityID == null)
				rtVal=true;
			else
				rtVal = activityID != null && activityID.equals(pk.activityID);
		}
		return rtVal;
	}
	
	/**
	 * hashcode override is required for the equals override
	 */
	public int hashCode()
	{
		// Equal IDs give equal hash codes, matching equals.
		return(activityID.hashCode());
	}


	public static void main(String[] args) {
	}

}
