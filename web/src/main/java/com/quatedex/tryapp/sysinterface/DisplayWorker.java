package com.quatedex.tryapp.sysinterface;

import com.quatedex.tryapp.common.ActivityObj;
import com.quatedex.tryapp.common.AssignmentObj;
import com.quatedex.tryapp.common.CourseObj;
import com.quatedex.tryapp.common.UserCredentials;
import com.quatedex.tryapp.common.exceptions.AccessDeniedException;
import com.quatedex.tryapp.common.exceptions.TryException;
import com.quatedex.tryapp.ejb.session.interfaces.CourseController;
import com.quatedex.tryapp.ejb.session.interfaces.CourseControllerHome;
import com.quatedex.tryapp.ejb.session.interfaces.ProcessMonitor;
import com.quatedex.tryapp.ejb.session.interfaces.ProcessMonitorHome;

import fireTester.messages.TestUnitResults;
import fireTester.messages.TesterException;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * DisplayWorker is a Java class to retrieve information to be displayed to the user. This includes
 * Course assignments and activities as well as results from previous submissions in the 
 * CourseController and ProcessMonitorEJBs.
 */

public class DisplayWorker
{
	/**
	 * Creates a new DisplayWorker and calls init
	 * 
	 * @see DisplayWorker#init()
	 */
	public DisplayWorker()
	{
		init();
	}
	
	/**
	 * Gets a CourseObj array with the perspective of a grader for a given user
	 * 
	 * @param creds The UserCredentials of the user
	 * @return A CourseObj array with the perspective of a grader for a given user
	 * @exception AccessDeniedException If the given user does not have access to these courses, or
	 * 		they cannot be read
	 */
	public CourseObj[] getGraderPerspective(UserCredentials creds) throws AccessDeniedException
	{
		CourseObj[] rtVal=null;
		Collection temp=null;

		CourseController ejbRemote=null;

		try
		{
			ejbRemote=courseControllerHome.create();
			temp=ejbRemote.getGraderCourses(creds);
			if (temp.size()>0)
			{
				rtVal=new CourseObj[temp.size()];
				temp.toArray(rtVal);
			}
		}
		catch (RemoteException e) { throw new AccessDeniedException("Could not read the courses.", e); }
		catch (CreateException e) { throw new AccessDeniedException("Could not read the courses.", e); }
		finally
		{
			try { if (ejbRemote!=null) ejbRemote.remove(); }
			catch (RemoteException e) { e.printStackTrace(); }
			catch (RemoveException e) { e.printStackTrace(); }
		}

		return rtVal;
	}
	/**
	 * Gets a CourseObj array with the perspective of an instructor for a given user
	 * 
	 * @param creds The UserCredentials of the user
	 * @return A CourseObj array with the perspective of an instructor for a given user
	 * @exception AccessDeniedException If the given user does not have access to these courses, or
	 * 		they cannot be read
	 */
	public CourseObj[] getInstructorPerspective(UserCredentials creds) throws
		AccessDeniedException
	{
		CourseObj[] rtVal=null;
		Collection temp=null;

		CourseController ejbRemote=null;

		try
		{
			ejbRemote=courseControllerHome.create();
			temp=ejbRemote.getProfessorCourses(creds);
			if (temp.size()>0)
			{
				rtVal=new CourseObj[temp.size()];
				temp.toArray(rtVal);
			}
		}
		catch (RemoteException e) { throw new AccessDeniedException("Could not read the courses.", e); }
		catch (CreateException e) { throw new AccessDeniedException("Could not read the courses.", e); }
		finally
		{
			try { if (ejbRemote!=null) ejbRemote.remove(); }
			catch (RemoteException e) { e.printStackTrace(); }
			catch (RemoveException e) { e.printStackTrace(); }
		}

		return rtVal;
	}
	/**
	 * Gets the CourseObj array from CourseController from the student perspective
	 * 
	 * @param creds The UserCredentials of the student in question
	 * @return The CourseObj array from CourseController from the student perspective
	 * @exception TryException If the student is not enrolled in any classes for which assignments
	 * 		are scheduled to be active.
	 * @see CourseController#getStudentCourses(UserCredentials)
	 */
	public CourseObj[] getStudentPerspective(UserCredentials creds) throws TryException
	{
		CourseObj[] returnValue=null;
		Collection people=null;

		try
		{
			CourseController ejbRemote=courseControllerHome.create();
			
			people=ejbRemote.getStudentCourses(creds);
			if (people.size()>0)
			{
				returnValue=new CourseObj[people.size()];
				people.toArray(returnValue);
			}
			ejbRemote.remove();

			if (returnValue==null) throw new TryException();
		}
		catch(RemoteException e) { e.printStackTrace(); init(); }
		catch(CreateException e) { e.printStackTrace(); init(); }
		catch (RemoveException e) { e.printStackTrace(); }

		// DEBUGGING CODE
		for(int i=0; returnValue!=null && i<returnValue.length; i++)
		{
			System.out.println("COURSE#"+(i+1)+returnValue[i]);
		}

		return returnValue;
	}
	
	/**
	 * Returns the ActivityObj from an activity ID.
	 * 
	 * @param usrCred a UserCredentials object identifying the user in question.
	 * @param strActivityID a String activity identifier for the activity in question.
	 * @return an ActivityObj with the specified ID, or null.
	 * @see ActivityObj
	 * @see UserCredentials
	 */
	public ActivityObj getStudentActivity(UserCredentials usrCred,
		String strActivityID)
	{
		ActivityObj returnValue=null;

		usrCred.getUsername();
		try
		{
			ActivityObj swap=null;
			CourseObj courseObj=null;
			CourseController course=courseControllerHome.create();
			List assigns=null;
			List acts=null;
			Iterator iter=null;
			Iterator iter2=null;
			Iterator iter3=null;

			// Get all of the client's courses.
			List crs=course.getStudentCourses(usrCred);
			course.remove();

			// Cycle through them to find the appropriate activity object
			// from the appropriate assignment from the appropriate
			// course.
			iter=crs.iterator();
			while(iter.hasNext()&&(returnValue==null))
			{
				courseObj=(CourseObj)iter.next();
				assigns=courseObj.getAssignments();
				iter2=assigns.iterator();
				while(iter2.hasNext()&&(returnValue==null))
				{
					acts=((AssignmentObj)iter2.next()).getActivities();
					iter3=acts.iterator();
					while(iter3.hasNext()&&(returnValue==null))
					{
						if( (swap=(ActivityObj)iter3.next())
								.getActivityID().equals(strActivityID) )
							returnValue=swap;
					}
				}
			}
		}
		catch(RemoteException e) { e.printStackTrace(); init(); }
		catch(CreateException e) { e.printStackTrace(); }
		catch (RemoveException e) { e.printStackTrace(); }

		return returnValue;
	}
	
	/**
	 * Gets the test results for a submission from ProcessMonitor
	 * 
	 * @param subID A String representation of this submission (activity) identifier
	 * @return The test results for the submission, or null on a remote error.
	 * @exception TesterException If unable to successfully retrieve results.
	 * @see ProcessMonitor#getResults(String)
	 */
	public TestUnitResults[] getResults(String subID) throws TesterException
	{
		TestUnitResults[] rtVal=null;

		try
		{
			ProcessMonitor process=processHome.create();
			rtVal=process.getResults(subID);

			process.remove();
		}
		catch (RemoteException e) { e.printStackTrace(); }
		catch (CreateException e) { e.printStackTrace(); }
		catch (RemoveException e) { e.printStackTrace(); }

		return rtVal;
	}

	/** Instance Variables for just Our EJB objects */
	private CourseControllerHome courseControllerHome;
	private ProcessMonitorHome processHome;

	/**
	 * Initlializes the homes of our remote objects through the <code>
	 * InitialContext.lookup</code> method.
	 * @see InitialContext#lookup(Name)
	 */
	private void init()
	{
		try
		{
			Context ctx = new InitialContext();

			// CourseController EJB client:
			Object lookup = ctx.lookup("ejb/CourseController");
			courseControllerHome = (CourseControllerHome)PortableRemoteObject.narrow(lookup, CourseControllerHome.class);

			// ProcessMonitor EJB client:
			lookup = ctx.lookup("ejb/ProcessMonitor");
			processHome = (ProcessMonitorHome)PortableRemoteObject.narrow(lookup, ProcessMonitorHome.class);
			ctx.close();
		}
		catch (NamingException e)
		{
			throw new IllegalStateException("Could not find the EJB homes", e);
		}
	}

}
