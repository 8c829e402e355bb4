package com.quatedex.tryapp.sysinterface;

import com.quatedex.tryapp.common.ProcessMonitor;
import com.quatedex.tryapp.common.SubmissionObj;
import com.quatedex.tryapp.common.UserCredentials;
import com.quatedex.tryapp.common.exceptions.TryException;
import com.quatedex.tryapp.ejb.session.interfaces.Submit;
import com.quatedex.tryapp.ejb.session.interfaces.SubmitHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * This will be the main class that should handle the interface for the WebApplication to the
 * "Standalone" application part of the Try Package.
 * Not Really a Singleton, but only to be used locally, never remotely.
 */

public class SubmissionWorker
{
	// Private instance prevents derived classes and/or clients from instantiating this class
	// in a non-approved manner.
	private SubmissionWorker() { init(); }
	
	// "Static Factory"; returns a new instance on each call.
	public static synchronized SubmissionWorker getInstance()
	{
		return new SubmissionWorker();
	}
	
	/**
	 * Submits files to the Submit EJB for processing
	 * 
	 * @param userCredentials the UserCredentials of the system user submitting
	 * @param submission the SubmissionObj to be evaluated
	 * 
	 * @exception TryException Probably just an internal/communication error
	 */
	public void submitFiles(UserCredentials userCredentials,
		SubmissionObj submission, ProcessMonitor processMonitor)
		throws TryException
	{
		try
		{
			
			Submit submitter = submitHome.create();
			// Interface method
            submitter.submit(submission);
			submitter.remove();
            
        }
        catch(RemoteException e)
        {
            init();
			throw new TryException("Lost Connection With Remote Beans", e);
        }
        catch(CreateException e)
        {
            throw new TryException("Could not Create a handle to remote object", e);
        }
        catch (RemoveException e)
        {
	        throw new TryException("Could not properly remove handle to remote object.");
        }
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////
	/////////////////////////////// LOCAL PART UNDER THIS LINE ////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////

	private SubmitHome submitHome;

	public void referenceRemoved()
	{
	}

	/**
	 * Initializes all EJB Objects
	 */
	private void init()
	{
		try
		{
			// Find the Submit EJB home through a JNDI lookup.
			Context ctx = new InitialContext();

			// Submit EJB client:
			Object submitRef = ctx.lookup("ejb/Submit");
			submitHome = (SubmitHome)PortableRemoteObject.narrow(submitRef, SubmitHome.class);
			
			ctx.close();
		}
		catch (NamingException e)
		{
			throw new IllegalStateException("Could not find the Submit EJB", e);
		}

	}
}
