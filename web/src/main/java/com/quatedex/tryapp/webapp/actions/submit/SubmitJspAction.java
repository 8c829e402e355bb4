package com.quatedex.tryapp.webapp.actions.submit;

import com.quatedex.tryapp.constants.TryConstants;
import com.quatedex.tryapp.webapp.auth.WebAppUser;
import com.quatedex.tryapp.webapp.sessions.TrySession;
import com.quatedex.tryapp.webapp.submit.SubmitJspBean;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Description of SubmitJspAction - This action will simply do basic validation on the
 * parameters passed in by the submission/login JSP page.
 */

public class SubmitJspAction extends Action
{
	/**
	 * Override of <code>Action.execute()</code>.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
		HttpServletRequest request, HttpServletResponse response)
		throws Exception
	{
		// Our return value will be extra initialized before the return.
		ActionForward returnValue = mapping.findForward("submitJspActionFailed");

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

		// Check that we have the necessary information to work with the bean
		SubmitJspBean submitJspBean = (SubmitJspBean)form;
		if( (submitJspBean.getCourseID() != null)
			&& (submitJspBean.getActivityID() != null)
			&& (submitJspBean.getAssignmentID() != null) )
		{
			// This means that we do have all the necessary information, so we can go to the
			// success page.
			returnValue = mapping.findForward("submitJspActionSuccess");

			// We have to set the request as well.
			request.setAttribute("INFO_BEAN", submitJspBean);
		}

		// otherwise, we'll just return our failed forward set as the default.
		return returnValue;
	}
}
