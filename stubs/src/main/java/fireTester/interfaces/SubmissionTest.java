/*
 * Stand-in for the fireTester test server's client API (the real server runs tests on other
 * machines and is not rebuilt here). See the README.
 */
package fireTester.interfaces;

import com.quatedex.tryapp.common.SubmissionObj;

import java.io.Serializable;

/**
 * The tests to run on one submission, one name per test unit.
 */
public interface SubmissionTest extends Serializable {
	public SubmissionObj get_submission();

	public String[] get_units();
}
