/*
 * Checks whether a user is a student in a course by looking up the Student entity home through
 * JNDI once at construction, then calling its primary-key finder with the course ID and username,
 * where a successful find means membership.
 */
package com.quatedex.tryapp.ejb.session.utils;

import com.quatedex.tryapp.common.CourseObj;
import com.quatedex.tryapp.ejb.entity.interfaces.GraderHome;
import com.quatedex.tryapp.ejb.entity.interfaces.InstructorHome;
import com.quatedex.tryapp.ejb.entity.interfaces.StudentHome;
import com.quatedex.tryapp.ejb.entity.interfaces.UserRolePK;

import java.rmi.RemoteException;

import javax.ejb.FinderException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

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
		try
		{
			// On a naming failure the trace is printed and studentHome stays null.
			Object ref = new InitialContext().lookup("ejb/Student");
			studentHome = (StudentHome) PortableRemoteObject.narrow(ref, StudentHome.class);
		}
		catch (NamingException e)
		{
			e.printStackTrace();
		}
	}
	
	/** Is the student in the course
	* @param username
	* @param course
	* @return true if the student table lists the user in the course
	*/
	public boolean isAStudent( String username, CourseObj course )
	{
	    // Starts false so a RemoteException also yields false.
	    boolean rtVal = false;

	    try
	    {
	        // The found entity is discarded; only whether the finder throws matters.
	        studentHome.findByPrimaryKey(new UserRolePK(course.getCourseID(), username));
	        rtVal = true;
	    }
	    catch (FinderException e)
	    {
	        rtVal = false;
	    }
	    catch (RemoteException e)
	    {
	        e.printStackTrace();
	    }
				
		return rtVal;
	}
	

}
