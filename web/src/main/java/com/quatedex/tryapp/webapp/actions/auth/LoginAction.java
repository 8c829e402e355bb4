/*
 * Handles a login form submission. It makes sure the HTTP session holds a WebAppUser and a
 * TrySession, checks the submitted credentials through UserAuthenticator, and picks the forward
 * from the user's role. The WebAppUser is stored in the session and also passed to the
 * authenticator, which updates its status. The role checks then read that updated state. Error
 * messages go into a list that is placed on the request for the JSP.
 */
package com.quatedex.tryapp.webapp.actions.auth;

import com.quatedex.tryapp.common.UserCredentials;
import com.quatedex.tryapp.common.exceptions.UserAuthenticatorException;
import com.quatedex.tryapp.constants.TryConstants;
import com.quatedex.tryapp.sysinterface.UserAuthenticator;
import com.quatedex.tryapp.webapp.auth.LoginBean;
import com.quatedex.tryapp.webapp.auth.WebAppUser;
import com.quatedex.tryapp.webapp.sessions.TrySession;

import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class LoginAction extends Action {
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)  
    throws Exception {
        
        // Stays the result when authentication fails, and also when the user matches none of the
        // four roles even though the credentials are stored.
        ActionForward returnValue = mapping.findForward("loginFailed");
        List strErrors = new LinkedList();
        WebAppUser webAppUser = (WebAppUser)request.getSession().getAttribute(TryConstants.TRY_SESSION_USR_OBJ);
        // Created only when the session has none, so later requests reuse the same object.
        if (webAppUser == null){
            webAppUser = new WebAppUser();
            request.getSession().setAttribute(TryConstants.TRY_SESSION_USR_OBJ,webAppUser);
        }//end if
        
        TrySession trySession = (TrySession)request.getSession().getAttribute(TryConstants.TRY_SESSION_OBJ);
        if (trySession == null){
            trySession = new TrySession(request.getSession(), webAppUser);
            request.getSession().setAttribute(TryConstants.TRY_SESSION_OBJ,trySession);
        }//end if        
        LoginBean loginBean = (LoginBean)form;
        // Only UserAuthenticatorException is caught; a TryException from the authenticator leaves
        // execute, and then no error list is set on the request.
        try {                       
            UserAuthenticator usrAuth = new UserAuthenticator();
            UserCredentials usrCred=usrAuth.login(loginBean.getTryUsername(),loginBean.getTryPassword(),webAppUser);
            // Roles are checked in this order, so a user who is both admin and professor goes to
            // adminHome.
            if (webAppUser.isAdmin()){
                returnValue = mapping.findForward("adminHome");
            } else if (webAppUser.isProfessor()){
                returnValue = mapping.findForward("profHome");
            } else if (webAppUser.isGrader()){
                returnValue = mapping.findForward("graderHome");
            } else if (webAppUser.isStudent()){
                returnValue = mapping.findForward("studentHome");
            }//end if
            //store the UserCredentials in the trySession so that the view actions can access it.
            trySession.setUserCredentials(usrCred);
        } catch(UserAuthenticatorException e){
            // Resets the session's user, since login may already have changed its status before
            // failing.
            webAppUser.logout();
            strErrors.add("Invalid username and/or password.");
        }//end try-catch
        
        //put any errors into the request for the jsp to retrieve the error message from
        request.setAttribute(TryConstants.TRY_ERRORS, strErrors);        
        // On success the error list is empty but is still set on the request.
        return returnValue;
    }//end of method execute
}//end of class LoginAction
