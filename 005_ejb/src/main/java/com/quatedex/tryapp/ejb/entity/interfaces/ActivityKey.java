package com.quatedex.tryapp.ejb.entity.interfaces;

/**
 * Identifies an activity by its assignment key plus its activity number.
 */
public class ActivityKey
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
    
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append( key.toString() ).append( activityNum );
        
        return buffer.toString();
        
    }
    
    /**
     * Hash of the assignment key's toString followed by the activity number; a null key throws
     * NullPointerException.
     */
    public int hashCode()
    {
        return toString().hashCode();
    }
}
