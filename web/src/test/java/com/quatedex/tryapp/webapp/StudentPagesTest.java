/*
 * Seeds course WEB101 with assignment 901 and activities 902 'Forms' and 903 'Links' on web_sam's
 * roster, plus web_noah with no course, then drives the pages through WebAppClient as a logged-in
 * browser. uploadRemoveAndSubmitAFile follows the whole flow: it reads the submission ID from the
 * submit page, uploads and removes files under that ID, submits, then checks the stored files, the
 * submission row and the fresh ID on the next visit. Each test logs in again on its own client.
 */
package com.quatedex.tryapp.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

import com.quatedex.tryapp.support.TryFileSystem;

/**
 * A student's home page, the submit page, upload, remove and submit.
 */
public class StudentPagesTest {
	/**
	 * Query string that names activity 902 'Forms'.
	 */
	private static final String IDS = "courseID=WEB101&assignmentID=901&activityID=902";
	private static final File TMP = new File(System.getProperty("java.io.tmpdir"));
	private static File testCourse;

	@BeforeClass
	public static void seed() throws Exception {
		WebAppClient.serve();
		// Folder that the home page must never create; it is removed here if an earlier run left
		// it.
		testCourse = new File(TryFileSystem.getAssignmentDirectory(), "20043/4003252");
		if (testCourse.exists()) TryFileSystem.rmdir(testCourse);
		WebAppClient.sql(
			"DELETE FROM user WHERE Username IN ('web_sam', 'web_noah')",
			"DELETE FROM course WHERE courseID = 'WEB101'",
			"DELETE FROM assignment WHERE assignmentID = 901",
			"DELETE FROM activity WHERE activityID IN (902, 903)",
			"DELETE FROM submissionroster WHERE username = 'web_sam'",
			"DELETE FROM submission WHERE username = 'web_sam'",
			"INSERT INTO user (Username, Password) VALUES ('web_sam', 'pw'), ('web_noah', 'pw')",
			"INSERT INTO course VALUES ('WEB101', '101', '1', '20061', 'Web Programming')",
			"INSERT INTO assignment (assignmentID, name) VALUES (901, 'Pages')",
			"INSERT INTO activity (activityID, assignmentID, name, description) VALUES "
				+ "(902, '901', 'Forms', 'Write a form'), (903, '901', 'Links', 'Write a link')",
			"INSERT INTO submissionroster (assignmentID, activityID, courseID, username) VALUES "
				+ "('901', '902', 'WEB101', 'web_sam'), ('901', '903', 'WEB101', 'web_sam')");
	}

	private static WebAppClient login(String username) throws Exception {
		WebAppClient browser = new WebAppClient();
		browser.post("login.do", "tryUsername", username, "tryPassword", "pw");
		return browser;
	}

	/**
	 * Pulls the submission ID from the hidden field of the submit page, and fails the test if the
	 * page has none.
	 */
	private static String submissionID(String submitPage) {
		Matcher m = Pattern.compile("name=\"submissionID\" value=\"([^\"]+)\"").matcher(submitPage);
		assertTrue(submitPage, m.find());
		return m.group(1);
	}

	/**
	 * A split with limit -1 keeps trailing empty pieces, so the count is pieces minus one; for
	 * example "aXbX" split on "X" gives ["a", "b", ""], which is 2.
	 */
	private static int occurrences(String page, String text) {
		return page.split(Pattern.quote(text), -1).length - 1;
	}

	@Test
	public void homeListsTheCourseOnceWithItsAssignmentAndActivities() throws Exception {
		String home = login("web_sam").get("home.jsp");
		// web_sam has two roster rows in the same course, yet the course name must appear only
		// once.
		assertEquals(home, 1, occurrences(home, "Web Programming"));
		assertTrue(home, home.contains("Pages"));
		assertTrue(home, home.contains("submitJsp.do?courseID=WEB101&amp;assignmentID=901&amp;activityID=902\">Forms</a>"));
		assertTrue(home, home.contains(">Links</a>"));
		assertFalse("no test course is made", testCourse.exists());
	}

	@Test
	public void homeWithoutCoursesShowsAMessage() throws Exception {
		String home = login("web_noah").get("home.jsp");
		assertTrue(home, home.contains("You are not enrolled in any course."));
	}

	@Test
	public void submitPageShowsTheActivityOrFailsWithoutAllIDs() throws Exception {
		WebAppClient browser = login("web_sam");
		String page = browser.get("submitJsp.do?" + IDS);
		assertTrue(page, page.contains("<h1>Forms</h1>") && page.contains("Write a form"));
		assertTrue(page, page.contains("name=\"submissionFile\"") && page.contains("submitActivity.do"));
		// Without assignmentID the request falls back to the home page and shows no submit form.
		String failed = browser.get("submitJsp.do?courseID=WEB101&activityID=902");
		assertTrue(failed, failed.contains("Courses of web_sam"));
		assertFalse(failed, failed.contains("submitActivity.do"));
	}

	@Test
	public void uploadRemoveAndSubmitAFile() throws Exception {
		WebAppClient browser = login("web_sam");
		String submission = submissionID(browser.get("submitJsp.do?" + IDS));
		String[] fields = { "submissionID", submission, "courseID", "WEB101", "assignmentID", "901", "activityID", "902" };

		browser.upload("singleFileUpload.do", "submissionFile", "Form.java", "class Form {}", fields);
		String page = browser.upload("singleFileUpload.do", "submissionFile", "notes.txt", "notes", fields);
		assertTrue(page, page.contains("Form.java") && page.contains("notes.txt"));
		// A submission ID that points outside its folder ("../x") must be refused with the upload
		// error.
		String escaping = browser.upload("singleFileUpload.do", "submissionFile", "x.txt", "x",
			"submissionID", "../x", "courseID", "WEB101", "assignmentID", "901", "activityID", "902");
		assertTrue(escaping, escaping.contains("Could not upload file. Please try again."));

		// Removal is a GET naming the file to delete; removing a file that is not there gives an
		// error message.
		String query = "singleFileRemove.do?" + IDS + "&submissionID=" + submission + "&submissionFile=";
		page = browser.get(query + "notes.txt");
		assertFalse(page, page.contains("notes.txt"));
		assertTrue(page, page.contains("Form.java"));
		page = browser.get(query + "missing.txt");
		assertTrue(page, page.contains("Could not delete file."));

		page = browser.post("submitActivity.do", fields);
		assertTrue(page, page.contains("Courses of web_sam"));
		// Submitted files end up under the temp directory at
		// tryapp/students/user/course/assignment/activity/submission ID; notes.txt was removed
		// before submitting, so it must be absent.
		File kept = new File(TMP, "tryapp/students/web_sam/WEB101/901/902/" + submission + "/Form.java");
		assertTrue(kept.getPath(), kept.isFile());
		assertFalse(new File(kept.getParentFile(), "notes.txt").exists());
		assertEquals(1, WebAppClient.count("SELECT COUNT(*) FROM submission WHERE username = 'web_sam' AND activityID = '902'"));

		// After submitting, the submit page hands out a new submission ID with no files listed.
		String again = browser.get("submitJsp.do?" + IDS);
		assertNotEquals(submission, submissionID(again));
		assertFalse(again, again.contains("Form.java"));
	}

	@Test
	public void submitWithNothingPendingShowsTheError() throws Exception {
		// Activity 903 has no uploaded files, so submitting must show an error and write no
		// submission row.
		String page = login("web_sam").post("submitActivity.do",
			"submissionID", "1", "courseID", "WEB101", "assignmentID", "901", "activityID", "903");
		assertTrue(page, page.contains("class=\"error\""));
		assertEquals(0, WebAppClient.count("SELECT COUNT(*) FROM submission WHERE username = 'web_sam' AND activityID = '903'"));
	}
}
