/*
 * Stand-in for the fireTester test server's client API (the real server runs tests on other
 * machines and is not rebuilt here). See the README.
 */
package fireTester.messages;

import fireTester.interfaces.SubmissionTest;

import java.io.Serializable;

/**
 * The server has taken a test into its queue.
 */
public class AcknowledgeMessage implements Serializable {
	private SubmissionTest test;

	public AcknowledgeMessage(SubmissionTest test) {
		this.test = test;
	}
}
