package com.quatedex.tryapp.common;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * A class (similar in purpose to a record or struct) to represent or store 
 * information on a course.
 */


public class CourseObj implements Serializable
{
	/**
	 * Constructor - takes several string arguments as well as a List
	 * of course sections needed to instantiate a course object.
	 * Sections of a course are specified as sequence of string objects.
	 * The course starts with an empty sequence of assignments.
	 *
	 * @param courseID
	 * @param courseName
	 * @param courseNumber
	 * @param courseSections
	 * @param courseTerm
	 */
	public CourseObj(String courseID, String courseName, String courseNumber, List courseSections, String courseTerm)
	{
		// Going through the setters means null arguments become empty strings or empty lists, so
		// the getters never return null.
		this.setCourseID(courseID);
		this.setCourseName(courseName);
		this.setCourseNumber(courseNumber);
		this.setCourseSections(courseSections);
		this.setCourseTerm(courseTerm);
		// Passing null makes setAssignments create the empty list, which is how every course
		// starts with no assignments.
		this.setAssignments(null);
	}


	public String getCourseID()
	{
	   return(this.strCourseID);
	}


	/**
	 * Set the course ID to the new one passed in.
	 * If the supplied course ID is null, the course ID is set to an empty string.
	 *
	 * @param courseID The new course ID.
	 */
	public void setCourseID(String courseID)
	{
		if (courseID != null)
		{
			this.strCourseID = courseID;
		}
		else
		{
			this.strCourseID = "";
		}
	}


	public String getCourseName()
	{
	   return(this.strCourseName);
	}


	/**
	 * Sets the course name to the new name supplied if it is not null.
	 * Otherwise, the course name is set to an empty string.
	 *
	 * @param courseName The string object containing the new course name.
	 */
	public void setCourseName(String courseName)
	{
		if (courseName != null)
		{
			this.strCourseName = courseName;
		}
		else
		{
			this.strCourseName = "";
		}
	}


	public String getCourseNumber()
	{
	   return(this.strCourseNumber);
	}


	/**
	 * Set the course number to the new course number
	 * supplied. If the new number is the null value, the course number is set
	 * to empty string. This ensure that a valid (possibly empty) string value
	 * is returned when getCourseNumber() is called.
	 *
	 * @param courseNumber The new course number which must eventually replace
	 * the old value.
	 */
	public void setCourseNumber(String courseNumber)
	{
		if (courseNumber != null)
		{
			this.strCourseNumber = courseNumber;
		}
		else
		{
			this.strCourseNumber = "";
		}
	}


	/**
	 * Returns the stored list itself, so changes made through it change this course.
	 */
	public List getCourseSections()
	{
	   return(this.strCourseSections);
	}


	/**
	 * Set the course sections to the supplied value if the parameter passed
	 * in is not null. Otherwise, an empty sequence of course sections is assigned
	 * to the course object.
	 *
	 * @param courseSections The sequence of course sections, each a string object.
	 */
	public void setCourseSections(List courseSections)
	{
		if (courseSections != null)
		{
			// The caller's list is kept rather than copied. Later changes by the caller show up
			// here, and addCourseSection() adds to that same list.
			this.strCourseSections = courseSections;
		}
		else
		{
			this.strCourseSections = new LinkedList();
		}
	}


	/**
	 * Add another section to an already existing course. The section is added to
	 * the end of the course sections list.
	 *
	 * @param courseSection The new course section being added to the course.
	 */
	public void addCourseSection(String courseSection)
	{
		// Null sections are ignored. Duplicates are not checked, so the same section can be added
		// twice.
		if (courseSection != null)
		{
			strCourseSections.add(courseSection);
		}
	}


	public String getCourseTerm()
	{
	   return(this.strCourseTerm);
	}


	/**
	 * Set the course term to the supplied value if the parameter passed
	 * in is not null. Otherwise, an empty string value is assigned
	 * to the course object.
	 *
	 * @param courseTerm The string object containing the course term.
	 */
	public void setCourseTerm(String courseTerm)
	{
		if (courseTerm != null)
		{
			this.strCourseTerm = courseTerm;
		}
		else
		{
			this.strCourseTerm = "";
		}
	}


	public List getAssignments()
	{
	   return(this.courseAssignments);
	}


	/**
	 * Set a sequence of assignments as the course assignments if the parameter passed
	 * in is not null. Otherwise, an empty sequence of course assignments is assigned
	 * to the course object.
	 *
	 * @param courseAssignments The sequence of course assignments.
	 */
	public void setAssignments(List courseAssignments)
	{
		if (courseAssignments != null)
		{
			// As with sections, the caller's list is shared rather than copied.
			this.courseAssignments = courseAssignments;
		}
		else
		{
			this.courseAssignments = new LinkedList();
		}
	}


	/**
	 * Adds a course assignment to an already existing course. The course assignment
	 * is added to the end of the existing ones.
	 *
	 * @param courseAssignment The course assignment being added to the course.
	 */
	public void addAssignment(AssignmentObj courseAssignment)
	{
		// Null assignments are ignored, and duplicates are not checked.
		if (courseAssignment != null)
		{
			this.courseAssignments.add(courseAssignment);
		}
	}


	/* The student just looks at assignments that have been made viewable to students.
	 *
	 * @return A subset of the assignments that are viewable by students.
	 */
	public List getStudentAssignments()
	{
		// A new list is built on each call, in course order, and is empty when no assignment is
		// viewable. Its entries are the course's own assignment objects.
		List returnValue = new LinkedList();

		ListIterator assignmentIterator = this.courseAssignments.listIterator();

		while (assignmentIterator.hasNext())
		{
			AssignmentObj currentAssignment = (AssignmentObj) assignmentIterator.next();

			if (currentAssignment.viewableByStudents())
			{
				returnValue.add(currentAssignment);
			}
		}

		return(returnValue);
	}


	/* Selects the assignments that have active activities.
	 *
	 * @return A subset of the assignments that have active activities.
	 */
	public List getOpenAssignments()
	{
		// This filters on the assignment's hasActiveActivities() flag, not on whether
		// getActiveActivities() is empty. An assignment whose activities are all inactive is still
		// returned while its flag is true.
		List returnValue = new LinkedList();

		ListIterator assignmentIterator = this.courseAssignments.listIterator();

		while (assignmentIterator.hasNext())
		{
			AssignmentObj currentAssignment = (AssignmentObj) assignmentIterator.next();

			if (currentAssignment.hasActiveActivities())
			{
				returnValue.add(currentAssignment);
			}
		}

		return(returnValue);
	}

	private String strCourseID;
	private String strCourseName;
	private String strCourseNumber;
	private List strCourseSections;
	private String strCourseTerm;
	private List courseAssignments;
}
