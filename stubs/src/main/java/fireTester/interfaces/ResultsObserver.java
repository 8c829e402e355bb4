/*
 * Stand-in for the fireTester test server's client API (the real server runs tests on other
 * machines and is not rebuilt here). See the README.
 */
package fireTester.interfaces;

import fireTester.messages.AcknowledgeMessage;
import fireTester.messages.KeepAliveMessage;
import fireTester.messages.TestUnitResults;
import fireTester.messages.TesterException;

/**
 * Receives what the test server reports.
 */
public interface ResultsObserver {
	public void receive_keep_alive(KeepAliveMessage keepAlive);

	public void receive_acknowledge(AcknowledgeMessage ack);

	public void receive_unit_results(TestUnitResults unitResults);

	public void receive_test_failed(TesterException e);
}
