/*
 * Remote view of a course bean that gives its name, number, term, section and CourseKey; of these,
 * only the name has a setter here.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface CourseFS
    extends EJBObject
{ 
    public String getCourseName()
        throws RemoteException;
    public String getCourseNumber()
        throws RemoteException;
    public String getTerm()
        throws RemoteException;
    public String getSection()
        throws RemoteException;
    public void setCourseName( String name )
        throws RemoteException;
    public CourseKey getKey()
        throws RemoteException;
}
