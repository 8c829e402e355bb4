/*
 * Remote EJB view of a user record, exposing a username, a password and a TryUser value through
 * paired getters and setters, plus two finder methods that can fail with FinderException.
 */
package com.quatedex.tryapp.interfaces;

import com.quatedex.tryapp.common.TryUser;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBObject;
import javax.ejb.FinderException;

public interface User extends EJBObject {

  public String getUsername() throws RemoteException;
  public void setUsername(String username) throws RemoteException;

  public String getPassword() throws RemoteException;
  public void setPassword(String password) throws RemoteException;

  public TryUser getUser() throws RemoteException;
  public void setUser(TryUser user) throws RemoteException;

  /**
   * Returns a raw, untyped Collection, so callers must cast its elements.
   */
  public Collection ejbFindAll() throws FinderException, RemoteException;
  public String ejbFindByPrimaryKey(String key) throws FinderException, RemoteException;

}
