/*
 * Local home for ActivityFSLocal beans, with the same create and findByPrimaryKey signatures as
 * ActivityFSHome but no RemoteException.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface ActivityFSLocalHome
    extends EJBLocalHome
{
    public static final String COMP_NAME = "java:comp/env/ejb/ActivityFSLocal";
    /**
     * Unlike the remote home's global name, this name has no ejb/ prefix.
     */
    public static final String JNDI_NAME = "ActivityFSLocal";
    
    public ActivityFSLocal create( AssignmentKey ass, String number, 
        String name )
        throws CreateException;

    public ActivityFSLocal findByPrimaryKey( ActivityKey key )
        throws FinderException;
}
