/*
 * Serializable composite key that names an assignment by its number within a CourseKey, compared
 * by value.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import java.io.Serializable;

public class AssignmentKey implements Serializable
{
    private String assignmentNumber;
    private CourseKey course;
    
    public AssignmentKey( CourseKey course, String assignmentNumber )
    {
        this.course = course;
        this.assignmentNumber = assignmentNumber;
    }
    
    public String getAssignmentNumber()
    {
        return assignmentNumber;
    }
    
    public CourseKey getAssociatedCourse()
    {
        return course;
    }

    public boolean equals( Object o )
    {
        boolean rtVal = false;
        if( o instanceof AssignmentKey )
        {
            AssignmentKey key = (AssignmentKey)o;
            // Both fields are dereferenced, so they must be non-null. Courses count as the same
            // when CourseKey.equals finds the same term, number and section.
            if( assignmentNumber.equals( key.assignmentNumber ) &&
                    course.equals( key.course ) )
                rtVal = true;
        }
        return rtVal;
    }

    public int hashCode()
    {
        // Hashes the number followed by the course's string form. For example, number 2 in a
        // course with term F and number 101 hashes the string "2F101".
        return ( getAssignmentNumber() + course.toString() ).hashCode();
    }
}
