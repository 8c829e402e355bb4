/*
 * Remote view of an activity entity under the Connection base; it reads and replaces the
 * activity's data as one ActivityObj, and gets or sets its ActivityPK key.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import com.quatedex.tryapp.common.ActivityObj;

public interface Activity
    extends Connection
{
    public ActivityObj getActivity()
        throws java.rmi.RemoteException;
    
    public void setActivity(ActivityObj obj)
        throws java.rmi.RemoteException;
    
    public ActivityPK getItemKey()
        throws java.rmi.RemoteException;
    
    public void setItemKey(ActivityPK key)
        throws java.rmi.RemoteException;
    
}
