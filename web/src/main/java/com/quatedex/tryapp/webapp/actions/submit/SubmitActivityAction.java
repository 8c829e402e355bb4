package com.quatedex.tryapp.webapp.actions.submit;

import com.quatedex.tryapp.common.SubmissionObj;
import com.quatedex.tryapp.constants.TryConstants;
import com.quatedex.tryapp.sysinterface.SubmissionWorker;
import com.quatedex.tryapp.webapp.auth.WebAppUser;
import com.quatedex.tryapp.webapp.sessions.TrySession;
import com.quatedex.tryapp.webapp.submit.SubmitActivityBean;

import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Description of SubmitActivityAction - This will work with the SubmitActivityBean class to
 * perform the functionality of a basic submit.
 */

public class SubmitActivityAction extends Action
{
	// As usual, just an override of the execute method.
	public ActionForward execute(ActionMapping mapping, ActionForm form,
		HttpServletRequest request, HttpServletResponse response)
		throws Exception
	{
		// Our return value
		ActionForward returnValue = mapping.findForward("submitActivityFailed");

		// We'll need a string to hold our error messages.
		List strErrors = new LinkedList();

		// Obtain a web application user
		WebAppUser webAppUser = (WebAppUser)request.getSession().getAttribute(TryConstants.TRY_SESSION_USR_OBJ);
		if(webAppUser == null)
		{
			webAppUser = new WebAppUser();
			request.getSession().setAttribute(TryConstants.TRY_SESSION_USR_OBJ, webAppUser);
		}

		// Also obtain our session object
		TrySession trySession = (TrySession)request.getSession().getAttribute(TryConstants.TRY_SESSION_OBJ);
		if(trySession == null)
		{
			trySession = new TrySession(request.getSession(), webAppUser);
			request.getSession().setAttribute(TryConstants.TRY_SESSION_OBJ, trySession);
		}

		// Our form parameter is an instance of SubmitActivityBean.
		SubmitActivityBean submitActivityBean = (SubmitActivityBean)form;

		// Update any necessary information.
		if( (submitActivityBean.getUsername() == null) || (submitActivityBean.getUsername().length()
			<= 0) )
		{
			submitActivityBean.setUsername(webAppUser.getUsername());
		}

		// We wrap this whole operation in a try/catch block, just in case the TrySession object
		// gives us a fit.
		try
		{
			// The first thing we'll need to do is to find our SubmissionObj.  It should still be
			// sitting around in our session.
			SubmissionObj submissionObj = trySession.getSubmissionObj(submitActivityBean
				.getSubmissionID());

			// Once we have a reference, we can immediately send it to the SubmissionWorker to be
			// submitted.

			// So, first set all of the appropriate fields.
			submissionObj.setCourseID(submitActivityBean.getCourseID());
			submissionObj.setActivityID(submitActivityBean.getActivityID());
			submissionObj.setAssignmentID(submitActivityBean.getAssignmentID());

			// Then, the SubmissionWorker to actually submit the package.
			SubmissionWorker submissionWorker = SubmissionWorker.getInstance();
			submissionWorker.submitFiles(trySession.getUserCredentials(), submissionObj, null);

			// Now that we have submitted the files, we need to perform the "cleanup" for the
			// SubmissionObj on the session.
			trySession.filesSubmitted(submitActivityBean.getSubmissionID(), submitActivityBean
				.getActivityID());

			// Since we saw no errors, return the success forward.
			returnValue = mapping.findForward("submitActivitySuccess");
		}
		catch(Exception tryException)
		{
			// In the event of an exception (probably a TryException), we'll want to flip our
			// error object.
			strErrors.add(tryException.getMessage());
		}

		// Update our request with relevent information.
		request.setAttribute(TryConstants.TRY_ERRORS, strErrors);
		request.setAttribute(TryConstants.OLD_BEAN, submitActivityBean);

		// Don't forget to return.
		return returnValue;
	}
}
