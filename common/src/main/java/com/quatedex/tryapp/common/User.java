package com.quatedex.tryapp.common;

import java.io.Serializable;

/**
 * A user's role in one course: the username, the course and the access level (0 student,
 * 1 grader, 2 instructor).
 */
public class User implements Serializable
{
	public User(String username, String courseID, int level)
	{
		this.strUsername = username;
		this.strCourseID = courseID;
		this.level = level;
	}

	private String strUsername;
	private String strCourseID;
	private int level;
}
