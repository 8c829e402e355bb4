package com.quatedex.tryapp.webapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class LoginTest {

	@BeforeClass
	public static void start() throws Exception {
		WebAppClient.serve();
		WebAppClient.sql("DELETE FROM user WHERE Username = 'login_ann'",
			"INSERT INTO user (Username, Password) VALUES ('login_ann', 'pa55')");
	}

	@Test
	public void goodPasswordReachesTheHomePage() throws Exception {
		String page = new WebAppClient().post("login.do", "tryUsername", "login_ann", "tryPassword", "pa55");
		assertTrue(page, page.contains("Courses of login_ann"));
	}

	@Test
	public void wrongPasswordStaysOnTheLoginPageWithTheError() throws Exception {
		String page = new WebAppClient().post("login.do", "tryUsername", "login_ann", "tryPassword", "wrong");
		assertTrue(page, page.contains("Invalid username and/or password."));
		assertTrue(page, page.contains("name=\"tryPassword\""));
		assertFalse(page, page.contains("Courses of"));
	}
}
