/*
 * Seeds course CC201 with one assignment, one activity, a roster entry, and one instructor, grader
 * and student through SQL, then calls the workers, CourseAuthenticator and the CourseController,
 * Activity and SubmissionRoster beans. Results are checked either on the returned objects or by
 * counting rows with WebAppClient.count. Rows the tests write themselves (CC301, CC401, 'Created
 * here', 'Made here') are deleted in boot too, so the class can run again on the same database.
 */
package com.quatedex.tryapp.sysinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.ejb.EJBObject;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.BeforeClass;
import org.junit.Test;

import com.quatedex.tryapp.common.ActivityObj;
import com.quatedex.tryapp.common.AssignmentObj;
import com.quatedex.tryapp.common.CourseObj;
import com.quatedex.tryapp.common.UserCredentials;
import com.quatedex.tryapp.ejb.entity.interfaces.Activity;
import com.quatedex.tryapp.ejb.entity.interfaces.ActivityHome;
import com.quatedex.tryapp.ejb.entity.interfaces.ActivityPK;
import com.quatedex.tryapp.ejb.entity.interfaces.SubmissionRosterHome;
import com.quatedex.tryapp.ejb.entity.interfaces.SubmissionRosterPK;
import com.quatedex.tryapp.ejb.session.interfaces.CourseController;
import com.quatedex.tryapp.ejb.session.interfaces.CourseControllerHome;
import com.quatedex.tryapp.ejb.session.utils.CourseAuthenticator;
import com.quatedex.tryapp.support.TryFileSystem;
import com.quatedex.tryapp.webapp.WebAppClient;
import com.quatedex.tryapp.webapp.core.TryContainerListener;

/**
 * Instructor's and grader's courses, adding a course, course membership and
 * assignments, through the workers and EJBs as other programs call them.
 */
public class CourseCallsTest {

	@BeforeClass
	public static void boot() throws Exception {
		new TryContainerListener().contextInitialized(null);
		// All deletes run before the inserts. Rows made by the tests are also cleared by name,
		// because their IDs are given when the row is made.
		WebAppClient.sql(
			"DELETE FROM course WHERE courseID IN ('CC201', 'CC301', 'CC401')",
			"DELETE FROM assignment WHERE assignmentID IN (951, 952) OR name = 'Created here'",
			"DELETE FROM activity WHERE activityID = 953 OR name = 'Made here'",
			"DELETE FROM submissionroster WHERE courseID = 'CC201'",
			"DELETE FROM instructor WHERE courseID = 'CC201'",
			"DELETE FROM grader WHERE courseID = 'CC201'",
			"DELETE FROM student WHERE courseID = 'CC201'",
			"INSERT INTO course VALUES ('CC201', '201', '1', '20062', 'Data Structures')",
			"INSERT INTO assignment (assignmentID, name) VALUES (951, 'Lists'), (952, 'Old name')",
			"INSERT INTO activity (activityID, assignmentID, name, description) VALUES (953, '951', 'Linked', 'A linked list')",
			"INSERT INTO submissionroster (assignmentID, activityID, courseID, username) VALUES ('951', '953', 'CC201', 'cc_stu')",
			"INSERT INTO instructor (courseID, username) VALUES ('CC201', 'cc_ina')",
			"INSERT INTO grader (courseID, username) VALUES ('CC201', 'cc_gus')",
			"INSERT INTO student (courseID, username) VALUES ('CC201', 'cc_stu')");
	}

	/**
	 * Credentials carry only the username and an empty list.
	 */
	private static UserCredentials creds(String username) {
		return new UserCredentials(username, new ArrayList());
	}

	/**
	 * Expects exactly the one seeded course, with 'Lists' as its first assignment and 'Linked' as
	 * that assignment's first activity.
	 */
	private static void assertTheSeededCourse(CourseObj[] courses) {
		assertEquals(1, courses.length);
		assertEquals("Data Structures", courses[0].getCourseName());
		AssignmentObj assignment = (AssignmentObj) courses[0].getAssignments().get(0);
		assertEquals("Lists", assignment.getAssignmentName());
		assertEquals("Linked", ((ActivityObj) assignment.getActivities().get(0)).getActivityName());
	}

	@Test
	public void instructorAndGraderSeeTheirCourses() throws Exception {
		DisplayWorker worker = new DisplayWorker();
		assertTheSeededCourse(worker.getInstructorPerspective(creds("cc_ina")));
		assertTheSeededCourse(worker.getGraderPerspective(creds("cc_gus")));
		// A user with no course gets null, not an empty array.
		assertNull(worker.getInstructorPerspective(creds("cc_nobody")));
		assertNull(worker.getGraderPerspective(creds("cc_nobody")));
	}

	@Test
	public void addCourseStoresTheRowAndActivityFoldersOrRefuses() throws Exception {
		CourseControllerHome home = (CourseControllerHome) PortableRemoteObject.narrow(
			new InitialContext().lookup("ejb/CourseController"), CourseControllerHome.class);
		CourseController controller = home.create();
		// One section, "2"; the stored row must carry it as sectionNum, and the activity folder is
		// made as CC301/Lexer/Tokens under the assignment directory.
		CourseObj course = new CourseObj("CC301", "Compilers", "301", new ArrayList(Arrays.asList("2")), "20071");
		AssignmentObj assignment = new AssignmentObj("1", "Lexer", null, null);
		assignment.addActivity(new ActivityObj("1", "Tokens", "Split into tokens", null, null, null));
		course.addAssignment(assignment);

		assertTrue(controller.addCourse(course));
		assertEquals(1, WebAppClient.count("SELECT COUNT(*) FROM course WHERE courseID = 'CC301' AND sectionNum = '2'"));
		assertTrue(new File(TryFileSystem.getAssignmentDirectory(), "CC301/Lexer/Tokens").isDirectory());
		// Adding the same course ID again is refused, and so is a course with a null section list,
		// which must leave no row behind.
		assertFalse("a course ID already there", controller.addCourse(course));
		assertFalse("no section", controller.addCourse(new CourseObj("CC401", "Networks", "401", null, "20071")));
		assertEquals(0, WebAppClient.count("SELECT COUNT(*) FROM course WHERE courseID = 'CC401'"));
	}

	/** Asked more times than TryDS's pool holds connections: each check must give its own back. */
	@Test(timeout = 60000)
	public void membershipComesFromTheStudentTable() throws Exception {
		// Only course ID CC201 has to match the seeded student row for membership to hold.
		CourseObj course = new CourseObj("CC201", "Data Structures", "201", null, "20062");
		CourseAuthenticator authenticator = new CourseAuthenticator();
		for (int i = 0; i < 10; i++) {
			assertTrue(authenticator.isAStudent("cc_stu", course));
		}
		// cc_ina is an instructor of CC201 but not in the student table, so she is not a student.
		assertFalse(authenticator.isAStudent("cc_ina", course));
	}

	@Test
	public void assignmentsAreCreatedRenamedAndDeleted() throws Exception {
		AssignmentWorker worker = AssignmentWorker.getInstance();
		// A null assignment ID lets the new row get its own ID, so the row is counted by name.
		worker.createAssignment(creds("cc_ina"), new AssignmentObj(null, "Created here", null, null), null);
		assertEquals(1, WebAppClient.count("SELECT COUNT(*) FROM assignment WHERE name = 'Created here'"));
		// Editing by ID 952 renames the seeded 'Old name' row.
		worker.editAssignment(creds("cc_ina"), new AssignmentObj("952", "New name", null, null), null);
		assertEquals(1, WebAppClient.count("SELECT COUNT(*) FROM assignment WHERE assignmentID = 952 AND name = 'New name'"));
		worker.deleteAssignment(creds("cc_ina"), "952", null);
		assertEquals(0, WebAppClient.count("SELECT COUNT(*) FROM assignment WHERE assignmentID = 952"));
	}

	/** The key of a new activity is the ID its row was given, not the one the caller's object holds. */
	@Test
	public void activitiesAreCreatedUnderTheirRowsID() throws Exception {
		ActivityHome home = (ActivityHome) PortableRemoteObject.narrow(new InitialContext().lookup("ejb/Activity"), ActivityHome.class);
		// "0" is passed as the ID; the key returned must differ from it.
		Activity created = home.create(new ActivityObj("0", "Made here", "Made in a test", null, null, null));
		ActivityPK key = (ActivityPK) created.getPrimaryKey();
		assertNotEquals("0", key.getActivityID());
		assertEquals("Made in a test", home.findByPrimaryKey(key).getActivity().getActivityDesc());
	}

	@Test
	public void rosterEntriesAreFoundByKeyAndByStudent() throws Exception {
		SubmissionRosterHome home = (SubmissionRosterHome) PortableRemoteObject.narrow(
			new InitialContext().lookup("ejb/SubmissionRoster"), SubmissionRosterHome.class);
		// Key fields in order: assignment, activity, course, username, as seeded.
		SubmissionRosterPK key = new SubmissionRosterPK("951", "953", "CC201", "cc_stu");
		assertEquals(key, home.findByPrimaryKey(key).getPrimaryKey());
		// cc_stu has just the one roster row, so the finder must return exactly that entry.
		List found = new ArrayList(home.findAssignmentsByStudent("cc_stu"));
		assertEquals(1, found.size());
		assertEquals(key, ((EJBObject) found.get(0)).getPrimaryKey());
	}
}
