/*
 * Remote home that hands out Login bean references through create.
 */
package com.quatedex.tryapp.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface LoginHome extends EJBHome {

  /**
   * Component-environment lookup path; JNDI_NAME holds the same bean's bare global name.
   */
  public static final String COMP_NAME = "java:comp/env/ejb/Login";
  public static final String JNDI_NAME = "ejb/Login";

  public Login create() throws CreateException, RemoteException;

}
