/*
 * Remote home for Activity beans, built on ConnectionHome; it creates an activity from an
 * ActivityObj and finds activities by ActivityPK, all at once, or by assignment id.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import com.quatedex.tryapp.common.ActivityObj;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

public interface ActivityHome
    extends ConnectionHome
{
    public static final String JNDI_NAME = "ejb/Activity";
    public static final String COMP_NAME = "java:comp/env/ejb/Activity";
    
    public Activity create( ActivityObj obj )
        throws CreateException, RemoteException;
    
    public Activity findByPrimaryKey( ActivityPK key )
        throws FinderException, RemoteException;
    
    /**
     * Returns a raw Collection; this interface does not fix its element type.
     */
    public Collection findByAll()
        throws FinderException, RemoteException;
    
    /**
     * Filters by an assignment id passed as a String, not by an AssignmentKey.
     */
    public Collection findByAllByAssignmentID( String assignment )
        throws FinderException, RemoteException;
}
