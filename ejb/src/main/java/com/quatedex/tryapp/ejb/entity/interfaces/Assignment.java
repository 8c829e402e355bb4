/*
 * Remote view of an assignment entity under the Connection base; it reads and replaces the
 * assignment's data as one AssignmentObj, and gets or sets its AssignmentPK key.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import com.quatedex.tryapp.common.AssignmentObj;

public interface Assignment
    extends Connection
{
    public AssignmentObj getAssignment()
        throws java.rmi.RemoteException;
    
    public void setAssignment(AssignmentObj obj)
        throws java.rmi.RemoteException;

    public AssignmentPK getItemKey()
        throws java.rmi.RemoteException;
    
    public void setItemKey(AssignmentPK key)
        throws java.rmi.RemoteException;
}
