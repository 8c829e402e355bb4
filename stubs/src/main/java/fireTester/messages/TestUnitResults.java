/*
 * Stand-in for the fireTester test server's client API (the real server runs tests on other
 * machines and is not rebuilt here). See the README.
 */
package fireTester.messages;

import com.quatedex.tryapp.common.SubmissionObj;

import java.io.Serializable;

/**
 * The result of one test unit run on a submission; the last unit of a test is complete.
 */
public class TestUnitResults implements Serializable {
	private SubmissionObj submission;
	private String unit;
	private boolean complete;

	public TestUnitResults(SubmissionObj submission, String unit, boolean complete) {
		this.submission = submission;
		this.unit = unit;
		this.complete = complete;
	}

	public SubmissionObj get_submission() {
		return submission;
	}

	public boolean complete() {
		return complete;
	}
}
