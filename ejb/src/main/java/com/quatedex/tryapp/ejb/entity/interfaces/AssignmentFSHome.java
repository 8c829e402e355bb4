/*
 * Remote home for AssignmentFS beans; it creates one under a CourseKey with a name and a number,
 * and finds them by AssignmentKey or by course number.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

public interface AssignmentFSHome
    extends EJBHome
{
    public static final String JNDI_NAME = "ejb/AssignmentFS";
    public static final String COMP_NAME = "java:comp/env/ejb/AssignmentFS";

    /**
     * The name comes before the number here, the reverse of the order in ActivityFSHome.create.
     */
    public AssignmentFS create( CourseKey course, String name, 
        String number )
        throws CreateException, RemoteException;
        
    public AssignmentFS findByPrimaryKey( AssignmentKey key )
        throws FinderException, RemoteException;
    
    public Collection findByCourseNumber( String courseNumber )
        throws FinderException, RemoteException;
}
