/*
 * Local counterpart of Activity; it reads and replaces the ActivityObj and its ActivityPK key
 * without RemoteException.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import com.quatedex.tryapp.common.ActivityObj;

public interface ActivityLocal
    extends ConnectionLocal
{
    public ActivityObj getActivity();
    
    public void setActivity(ActivityObj obj);

    public ActivityPK getItemKey();
    
    public void setItemKey(ActivityPK key);
}
