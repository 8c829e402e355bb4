/*
 * Remote home for Assignment beans over ConnectionHome; it creates one from an AssignmentObj and
 * finds them by AssignmentPK or by course id.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import com.quatedex.tryapp.common.AssignmentObj;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

public interface AssignmentHome
    extends ConnectionHome
{
    public static final String COMP_NAME = "java:comp/env/ejb/Assignment";
    public static final String JNDI_NAME = "ejb/Assignment";
    
    public Assignment create( AssignmentObj obj )
        throws CreateException, RemoteException;

    public Assignment findByPrimaryKey( AssignmentPK key )
        throws FinderException, RemoteException;

    /**
     * Takes the course id as a String, not a CourseKey, and returns a raw Collection.
     */
    public Collection findByAllByCourseID( String course )
        throws FinderException, RemoteException;
}
