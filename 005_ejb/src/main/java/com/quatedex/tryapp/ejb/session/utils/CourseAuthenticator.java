package com.quatedex.tryapp.ejb.session.utils;

import com.quatedex.tryapp.common.CourseObj;
import com.quatedex.tryapp.ejb.entity.interfaces.GraderHome;
import com.quatedex.tryapp.ejb.entity.interfaces.InstructorHome;
import com.quatedex.tryapp.ejb.entity.interfaces.StudentHome;

/**
* Authentication Utility
*/
public class CourseAuthenticator
{
	private StudentHome studentHome;
	private GraderHome graderHome;
	private InstructorHome instructorHome;

	public CourseAuthenticator()
	{
	}
	
	/** Is the student in the course
	* @param username
	* @param course
	* @return always false; the membership check is not implemented
	*/
	public boolean isAStudent( String username, CourseObj course )
	{

	    // Neither argument is read, so a null username or course never throws and still yields
	    // false.
	    boolean rtVal = false;
				
		return rtVal;
	}
	

}
