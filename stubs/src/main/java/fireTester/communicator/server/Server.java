/*
 * Stand-in for the fireTester test server's client API. The real server sends each test to
 * other machines and reports their results; that is not rebuilt here. This stand-in reports back,
 * from a thread of its own, what each queued test carries: an acknowledgement, then one result
 * per test unit (the last one complete), or a failure when the test carries no unit. See README.
 */
package fireTester.communicator.server;

import fireTester.interfaces.ResultsObserver;
import fireTester.interfaces.SubmissionTest;
import fireTester.messages.AcknowledgeMessage;
import fireTester.messages.TestUnitResults;
import fireTester.messages.TesterException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Server {
	private List observers = new CopyOnWriteArrayList();

	public void registerObserver(ResultsObserver observer) {
		observers.add(observer);
	}

	public void queueTest(final SubmissionTest test) {
		new Thread(new Runnable() {
			public void run() {
				String[] units = test.get_units();
				for (int i = 0; i < observers.size(); i++) {
					ResultsObserver observer = (ResultsObserver) observers.get(i);
					observer.receive_acknowledge(new AcknowledgeMessage(test));
					if (units == null || units.length == 0) {
						observer.receive_test_failed(new TesterException(test.get_submission(), "No test units to run."));
					}
					for (int u = 0; units != null && u < units.length; u++) {
						observer.receive_unit_results(new TestUnitResults(test.get_submission(), units[u], u == units.length - 1));
					}
				}
			}
		}, "fireTester-server").start();
	}
}
