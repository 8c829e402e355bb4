/*
 * Stand-in for the fireTester test server's client API (the real server runs tests on other
 * machines and is not rebuilt here). See the README.
 */
package fireTester.messages;

import com.quatedex.tryapp.common.SubmissionObj;

/**
 * The server could not run the tests of a submission.
 */
public class TesterException extends Exception {
	private SubmissionObj submission;

	public TesterException(SubmissionObj submission, String message) {
		super(message);
		this.submission = submission;
	}

	public SubmissionObj get_submission() {
		return submission;
	}
}
