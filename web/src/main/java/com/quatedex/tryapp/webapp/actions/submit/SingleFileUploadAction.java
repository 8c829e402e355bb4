package com.quatedex.tryapp.webapp.actions.submit;

import com.quatedex.tryapp.common.exceptions.TryException;
import com.quatedex.tryapp.constants.TryConstants;
import com.quatedex.tryapp.webapp.auth.WebAppUser;
import com.quatedex.tryapp.webapp.sessions.TrySession;
import com.quatedex.tryapp.webapp.submit.SingleFileUploadBean;
import com.quatedex.tryapp.webapp.submit.SubmissionFileWriter;

import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SingleFileUploadAction extends Action {
    
    public SingleFileUploadAction(){
    }
    
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
    throws Exception {
        
        ActionForward returnValue = mapping.findForward("singleFileUploadActionFailed");
        List strErrors = new LinkedList();
        WebAppUser webAppUser = (WebAppUser)request.getSession().getAttribute(TryConstants.TRY_SESSION_USR_OBJ);
        if (webAppUser == null){
            webAppUser = new WebAppUser();
            request.getSession().setAttribute(TryConstants.TRY_SESSION_USR_OBJ,webAppUser);
        }//end if
        
        TrySession trySession = (TrySession)request.getSession().getAttribute(TryConstants.TRY_SESSION_OBJ);
        if (trySession == null){
            trySession = new TrySession(request.getSession(), webAppUser);
            request.getSession().setAttribute(TryConstants.TRY_SESSION_OBJ,trySession);
        }//end if        
        SingleFileUploadBean singleFileUploadBean = (SingleFileUploadBean)form;
        singleFileUploadBean.setUsername(webAppUser.getUsername());
        try {
            //write out the bean to disk, then record the filename in the session under submissionID, courseID, activityID, assignmentID
            SubmissionFileWriter submissionFileWriter = new SubmissionFileWriter();
            String strTargetFile = submissionFileWriter.writeSubmissionFile(
                                            trySession.getUniqueID(), 
                                            singleFileUploadBean.getUsername(), 
                                            singleFileUploadBean);            
            if (strTargetFile != null){
                //the 4 parameters contained inside the user's session object will be used as
                //a data structure set up to hold all the abritrary uploaded files.  They key is
                //the folder where the file will be stored -- this should be unique.
                trySession.recordUploadedFile(
                                singleFileUploadBean.getSubmissionID(), 
                                singleFileUploadBean.getCourseID(),
                                singleFileUploadBean.getActivityID(),
                                singleFileUploadBean.getAssignmentID(),
                                strTargetFile);                
            }//end if
            returnValue = mapping.findForward("singleFileUploadActionSuccess");
        } catch(TryException tryException){
            strErrors.add(tryException.getMessage());
        }//end try-catch
        //put any errors into the request for the jsp to retrieve the error message from
        request.setAttribute(TryConstants.TRY_ERRORS, strErrors);
        request.setAttribute(TryConstants.OLD_BEAN, singleFileUploadBean);
        return returnValue;
    }//end of method execute
}//end of class SingleFileUploadAction
