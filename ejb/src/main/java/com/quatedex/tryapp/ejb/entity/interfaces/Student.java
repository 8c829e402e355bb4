package com.quatedex.tryapp.ejb.entity.interfaces;

import java.rmi.RemoteException;

/**
 * Student EJB remote interface. Associates a user with a particular course.
 */
public interface Student extends Connection  {

    /**
     * Remote view: the key accessors can throw RemoteException on every call.
     */
    public UserRolePK getItemKey() throws RemoteException;
    public void setItemKey(UserRolePK key) throws RemoteException;
}
