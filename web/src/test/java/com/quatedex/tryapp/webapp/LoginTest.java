/*
 * Starts the web application through WebAppClient.serve, seeds three users with one password and
 * course LG101, taught by login_ian and graded by login_gil, then posts the login form and checks
 * the text of the page that comes back. login_ann has no role in any course, so her test only
 * proves that the login itself succeeds.
 */
package com.quatedex.tryapp.webapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class LoginTest {

	@BeforeClass
	public static void start() throws Exception {
		WebAppClient.serve();
		WebAppClient.sql("DELETE FROM user WHERE Username IN ('login_ann', 'login_ian', 'login_gil')",
			"DELETE FROM course WHERE courseID = 'LG101'",
			"DELETE FROM instructor WHERE courseID = 'LG101'",
			"DELETE FROM grader WHERE courseID = 'LG101'",
			"INSERT INTO user (Username, Password) VALUES ('login_ann', 'pa55'), ('login_ian', 'pa55'), ('login_gil', 'pa55')",
			"INSERT INTO course VALUES ('LG101', '101', '1', '20063', 'Logic and Proof')",
			"INSERT INTO instructor (courseID, username) VALUES ('LG101', 'login_ian')",
			"INSERT INTO grader (courseID, username) VALUES ('LG101', 'login_gil')");
	}

	@Test
	public void goodPasswordReachesTheHomePage() throws Exception {
		// Each test uses a new WebAppClient, so no login carries over from another test.
		String page = new WebAppClient().post("login.do", "tryUsername", "login_ann", "tryPassword", "pa55");
		assertTrue(page, page.contains("Courses of login_ann"));
	}

	@Test
	public void wrongPasswordStaysOnTheLoginPageWithTheError() throws Exception {
		String page = new WebAppClient().post("login.do", "tryUsername", "login_ann", "tryPassword", "wrong");
		assertTrue(page, page.contains("Invalid username and/or password."));
		// The password field still being there shows the response is the login page itself.
		assertTrue(page, page.contains("name=\"tryPassword\""));
		assertFalse(page, page.contains("Courses of"));
	}

	@Test
	public void instructorsAndGradersSeeTheCoursesTheyTeachOrGrade() throws Exception {
		String page = new WebAppClient().post("login.do", "tryUsername", "login_ian", "tryPassword", "pa55");
		assertTrue(page, page.contains("Logic and Proof"));
		page = new WebAppClient().post("login.do", "tryUsername", "login_gil", "tryPassword", "pa55");
		assertTrue(page, page.contains("Logic and Proof"));
	}
}
