/*
 * Remote view of an instructor bean that gets and sets its UserRolePK key.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

public interface Instructor
    extends Connection
{
    public UserRolePK getItemKey()
        throws java.rmi.RemoteException;
    
    public void setItemKey(UserRolePK key)
        throws java.rmi.RemoteException;
}
