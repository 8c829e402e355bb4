/*
 * Serializable key that names a course by term and course number, with an optional section. It
 * compares by value and hashes its concatenated string form.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import java.io.Serializable;

public class CourseKey implements Serializable
{
        
    private String term;
    private String courseNum;
    /**
     * Stays null when the two-argument constructor is used.
     */
    private String section;

    public CourseKey( String term, String courseNum )
    {
        this.term = term;
        this.courseNum = courseNum;
    }

    public CourseKey(String term, String courseNum, String section)
    {
        this.term = term;
        this.courseNum = courseNum;
        this.section = section;
    }

    public String getTerm()
    {
        return term;
    }

    public String getCourseNum()
    {
        return courseNum;
    }

    public String getSection()
    {
        return section;
    }

    public boolean equals( Object o )
    {
        boolean rtVal = false;
        if( o instanceof CourseKey )
        {
            CourseKey key = (CourseKey)o;
            // Term and number must match, and the other key's fields are dereferenced, so they
            // must be non-null. Sections match when both are non-null and equal, or when both are
            // null (the == test). So ("F","101") equals ("F","101",null) but not ("F","101","A").
            if( key.courseNum.equals( courseNum ) && 
                key.term.equals( term ) &&
                ( ( key.section != null && section != null 
                    && section.equals( key.section ) ) || 
                    key.section == section ) )
            {
                rtVal = true;
            }
        }
        return rtVal;
    }
    
    public int hashCode() 
    {
        // Unequal keys can share a hash: term 10 with course 012, and term 100 with course 12,
        // both give the string "10012".
        return toString().hashCode();
    }

    public String toString()
    {
        // The buffer starts from term, so a null term throws NullPointerException. Term 1001,
        // course 12312 and section NAME give "100112312NAME".
        StringBuffer buffer = new StringBuffer( term );
        buffer.append( courseNum );
        if( section != null )
            buffer.append( section );
        
        return buffer.toString();
        
    }

    public static void main( String[] args )
    {
        // Builds two keys from identical values; the println prints true because term, number and
        // section all match.
        CourseKey ke = new CourseKey( "1001", "12312", "NAME" );
        CourseKey key = new CourseKey( "1001", "12312", "NAME" );
        
        System.out.println( key.equals( ke ) );
    }
}
