/*
 * Local home for CourseFSLocal beans, with the same two create overloads and three finders as
 * CourseFSHome but no RemoteException.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface CourseFSLocalHome
    extends EJBLocalHome
{
    public final static String JNDI_NAME = "CourseFSLocal";
    public final static String COMP_NAME = "java:comp/env/ejb/CourseFSLocal";

    public CourseFSLocal create( String term, String courseNumber,
        String courseName )
        throws CreateException;

    public CourseFSLocal create( String term, String courseNumber, 
        String courseName, String section )
        throws CreateException;

    public CourseFSLocal findByPrimaryKey( CourseKey key )
        throws FinderException;

    /**
     * The finders by term and by course number return raw Collections, so each can match many
     * courses.
     */
    public Collection findByTerm( String term )
        throws FinderException;

    public Collection findByCourseNumber( String number )
        throws FinderException;
}
