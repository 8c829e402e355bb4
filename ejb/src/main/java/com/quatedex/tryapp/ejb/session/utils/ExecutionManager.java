package com.quatedex.tryapp.ejb.session.utils;

import com.quatedex.tryapp.common.SubmissionObj;
import com.quatedex.tryapp.common.exceptions.ExceptionHandler;
import com.quatedex.tryapp.ejb.entity.interfaces.Submission;
import com.quatedex.tryapp.ejb.entity.interfaces.SubmissionHome;
import com.quatedex.tryapp.ejb.entity.interfaces.SubmissionPK;

import fireTester.communicator.server.Server;
import fireTester.interfaces.ResultsObserver;
import fireTester.interfaces.SubmissionTest;
import fireTester.messages.AcknowledgeMessage;
import fireTester.messages.KeepAliveMessage;
import fireTester.messages.TestUnitResults;
import fireTester.messages.TesterException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.FinderException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * Receives tester callbacks and keeps each submission's test, collected results and reported
 * failure, keyed by the id built in getID.
 */
public class ExecutionManager implements ResultsObserver {
	private static ExecutionManager selfReference;
	
	// The tester's threads, the timer threads and the beans share these maps.
	private Map subID2Tests = Collections.synchronizedMap(new HashMap());
	private Map subID2Results = Collections.synchronizedMap(new HashMap());
	private Map subID2Exceptions = Collections.synchronizedMap(new HashMap());
	private Server theServer = new Server();
	private SubmissionHome subHome;
		
	private class TimerThread implements Runnable {
		private long millis;
		private String id;
		
		public TimerThread(String id, long mill) {
			millis = mill;
			this.id = id;
		}
		
		/**
		 * Drops a submission's test and results after millis ms; 300000 is five minutes. An
		 * interrupt ends the wait early, but the entries are still removed.
		 */
		public void run() {
			try {
				Thread.sleep(millis);
			} catch (InterruptedException e) {
				ExceptionHandler.logException(e, this);		
			}
			subID2Tests.remove(id);
			subID2Results.remove(id);	
		}
	}
	
	private ExecutionManager() {
		theServer.registerObserver(this);
	}
	
	/* (non-Javadoc)
	 * @see fireTester.interfaces.ResultsObserver#receive_keep_alive(fireTester.messages.KeepAliveMessage)
	 */
	public void receive_keep_alive(KeepAliveMessage keepAlive)
	{
				
	}
	/* (non-Javadoc)
	 * @see fireTester.interfaces.ResultsObserver#receive_acknowledge(fireTester.messages.AcknowledgeMessage)
	 */
	public void receive_acknowledge(AcknowledgeMessage ack)
	{
					
	}

	/* (non-Javadoc)
	 * @see fireTester.interfaces.ResultsObserver#receive_unit_results(fireTester.messages.TestUnitResults)
	 */
	public void receive_unit_results(TestUnitResults unitResults) {
		SubmissionObj submissionObj = unitResults.get_submission();
		String id = getID(submissionObj);
		List results = null;
		// Only submissions registered through addSubmission collect results. A complete unit
		// schedules the cleanup either way.
		if(subID2Tests.get(id) != null) {
			synchronized(subID2Results) {
				if((results = (List)subID2Results.get(id)) == null) results = new ArrayList();
				results.add(unitResults);
				subID2Results.put(id, results);
			}
		}
		if(unitResults.complete()) {			
			new Thread(new TimerThread(id, 300000)).start();
		}
	}

	private String getID(SubmissionObj submissionObj) {
		String id = null;
		Submission sub;
		if(subHome == null) {
			init();
		}
		try {
			sub = subHome.findByPrimaryKey(new SubmissionPK(Integer.parseInt(submissionObj.getSubmissionID()), submissionObj.getStudentUsername(),
					submissionObj.getActivityID(), submissionObj.getAssignmentID()));
			// The id joins assignment, submission, username and activity with no separator, so ids
			// passed to addSubmission must be built the same way.
			id = sub.getAssignmentID() + sub.getSubmissionID() + sub.getUsername()
			+ sub.getActivityID();
		} catch (NumberFormatException e) {
			ExceptionHandler.logException(e, this);
		} catch (RemoteException e) {
			// The home is looked up again for the next call; this one is logged.
			ExceptionHandler.logException(e, this);
			init();
		} catch (FinderException e) {
			ExceptionHandler.logException(e, this);
		}
		// Null when the submission ID is not numeric, no entity is found or the home fails.
		return id;
	}
	
	/* (non-Javadoc)
	 * @see fireTester.interfaces.ResultsObserver#receive_test_failed(fireTester.messages.TesterException)
	 */
	public void receive_test_failed(TesterException e) {
		String id = getID(e.get_submission());
		if(subID2Tests.get(id) != null) {
			subID2Exceptions.put(id, e);
		}
	}
	
	public static synchronized ExecutionManager getSingleton() {
		if(selfReference == null) {
			selfReference = new ExecutionManager();
		}
		return selfReference;
	}
	
	public void addSubmission(String id, SubmissionTest test) {
			subID2Tests.put(id, test);
			// A null entry makes getResults return null until the first unit arrives.
			subID2Results.put(id, null);
			// Queued last: the server reports from a thread of its own, and only registered
			// submissions collect results.
			theServer.queueTest(test);
	}
	
	private void init() {
		try {
			// get a JNDI context
			Context ctx = new InitialContext();
			
			// lookup the home interface
			Object ref = ctx.lookup("ejb/Submission");
			subHome = (SubmissionHome) PortableRemoteObject.narrow(ref, SubmissionHome.class);
		} catch (NamingException e) {
			ExceptionHandler.logException(e, this);	   		
		}
	}
	/**
	 * Returns the results collected so far for the submission, or rethrows
	 * a failure reported by the tester.
	 */
	public TestUnitResults[] getResults(String id) throws TesterException{
		List list = (List)subID2Results.get(id);
		TesterException e = null;
		// The failure is removed as it is read, so it is thrown only once. The other entries are
		// cleared five minutes later.
		if((e = (TesterException)subID2Exceptions.remove(id)) != null) {
			new Thread(new TimerThread(id, 300000)).start();
			throw e;
		}			
		TestUnitResults[] rtVal = null;
		synchronized(subID2Results) {
			if(list != null) {
		 		 rtVal = new TestUnitResults[list.size()];
				 list.toArray(rtVal);
			}
		}
		return rtVal;
	}
}
