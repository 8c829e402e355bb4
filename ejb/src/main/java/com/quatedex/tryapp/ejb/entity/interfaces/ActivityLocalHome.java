/*
 * Local home for ActivityLocal beans over ConnectionLocalHome; it offers the same create and three
 * finders as ActivityHome, without RemoteException.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import com.quatedex.tryapp.common.ActivityObj;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

public interface ActivityLocalHome
    extends ConnectionLocalHome
{
    public static final String JNDI_NAME = "ActivityLocal";
    public static final String COMP_NAME = "java:comp/env/ejb/ActivityLocal";
    
    public ActivityLocal create( ActivityObj obj )
        throws CreateException;

    public ActivityLocal findByPrimaryKey( ActivityPK key )
        throws FinderException;

    /**
     * The finders return raw Collections whose element type this interface leaves open.
     */
    public Collection findByAll()
        throws FinderException;

    public Collection findByAllByAssignmentID( String assignment )
        throws FinderException;
}
