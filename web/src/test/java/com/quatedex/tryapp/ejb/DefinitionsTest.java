/*
 * Boots the container, empties the assignment folder tree and looks up the course, assignment and
 * activity homes once, then stores definitions on the file system and reads them back. The three
 * homes are static fields that only boot fills, so every test relies on it having run first. The
 * tests share one folder tree and use distinct terms and course numbers, so their stored courses
 * never collide. Finder results are turned into primary keys by keys, so membership and equality
 * checks compare key values rather than remote objects.
 */
package com.quatedex.tryapp.ejb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.FinderException;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.BeforeClass;
import org.junit.Test;

import com.quatedex.tryapp.common.HiddenTestObject;
import com.quatedex.tryapp.common.RequiredTestObject;
import com.quatedex.tryapp.common.TestObject;
import com.quatedex.tryapp.ejb.entity.interfaces.ActivityFS;
import com.quatedex.tryapp.ejb.entity.interfaces.ActivityFSHome;
import com.quatedex.tryapp.ejb.entity.interfaces.ActivityKey;
import com.quatedex.tryapp.ejb.entity.interfaces.AssignmentFS;
import com.quatedex.tryapp.ejb.entity.interfaces.AssignmentFSHome;
import com.quatedex.tryapp.ejb.entity.interfaces.AssignmentKey;
import com.quatedex.tryapp.ejb.entity.interfaces.CourseFS;
import com.quatedex.tryapp.ejb.entity.interfaces.CourseFSHome;
import com.quatedex.tryapp.ejb.entity.interfaces.CourseKey;
import com.quatedex.tryapp.ejb.entity.utils.AssignmentUtils;
import com.quatedex.tryapp.support.TryFileSystem;
import com.quatedex.tryapp.webapp.core.TryContainerListener;

/**
 * Course, assignment and activity definitions stored on the file system and read back.
 */
public class DefinitionsTest {
	/**
	 * Shared by all tests and set only in boot.
	 */
	private static CourseFSHome courses;
	private static AssignmentFSHome assignments;
	private static ActivityFSHome activities;

	@BeforeClass
	public static void boot() throws Exception {
		// The event is passed as null because contextInitialized never reads it; this call starts
		// the container and binds TryDS before any lookup below.
		new TryContainerListener().contextInitialized(null);
		File root = new File(TryFileSystem.getAssignmentDirectory());
		// Starting from an emptied assignment directory keeps courses from an earlier run out of
		// the duplicate-create checks and the findByTerm results.
		TryFileSystem.rmdir(root);
		InitialContext ctx = new InitialContext();
		courses = (CourseFSHome) PortableRemoteObject.narrow(ctx.lookup("ejb/CourseFS"), CourseFSHome.class);
		assignments = (AssignmentFSHome) PortableRemoteObject.narrow(ctx.lookup("ejb/AssignmentFS"), AssignmentFSHome.class);
		activities = (ActivityFSHome) PortableRemoteObject.narrow(ctx.lookup("ejb/ActivityFS"), ActivityFSHome.class);
	}

	/**
	 * Collects the primary key of each EJBObject a finder returned, so tests can use contains and
	 * equals on plain key values.
	 */
	private static List keys(Collection found) throws RemoteException {
		List rtVal = new ArrayList();
		for (Iterator i = found.iterator(); i.hasNext();) rtVal.add(((EJBObject) i.next()).getPrimaryKey());
		return rtVal;
	}

	@Test
	public void coursesAreStoredFoundAndRemoved() throws Exception {
		// A course key is either term plus number or term, number and section. The second CS200 is
		// in 2007S, so the same number may exist in another term.
		CourseKey plain = courses.create("2007F", "CS200", "Algorithms").getKey();
		CourseKey sectioned = courses.create("2007F", "CS210", "Databases", "02").getKey();
		courses.create("2007S", "CS200", "Algorithms");

		assertEquals("Algorithms", courses.findByPrimaryKey(new CourseKey("2007F", "CS200")).getCourseName());
		CourseFS second = courses.findByPrimaryKey(new CourseKey("2007F", "CS210", "02"));
		assertEquals("Databases", second.getCourseName());
		assertEquals("02", second.getSection());
		// findByTerm must include plain, and each key it returns is checked to carry the term
		// 2007F.
		List term = keys(courses.findByTerm("2007F"));
		assertTrue(term.contains(plain));
		for (Object key : term) assertEquals("2007F", ((CourseKey) key).getTerm());
		assertTrue(keys(courses.findByCourseNumber("CS210")).contains(sectioned));

		// Creating a course whose key already exists must throw CreateException, both without a
		// section and with one.
		try {
			courses.create("2007F", "CS200", "Algorithms again");
			fail("a course that already exists");
		} catch (CreateException expected) {
		}
		try {
			courses.create("2007F", "CS210", "Databases again", "02");
			fail("a course section that already exists");
		} catch (CreateException expected) {
		}
		// After remove, findByPrimaryKey is not expected to fail; the RemoteException must come
		// from the first getter on the returned handle.
		courses.findByPrimaryKey(plain).remove();
		try {
			courses.findByPrimaryKey(plain).getCourseName();
			fail("a key with no folder");
		} catch (RemoteException expected) {
		}
	}

	@Test
	public void assignmentsAreStoredAndFound() throws Exception {
		CourseKey course = courses.create("2008S", "CS300", "Compilers").getKey();
		AssignmentKey key = assignments.create(course, "Lexer", "A1").getKey();

		// The assignment is found through a freshly built key, so AssignmentKey equality has to
		// rest on the values term, course number and assignment number.
		AssignmentFS found = assignments.findByPrimaryKey(new AssignmentKey(new CourseKey("2008S", "CS300"), "A1"));
		assertEquals("Lexer", found.getAssignmentName());
		assertEquals("A1", found.getAssignmentNumber());
		assertEquals(course, found.getAssociatedCourse());
		// Only one assignment exists under CS300 in this class, so the finder must return exactly
		// this key.
		assertEquals(List.of(key), keys(assignments.findByCourseNumber("CS300")));
		// Unlike a removed course, an assignment number that never existed fails at the finder
		// itself with FinderException.
		try {
			assignments.findByPrimaryKey(new AssignmentKey(course, "A9"));
			fail("a key with no folder");
		} catch (FinderException expected) {
		}
	}

	/**
	 * Writes content into a new file in dir and returns that file; the tests build commands'
	 * input, expected output, error and dependant files with it.
	 */
	private static File file(File dir, String name, String content) throws Exception {
		File file = new File(dir, name);
		Files.writeString(file.toPath(), content);
		return file;
	}

	private static String read(File file) throws Exception {
		return Files.readString(file.toPath());
	}

	@Test
	public void activitiesKeepDatesPatternsAndTests() throws Exception {
		CourseKey course = courses.create("2008S", "CS310", "Graphics").getKey();
		AssignmentKey assignment = assignments.create(course, "Shapes", "A2").getKey();
		ActivityFS activity = activities.create(assignment, "1", "Circles");
		File src = Files.createTempDirectory("tests").toFile();
		TestObject plain = new TestObject(new String[] { "javac Circle.java", "java Circle" },
			file(src, "in", "3"), file(src, "out", "28.27"), file(src, "err", ""));
		plain.setDependantFile(new File[] { file(src, "Main.java", "class Main {}") });
		TestObject required = new RequiredTestObject(new String[] { "java Req" }, file(src, "rin", "r"), file(src, "rout", "ok"), file(src, "rerr", ""));
		TestObject hidden = new HiddenTestObject(new String[] { "java Hid" }, file(src, "hin", "h"), file(src, "hout", "secret"), file(src, "herr", ""));

		// Two different instants, so a mix-up between the general due date and bob's own due date
		// would show in the assertions.
		Date due = new Date(1200000000000L);
		Date bobsDue = new Date(1200086400000L);
		activity.setDueDate(due);
		activity.setDueDate(bobsDue, "bob");
		// Patterns are stored as given, and the required ones must come back in the order they
		// were added.
		activity.addRequiredFile("Circle.java");
		activity.addRequiredFile("*.txt");
		activity.addOptionalFile("README");
		activity.addRejectedFile("*.class");
		// One test of each of the three classes, so each can be found again by its class after
		// reloading.
		activity.setTests(new TestObject[] { plain, required, hidden });

		ActivityFS loaded = activities.findByPrimaryKey(new ActivityKey(assignment, "1"));
		assertEquals(new ActivityKey(assignment, "1"), loaded.getPrimaryKey());
		assertEquals(due, loaded.getDueDate());
		assertEquals(bobsDue, loaded.getDueDate("bob"));
		assertArrayEquals(new String[] { "Circle.java", "*.txt" }, loaded.getRequiredFiles());
		assertArrayEquals(new String[] { "README" }, loaded.getOptionalFiles());
		assertArrayEquals(new String[] { "*.class" }, loaded.getRejectedFiles());
		// getTests gives no promised order, so the loaded tests are keyed by runtime class; a size
		// of 3 proves each class came back once.
		Map byClass = new HashMap();
		TestObject[] tests = loaded.getTests();
		for (int i = 0; i < tests.length; i++) byClass.put(tests[i].getClass(), tests[i]);
		assertEquals(3, byClass.size());
		TestObject readPlain = (TestObject) byClass.get(TestObject.class);
		assertArrayEquals(plain.getCommands(), readPlain.getCommands());
		// The files on the loaded tests are compared by content, not by path.
		assertEquals("28.27", read(readPlain.getOutputFile()));
		assertEquals("class Main {}", read((File) readPlain.getDependantFileSet().iterator().next()));
		assertEquals("ok", read(((TestObject) byClass.get(RequiredTestObject.class)).getOutputFile()));
		assertEquals("secret", read(((TestObject) byClass.get(HiddenTestObject.class)).getOutputFile()));
		// The due date is kept in a duedate.fire file under activities/1 of the assignment's
		// folder.
		assertTrue(new File(AssignmentUtils.getPath(assignment), "activities/1/duedate.fire").isFile());
	}
}
