/*
 * Remote view of an activity bean. It keeps lists of required, optional and rejected file names,
 * attached tests and due dates, and it reports its composite ActivityKey. Every call can throw
 * RemoteException because it crosses the EJB remote boundary.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import com.quatedex.tryapp.common.TestObject;

import java.rmi.RemoteException;
import java.util.Date;

import javax.ejb.EJBObject;

public interface ActivityFS
    extends EJBObject
{
    public String getName()
        throws RemoteException;
    public void addRequiredFile( String fName )
        throws RemoteException;
    public String[] getRequiredFiles()
        throws RemoteException;
    public void addOptionalFile( String fName )
        throws RemoteException;
    public String[] getOptionalFiles()
        throws RemoteException;
    public void addRejectedFile( String fName )
        throws RemoteException;
    public String[] getRejectedFiles()
        throws RemoteException;
    /**
     * The test id is a plain Object, so the compiler does not check its type; getTest takes the
     * same kind of id.
     */
    public void addTest( Object id )
        throws RemoteException;
    public Object getTest( Object id )
        throws RemoteException;
    public void setDueDate( Date d )
        throws RemoteException;
    /**
     * This overload takes a name along with the date; getDueDate(String) reads by the same kind of
     * name.
     */
    public void setDueDate( Date d, String tName )
        throws RemoteException;
    public Date getDueDate()
        throws RemoteException;
    public Date getDueDate( String tName )
        throws RemoteException;
    public void setTests( TestObject[] tests )
        throws RemoteException;
    public TestObject[] getTests()
        throws RemoteException;
    public ActivityKey getKey()
        throws RemoteException;
}
