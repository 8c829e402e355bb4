/*
 * Home interface whose create method yields a ProcessMonitor remote object.
 */
package com.quatedex.tryapp.ejb.session.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ProcessMonitorHome extends EJBHome {
	public static final String JNDI_NAME = "ejb/ProcessMonitor";
	/**
	 * Resolves to java:comp/env/ejb/ProcessMonitor, the name under the caller's environment
	 * context.
	 */
	public static final String COMP_NAME = "java:comp/env/" + JNDI_NAME;
	
	public ProcessMonitor create() throws CreateException, RemoteException;
}
