/*
 * Serializable composite key that names an activity by its number within an AssignmentKey. It
 * compares by value and takes its hash from its string form.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import java.io.Serializable;

public class ActivityKey implements Serializable
{
    private String activityNum;
    private AssignmentKey key;
    
    public ActivityKey( AssignmentKey key, String activityNum ) 
    {
        this.key = key;
        this.activityNum = activityNum;
    }
    
    public String getActivityNumber()
    { 
        return activityNum;
    }
    
    public AssignmentKey getAssociatedAssignment()
    {
        return key;
    }
    
    /**
     * Appends the activity number straight onto the assignment key's string form, with no
     * separator between them.
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append( key.toString() ).append( activityNum );
        
        return buffer.toString();
        
    }
    
    /**
     * Equal when both activity number and assignment key match.
     */
    public boolean equals( Object o )
    {
        boolean rtVal = false;
        if( o instanceof ActivityKey )
        {
            ActivityKey other = (ActivityKey)o;
            // Both activityNum and key are dereferenced here, so they must be non-null; a null or
            // non-ActivityKey argument fails instanceof and gives false.
            if( activityNum.equals( other.activityNum ) && key.equals( other.key ) )
                rtVal = true;
        }
        return rtVal;
    }

    public int hashCode()
    {
        // Hashes the concatenated string from toString, so keys that compare equal need matching
        // toString output to hash alike.
        return toString().hashCode();
    }
}
