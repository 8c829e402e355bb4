/*
 * Remote roster entity view that only exposes its composite SubmissionRosterPK, through a getter
 * and a setter.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import java.rmi.RemoteException;

public interface SubmissionRoster extends Connection {

     public SubmissionRosterPK getItemKey() throws RemoteException;
    public void setItemKey(SubmissionRosterPK key) throws RemoteException;
}
