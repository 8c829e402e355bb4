/*
 * Local, same-JVM counterpart of ActivityFS, with the same file-list, test, due-date and key
 * methods. None of them throw RemoteException, so callers in the same container avoid RMI.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import com.quatedex.tryapp.common.TestObject;

import java.util.Date;

import javax.ejb.EJBLocalObject;

public interface ActivityFSLocal
    extends EJBLocalObject
{
    public String getName();

    public void addRequiredFile( String fName );

    public String[] getRequiredFiles();

    public void addOptionalFile( String fName );

    public String[] getOptionalFiles();

    public void addRejectedFile( String fName );

    public String[] getRejectedFiles();

    public void addTest( Object id );

    public Object getTest( Object id );

    /**
     * As in the remote view, a due date can be set and read with or without a name argument.
     */
    public void setDueDate( Date d );

    public void setDueDate( Date d, String tName );

    public Date getDueDate();

    public Date getDueDate( String tName );

    public void setTests( TestObject[] tests );

    public TestObject[] getTests();

    public ActivityKey getKey();
}
