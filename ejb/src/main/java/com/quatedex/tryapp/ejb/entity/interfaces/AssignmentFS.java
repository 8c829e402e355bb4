/*
 * Read-only remote view of an assignment bean that gives its AssignmentKey, name, number and the
 * CourseKey of its course.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface AssignmentFS
    extends EJBObject
{
    public AssignmentKey getKey()
        throws RemoteException;
    
    public String getAssignmentName()
        throws RemoteException;
    
    public String getAssignmentNumber()
        throws RemoteException;
    
    public CourseKey getAssociatedCourse()
        throws RemoteException;
}
