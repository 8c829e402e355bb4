/*
 * Local home for AssignmentFSLocal beans, with the same create and finder signatures as
 * AssignmentFSHome but no RemoteException.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface AssignmentFSLocalHome
    extends EJBLocalHome
{
    public static final String JNDI_NAME = "AssignmentFSLocal";
    public static final String COMP_NAME = "java:comp/env/ejb/AssignmentFSLocal";

    /**
     * As in the remote home, the name argument comes before the number.
     */
    public AssignmentFSLocal create( CourseKey course, String name, 
        String number )
        throws CreateException;

    public AssignmentFSLocal findByPrimaryKey( AssignmentKey key )
        throws FinderException;

    public Collection findByCourseNumber( String courseNumber )
        throws FinderException;
}
