package com.quatedex.tryapp.webapp.actions.submit;

import com.quatedex.tryapp.common.SubmissionObj;
import com.quatedex.tryapp.constants.TryConstants;
import com.quatedex.tryapp.webapp.auth.WebAppUser;
import com.quatedex.tryapp.webapp.core.TryProperties;
import com.quatedex.tryapp.webapp.sessions.TrySession;
import com.quatedex.tryapp.webapp.submit.SingleFileRemoveBean;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action that removes a single uploaded file from a pending submission.
 */

public class SingleFileRemoveAction extends Action
{
	/**
	 * Override of <code>Action.execute()</code>.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
		HttpServletRequest request, HttpServletResponse response)
		throws Exception
	{
		// Our return value will be extra initialized before the return.
		ActionForward returnValue = mapping.findForward("singleFileRemoveActionFailed");
		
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
		
		// Our form parameter is an instance of SingleFileRemoveBean
		SingleFileRemoveBean singleFileRemoveBean = (SingleFileRemoveBean)form;
		
		// Update any necessary information - this would include such stuff as who the user is
		if( (singleFileRemoveBean.getUsername() == null)
			|| (singleFileRemoveBean.getUsername().length() <= 0) )
		{
			singleFileRemoveBean.setUsername(webAppUser.getUsername());
		}

		// The path to the file we want to remove will be:
		// <SUBMISSION-FILE-FOLDER>/<UNIQUE-ID>/<USERNAME>/<SUBMISSION-ID>/<SUBMISSION-FILE>
		String strTargetFolder = TryProperties.getSubmissionFileFolder()+File.separator
			+trySession.getUniqueID()+File.separator
			+singleFileRemoveBean.getUsername()+File.separator
				+singleFileRemoveBean.getSubmissionID();
		String strTargetFile = strTargetFolder+File.separator
			+singleFileRemoveBean.getSubmissionFile();
		
		// Try our best to remove the file.
		File rFile = new File(strTargetFile);
		// Only delete files that really lie inside this session's part of the submission file
		// folder.
		File sessionFolder = new File(TryProperties.getSubmissionFileFolder()
			+File.separator+trySession.getUniqueID());
		boolean insideFolder = rFile.getCanonicalPath()
			.startsWith(sessionFolder.getCanonicalPath()+File.separator);
		// Need the result of the delete to enable us to remove the entry from the submission
		// object.
		boolean fileDeleted = insideFolder && rFile.delete();
		if(fileDeleted)
		{
			// First, find our SubmissionObj:
			SubmissionObj submissionObj = trySession.getSubmissionObj(singleFileRemoveBean
				.getSubmissionID());
			
			// Object returned is a reference to the actual object, no need to replace into
			// session or anything like that.
			submissionObj.removeUploadedFile(strTargetFile);
			
			// Also, if we have successfully deleted a file, we'll return a Success status.
			returnValue = mapping.findForward("singleFileRemoveActionSuccess");
		}
		else
		{
			// If we have an error, we will produce an error message to be placed into the
			// request.
			strErrors.add("Could not delete file.");
		}
		
		// Modify our request to reflect any and all changes.
		request.setAttribute(TryConstants.TRY_ERRORS, strErrors);
		request.setAttribute(TryConstants.OLD_BEAN, singleFileRemoveBean);
		
		// Our return value has been modified.
		return returnValue;
	}
}
