package com.quatedex.tryapp.ejb.session;

import com.quatedex.tryapp.ejb.session.utils.ExecutionManager;

import fireTester.interfaces.SubmissionTest;
import fireTester.messages.TestUnitResults;
import fireTester.messages.TesterException;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * ProcessMonitorBean is the gateway to the application through which
 * roots can submit tests to be run within the application server.
 * 
 */
public class ProcessMonitorBean
	implements SessionBean {

	private ExecutionManager manager;

	public void setSessionContext(SessionContext ctx)
		throws EJBException, RemoteException {
	}

	public void ejbRemove()
		throws EJBException, RemoteException {
	}

	public void ejbActivate()
		throws EJBException, RemoteException {
		manager = ExecutionManager.getSingleton();
	}

	public void ejbPassivate()
		throws EJBException, RemoteException {
	}

	public void ejbCreate() throws CreateException {
		manager = ExecutionManager.getSingleton();
	}

	/**
	 * Adds tests to be run against a submission
	 * @param submissionID Submission Identifier
	 * @param tests SubmissionTest of the tests
	 * @return boolean true if successful
	 */
	public boolean addProcess(String submissionID, SubmissionTest tests) {
		manager.addSubmission(submissionID, tests);
		return true;
	}

	/**
	 * Returns the tests run on a submission for the student to view
	 * @param id String identifier for submission
	 * @return TestUnitResults[] results of tests for student
	 */
	public TestUnitResults[] getResults(String id)
		throws TesterException {

		return manager.getResults(id);

	}
}
