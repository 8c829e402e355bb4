/*
 * Remote home for CourseFS beans; it creates a course from a term, number and name, optionally
 * with a section, and finds courses by CourseKey, by term or by course number.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

public interface CourseFSHome
    extends EJBHome
{
    public final static String JNDI_NAME = "ejb/CourseFS";
    public final static String COMP_NAME = "java:comp/env/ejb/CourseFS";
    
    /**
     * Creates a course with no section; the overload below adds one.
     */
    public CourseFS create( String term, String courseNumber, 
        String courseName)
        throws CreateException, RemoteException;
    
    public CourseFS create( String term, String courseNumber, 
        String courseName, String section )
        throws CreateException, RemoteException;
    
    public CourseFS findByPrimaryKey( CourseKey key )
        throws FinderException, RemoteException;
    
    public Collection findByTerm( String term )
        throws FinderException, RemoteException;
    
    public Collection findByCourseNumber( String number )
        throws FinderException, RemoteException;
}
