/*
 * Local counterpart of Assignment; it reads and replaces the AssignmentObj and its AssignmentPK
 * key without RemoteException.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import com.quatedex.tryapp.common.AssignmentObj;

public interface AssignmentLocal
    extends ConnectionLocal
{
    public AssignmentObj getAssignment();

    public void setAssignment(AssignmentObj obj);

    public AssignmentPK getItemKey();

    public void setItemKey(AssignmentPK key);
}
