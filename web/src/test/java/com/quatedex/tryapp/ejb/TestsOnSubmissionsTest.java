/*
 * Seeds two submission rows for pm_sue, creates one ProcessMonitor session, and queues UnitsTest
 * objects under an ID made by joining assignment, submission number, username and activity.
 * Results show up some time after addProcess returns, so each test polls, either through
 * DisplayWorker or the monitor itself. Submission 9 has no seeded row and is used to show that
 * nothing is collected for it.
 */
package com.quatedex.tryapp.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.BeforeClass;
import org.junit.Test;

import com.quatedex.tryapp.common.SubmissionObj;
import com.quatedex.tryapp.ejb.session.interfaces.ProcessMonitor;
import com.quatedex.tryapp.ejb.session.interfaces.ProcessMonitorHome;
import com.quatedex.tryapp.sysinterface.DisplayWorker;
import com.quatedex.tryapp.webapp.WebAppClient;
import com.quatedex.tryapp.webapp.core.TryContainerListener;

import fireTester.interfaces.SubmissionTest;
import fireTester.messages.TestUnitResults;
import fireTester.messages.TesterException;

/**
 * Tests queued through ProcessMonitor on the fireTester stand-in, their results read back.
 */
public class TestsOnSubmissionsTest {
	private static ProcessMonitor monitor;

	@BeforeClass
	public static void boot() throws Exception {
		new TryContainerListener().contextInitialized(null);
		// Deleting first makes a rerun start with exactly the two rows inserted here.
		WebAppClient.sql("DELETE FROM submission WHERE username = 'pm_sue'",
			"INSERT INTO submission (submissionID, courseID, username, activityID, assignmentID) VALUES "
				+ "(1, 'PM1', 'pm_sue', '71', '70'), (2, 'PM1', 'pm_sue', '71', '70')");
		monitor = ((ProcessMonitorHome) PortableRemoteObject.narrow(
			new InitialContext().lookup("ejb/ProcessMonitor"), ProcessMonitorHome.class)).create();
	}

	/** A test as the tester's side hands it in: the submission and the names of its units. */
	static class UnitsTest implements SubmissionTest {
		private final SubmissionObj submission;
		private final String[] units;

		/**
		 * Every test submission is in course PM1 for pm_sue, activity 71 and assignment 70; only
		 * the number and the unit names vary.
		 */
		UnitsTest(String submissionNumber, String... units) {
			this.submission = new SubmissionObj(submissionNumber, "PM1", "pm_sue", "71", "70");
			this.units = units;
		}

		public SubmissionObj get_submission() { return submission; }

		public String[] get_units() { return units; }
	}

	/**
	 * Polls up to 100 times, 100 ms apart (about 10 s), and returns once the last result reports
	 * complete(); a null array means nothing has arrived yet.
	 */
	private static TestUnitResults[] waitForCompleteResults(DisplayWorker worker, String id) throws Exception {
		for (int i = 0; i < 100; i++) {
			TestUnitResults[] results = worker.getResults(id);
			if (results != null && results[results.length - 1].complete()) return results;
			Thread.sleep(100);
		}
		throw new AssertionError("no complete results for " + id);
	}

	@Test
	public void resultsAreFiledUnderTheSubmission() throws Exception {
		// The ID is "701pm_sue71": assignment 70, submission 1, user pm_sue, activity 71.
		String id = "70" + "1" + "pm_sue" + "71";
		assertTrue(monitor.addProcess(id, new UnitsTest("1", "compile", "run")));
		TestUnitResults[] results = waitForCompleteResults(new DisplayWorker(), id);
		// Two units give two results, and only the last one is marked complete.
		assertEquals(2, results.length);
		assertFalse(results[0].complete());
		assertEquals("1", results[1].get_submission().getSubmissionID());
	}

	@Test
	public void aReportedFailureIsThrownOnce() throws Exception {
		String id = "70" + "2" + "pm_sue" + "71";
		// A test with no units is expected to be reported back as a TesterException.
		monitor.addProcess(id, new UnitsTest("2"));
		for (int i = 0; ; i++) {
			try {
				monitor.getResults(id);
			} catch (TesterException e) {
				assertEquals("2", e.get_submission().getSubmissionID());
				break;
			}
			if (i == 100) fail("no failure reported");
			Thread.sleep(100);
		}
		// Once the failure has been thrown, the next call finds nothing left under the ID.
		assertNull(monitor.getResults(id));
	}

	@Test
	public void anUnknownSubmissionCollectsNothing() throws Exception {
		// Submission 9 has no row; after a second of waiting the monitor must still hold no
		// results for it.
		String id = "70" + "9" + "pm_sue" + "71";
		monitor.addProcess(id, new UnitsTest("9", "compile"));
		Thread.sleep(1000);
		assertNull(monitor.getResults(id));
	}
}
