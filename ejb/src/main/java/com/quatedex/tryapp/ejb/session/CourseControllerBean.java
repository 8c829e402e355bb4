/*
 * Session bean that gathers course data for students, instructors and graders and creates new
 * courses. init looks up five entity and session homes through JNDI and keeps them in fields,
 * running at ejbCreate and again at ejbActivate; each role method also re-runs it after a
 * RemoteException before rethrowing. The role methods turn their finder results into course IDs
 * and hand them to constructCourses, which loads each course and attaches its assignments through
 * a short-lived AssignmentFinder.
 */
package com.quatedex.tryapp.ejb.session;

import com.quatedex.tryapp.common.ActivityObj;
import com.quatedex.tryapp.common.AssignmentObj;
import com.quatedex.tryapp.common.CourseObj;
import com.quatedex.tryapp.common.UserCredentials;
import com.quatedex.tryapp.common.exceptions.ExceptionHandler;
import com.quatedex.tryapp.ejb.entity.interfaces.AssignmentFS;
import com.quatedex.tryapp.ejb.entity.interfaces.AssignmentFSHome;
import com.quatedex.tryapp.ejb.entity.interfaces.Course;
import com.quatedex.tryapp.ejb.entity.interfaces.CourseFS;
import com.quatedex.tryapp.ejb.entity.interfaces.CourseFSHome;
import com.quatedex.tryapp.ejb.entity.interfaces.CourseHome;
import com.quatedex.tryapp.ejb.entity.interfaces.CourseKey;
import com.quatedex.tryapp.ejb.entity.interfaces.CoursePK;
import com.quatedex.tryapp.ejb.entity.interfaces.Grader;
import com.quatedex.tryapp.ejb.entity.interfaces.GraderHome;
import com.quatedex.tryapp.ejb.entity.interfaces.Instructor;
import com.quatedex.tryapp.ejb.entity.interfaces.InstructorHome;
import com.quatedex.tryapp.ejb.entity.interfaces.SubmissionRoster;
import com.quatedex.tryapp.ejb.entity.interfaces.SubmissionRosterHome;
import com.quatedex.tryapp.ejb.entity.interfaces.UserRolePK;
import com.quatedex.tryapp.ejb.session.interfaces.AssignmentFinder;
import com.quatedex.tryapp.ejb.session.interfaces.AssignmentFinderHome;
import com.quatedex.tryapp.support.TryFileSystem;

import java.io.File;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * <code>CourseControllerBean</code> provides methods for accessing
 * Courses, and common Entity Beans related to Courses in Try.
 * 
 */
public class CourseControllerBean
	implements SessionBean {

	/**
	 * These five homes are null until init has run, so every public method depends on ejbCreate or
	 * ejbActivate having completed.
	 */
	private InstructorHome ih;
	private GraderHome gh;
	private CourseHome ch;
	private SubmissionRosterHome sh;
	private AssignmentFinderHome fh;

	public void setSessionContext(SessionContext ctx)
		throws EJBException, RemoteException {
	}

	public void ejbRemove()
		throws EJBException, RemoteException {
	}

	public void ejbActivate()
		throws EJBException, RemoteException {
		// Re-running init replaces all five homes with fresh lookups; it throws EJBException if
		// any lookup fails.
		init();
	}

	public void ejbPassivate()
		throws EJBException, RemoteException {
	}

	// Public Methods
	/**
	 * Determines a student's enrolled Courses.
	 * @param uc UserCredentials object for student
	 * @return List of Courses
	 */
	public List getStudentCourses(UserCredentials uc) throws RemoteException {
		List list = new ArrayList();
		Collection collection = null;
		Iterator iter = null;
		SubmissionRoster roster = null;

		try {
			// This EJBException is not caught by the handlers below, so a null username reaches
			// the caller as a system exception.
			if (uc == null || uc.getUsername() == null) {
				throw new EJBException("UC IS NULL");
			}
			collection = sh.findCoursesByStudent(uc.getUsername());
			iter = collection.iterator();
			while (iter.hasNext()) {
				roster = (SubmissionRoster) iter.next();
				String courseID = roster.getItemKey().getCourseID();
				// Repeated course IDs are dropped, keeping first-seen order: rosters for C1, C1,
				// C2 give ids [C1, C2].
				if (!list.contains(courseID))
					list.add(courseID);
			}
			String[] ids = new String[list.size()];
			list.toArray(ids);
			list = constructCourses(ids);
		} catch (FinderException fe) {
			// A FinderException gives an empty list after printing a marker to standard output.
			System.out.println("FINDER EXCEPTION");
			list = new ArrayList();
			return list;
		} catch (RemoteException re) {
			// The homes are looked up again before the original RemoteException is rethrown, so
			// the next call uses fresh references.
			ejbActivate();
			throw re;
		}
		return list;
	}

	/**
	 * Creates a test course with a single assignment.
	 */
	private void newCourse() {
		try {
			Context ctx = new InitialContext();
			Object ref = ctx.lookup("ejb/CourseFS");
			CourseFSHome home =
				(CourseFSHome) PortableRemoteObject.narrow(ref, CourseFSHome.class);
			ref = ctx.lookup("ejb/AssignmentFS");
			AssignmentFSHome ah =
				(AssignmentFSHome) PortableRemoteObject.narrow(ref, AssignmentFSHome.class);
			String coursenum = "4003252";
			CourseFS fs = home.create("20043", coursenum, "TestCourse");
			CourseKey key = fs.getKey();
			AssignmentFS assignment = ah.create(key, "Strings and Things", "1");
			assignment.getKey();

		} catch (NamingException fe) {
			fe.printStackTrace();
		} catch (RemoteException re) {
			re.printStackTrace();
		} catch (CreateException ce) {
			ce.printStackTrace();
		}
	}


	/**
	 * Determines an Instructor's assigned Courses.
	 * @param uc UserCredentials object for Instructor
	 * @return List of Courses
	 */
	public List getProfessorCourses(UserCredentials uc)
		throws RemoteException {
		List list = null;
		try {

			// Copying into an ArrayList allows indexed access; each element is an Instructor whose
			// key's courseID field is read.
			list = new ArrayList(ih.findCourses(uc.getUsername()));
			String[] courses = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				courses[i] = ((Instructor) list.get(i)).getItemKey().courseID;
			}
			// courses[i] lines up with list.get(i), so the array holds one course ID per
			// instructor record, duplicates included.
			list = constructCourses(courses);

		} catch (FinderException fe) {
			list = new ArrayList();
			return list;
		} catch (RemoteException re) {
			ejbActivate();
			throw re;
		}
		return list;
	}

	/**
	 * Determines a Grader's assigned Courses.
	 * @param uc UserCredentials object for Grader
	 * @return List of Courses
	 */
	public List getGraderCourses(UserCredentials uc)
		throws RemoteException {
		List list = null;

		try {
			list = new ArrayList(gh.findCourses(uc.getUsername()));
			String[] courses = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				// Here the course ID comes from the Grader's primary key cast to UserRolePK,
				// rather than from an item key.
				courses[i] = ((UserRolePK) ((Grader) list.get(i)).getPrimaryKey()).courseID;
			}
			list = constructCourses(courses);
		} catch (FinderException fe) {
			list = new ArrayList();
			return list;
		} catch (RemoteException re) {
			ejbActivate();
			throw re;
		}
		return list;
	}

	/**
	 * Adds a course to the database.
	 * @param course The CourseObj to add
	 *@return boolean true if successful
	 */
	public boolean addCourse(CourseObj course) {
		try {
			// The path ends with a separator, so with an assignment directory /srv/try, course C1,
			// assignment A1 and activity X the loop creates /srv/try/C1/A1/X on a Unix-style file
			// system.
			String pathToFiles = TryFileSystem.getAssignmentDirectory()
				+ File.separator
				+ course.getCourseID()
				+ File.separator;
			Iterator aIterator = course.getAssignments().iterator();
			while (aIterator.hasNext()) {
				AssignmentObj ao = (AssignmentObj) aIterator.next();
				Iterator acIterator = ao.getActivities().iterator();
				while (acIterator.hasNext()) {
					ActivityObj aco = (ActivityObj) acIterator.next();
					File file =
						new File(
							pathToFiles
								+ ao.getAssignmentName()
								+ File.separator
								+ aco.getActivityName());
					// mkdirs also creates missing parents; it returns false when the directory
					// already exists, and that result is not used.
					file.mkdirs();
				}
			}
			// The course row is created only after all directories are made, so a create failure
			// leaves the directories in place.
			ch.create(course);
		} catch (Exception e) {
			// Any exception, including a null course or missing assignment list, ends in false
			// with no logging.
			return false;
		}
		return true;
	}

	//Private methods
	private List constructCourses(String[] courseIDs) {
		// Each course ID is handled on its own: a failure is logged and that ID is skipped, so the
		// returned list can be shorter than the array.
		int size = courseIDs.length;
		int i = 0;
		List rtVal = new ArrayList();
		CourseObj crs = null;
		AssignmentFinder finder;
		Course course;
		for (i = 0; i < size; i++) {
			try {
				course = ch.findByPrimaryKey(new CoursePK(courseIDs[i]));
				crs = course.getCourse();
				// A fresh AssignmentFinder session is created and removed for every course ID.
				finder = fh.create();
				AssignmentObj[] assigns =
					finder.getAssociatedAssignments(courseIDs[i]);
				finder.remove();
				for (int k = 0; k < assigns.length; k++) {
					// Assignments are appended to the CourseObj returned by getCourse, in the
					// order the finder gives them.
					crs.addAssignment(assigns[k]);
				}
				rtVal.add(crs);
			} catch (RemoteException e) {
				ExceptionHandler.logException(e, this);
			} catch (CreateException e) {
				ExceptionHandler.logException(e, this);
			} catch (RemoveException e) {
				ExceptionHandler.logException(e, this);
			} catch (FinderException e) {
				ExceptionHandler.logException(e, this);
			}
		}
		return rtVal;

	}

	private void init() {
		try {
			InitialContext context = new InitialContext();

			// The first failing lookup or cast skips the remaining ones, so later homes keep their
			// earlier values or stay null, and the error is printed and rethrown as EJBException.
			Object ref = context.lookup("ejb/SubmissionRoster");
			// This will cause ClassCastException to be thrown if the type
			// cannot be narrowed.
			sh =
				(SubmissionRosterHome) PortableRemoteObject.narrow(
					ref,
					SubmissionRosterHome.class);

			ref = context.lookup("ejb/Instructor");
			// This will cause ClassCastException to be thrown if the type
			// cannot be narrowed.
			ih =
				(InstructorHome) PortableRemoteObject.narrow(
					ref,
					InstructorHome.class);

			ref = context.lookup("ejb/Grader");
			// This will cause ClassCastException to be thrown if the type
			// cannot be narrowed.
			gh = (GraderHome) PortableRemoteObject.narrow(ref, GraderHome.class);

			ref = context.lookup("ejb/Course");
			// This will cause ClassCastException to be thrown if the type
			// cannot be narrowed.
			ch = (CourseHome) PortableRemoteObject.narrow(ref, CourseHome.class);

			ref = context.lookup("ejb/AssignmentFinder");
			// This will cause ClassCastException to be thrown if the type
			// cannot be narrowed.
			fh =
				(AssignmentFinderHome) PortableRemoteObject.narrow(
					ref,
					AssignmentFinderHome.class);
		} catch (Exception e) {
			e.printStackTrace();
			throw new EJBException("ERROR: Instantiating CourseControllerBean", e);
		}
	}

	/**
	 * Lookups are done once at creation so the public methods can use the homes directly.
	 */
	public void ejbCreate() throws CreateException {
		init();
	}
}
