/*
 * Remote EJB interface whose single call checks a user name and password pair.
 */
package com.quatedex.tryapp.interfaces;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface Login extends EJBObject {

  public boolean login(String user, String password) throws RemoteException;

}
