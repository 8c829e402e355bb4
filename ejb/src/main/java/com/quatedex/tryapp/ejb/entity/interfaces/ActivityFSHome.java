/*
 * Remote home for ActivityFS beans; it creates one under an assignment key with a number and a
 * name, and finds one by ActivityKey.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

public interface ActivityFSHome
    extends EJBHome
{
    /**
     * Lookup name relative to the component environment; JNDI_NAME below is the global name.
     */
    public static final String COMP_NAME = "java:comp/env/ejb/ActivityFS";
    public static final String JNDI_NAME = "ejb/ActivityFS";
    
    public ActivityFS create( AssignmentKey ass, String number, 
        String name )
        throws CreateException, RemoteException;
        
    public ActivityFS findByPrimaryKey( ActivityKey key )
        throws FinderException, RemoteException;
}
