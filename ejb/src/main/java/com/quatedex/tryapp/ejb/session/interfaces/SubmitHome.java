/*
 * Home interface that creates Submit session beans, found under either the java:comp/env path or
 * the plain JNDI name.
 */
package com.quatedex.tryapp.ejb.session.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface SubmitHome extends EJBHome {
	public static final String COMP_NAME = "java:comp/env/ejb/Submit";
    public static final String JNDI_NAME = "ejb/Submit";
    
    public Submit create() throws CreateException, RemoteException;

}
