/*
 * Remote user entity view with a readable and writable username and a write-only password.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import java.rmi.RemoteException;

public interface User  extends Connection {


  public void setUsername(String username) throws RemoteException;
  public void setPassword(String password) throws RemoteException;
  public String getUsername() throws RemoteException;
}
