/*
 * Remote home for Grader beans; it creates one from a user id and a course id, finds one by
 * UserRolePK, and finds by user id or by course id.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

public interface GraderHome
    extends ConnectionHome
{
    public static final String COMP_NAME = "java:comp/env/ejb/Grader";
    public static final String JNDI_NAME = "ejb/Grader";
    
    public Grader create(String userId, String courseId)
        throws CreateException, RemoteException;
    
    public Grader findByPrimaryKey( UserRolePK key )
        throws FinderException, RemoteException;
    
    /**
     * Both finders take plain String ids and return raw Collections.
     */
    public Collection findCourses( String userId )
        throws FinderException, RemoteException;

    public Collection findAllByCourseID( String courseId )
        throws FinderException, RemoteException;
}
