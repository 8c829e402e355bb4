/*
 * Remote home for Instructor beans, shaped like GraderHome; it creates one from a user id and a
 * course id, finds one by UserRolePK, and finds by user id or by course id.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

public interface InstructorHome
    extends ConnectionHome
{
    public static final String COMP_NAME = "java:comp/env/ejb/Instructor";
    public static final String JNDI_NAME = "ejb/Instructor";
    
    public Instructor create(String userId, String courseId)
        throws CreateException, RemoteException;
    
    public Instructor findByPrimaryKey( UserRolePK key )
        throws FinderException, RemoteException;
    
    /**
     * The String-id finders return raw Collections.
     */
    public Collection findCourses( String userId )
        throws FinderException, RemoteException;

    public Collection findAllByCourseID( String courseId )
        throws FinderException, RemoteException;
}
