/*
 * Remote EJB interface keyed by a submission ID string: addProcess registers a SubmissionTest
 * under the ID, and getResults returns TestUnitResults or throws TesterException.
 */
package com.quatedex.tryapp.ejb.session.interfaces;

import fireTester.interfaces.SubmissionTest;
import fireTester.messages.TestUnitResults;
import fireTester.messages.TesterException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface ProcessMonitor extends EJBObject {
	public boolean addProcess(String subID, SubmissionTest test) throws RemoteException;
	public TestUnitResults[] getResults(String subID) throws RemoteException, TesterException;
}
