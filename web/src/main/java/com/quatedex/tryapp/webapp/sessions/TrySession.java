/*
 * Keeps per-HTTP-session state for one user: credentials built on demand, a map from activity ID
 * to pending submission ID, and the SubmissionObj for each pending submission ID. Callers get a
 * submission ID for an activity and record uploaded files under it. The first upload creates the
 * SubmissionObj. They then call filesSubmitted to drop both entries, so the activity's next
 * request gets a new ID.
 */
package com.quatedex.tryapp.webapp.sessions;

import com.quatedex.tryapp.common.SubmissionObj;
import com.quatedex.tryapp.common.UserCredentials;
import com.quatedex.tryapp.webapp.auth.WebAppUser;
import com.quatedex.tryapp.webapp.core.UniqueIDGenerator;

import java.util.Hashtable;
import java.util.LinkedList;

import javax.servlet.http.HttpSession;

public class TrySession {
    HttpSession httpSession;
    private WebAppUser currentUser;
    private UserCredentials myUserCredentials;
    private Hashtable activityIDToSubmissionID;   //hashtable with key=activityID, value=submissionID
    private Hashtable currentSubmissions;  //hashtable with key=submissionID, value=submissionsObj
    
    public TrySession(HttpSession httpSession,
		      WebAppUser currentUser) {
	this.currentUser = currentUser;
	this.httpSession = httpSession;
	myUserCredentials = null;
	activityIDToSubmissionID = new Hashtable();
	currentSubmissions = new Hashtable();
    }

    /**
     * Uses the servlet session ID, not a generated one.
     */
    public String getUniqueID() {
	return httpSession.getId();
    }
    
    public WebAppUser getCurrentUser() {
	return currentUser;
    }

    public void setUserCredentials(UserCredentials userCredentials) {
	myUserCredentials = userCredentials;
    }
    
    /**
     * @return user credential for this user
     */
    public UserCredentials getUserCredentials() {
	// Built from the username and the user's single level only when setUserCredentials has not
	// supplied one; passing null there forces a rebuild here.
	if (myUserCredentials == null){
	    LinkedList usrLevels = new LinkedList();
	    usrLevels.add(currentUser.getUserLevel());
	    myUserCredentials = new UserCredentials(currentUser.getUsername(), usrLevels);
	}
	return myUserCredentials;
    }
		
    public String getSubmissionIDForActivityID(String strActivityID) {
	String returnValue = (String)activityIDToSubmissionID.get(strActivityID);
	// An unmapped activity gets a freshly generated ID stored for reuse, so repeated calls return
	// the same ID.
	if (returnValue == null) {
	    returnValue = UniqueIDGenerator.generateUniqueID();
	    activityIDToSubmissionID.put(strActivityID, returnValue);
	}
	return returnValue;
    }
    
    public void recordUploadedFile(String strSubmissionID,
				   String strCourseID,
				   String strActivityID,
				   String strAssignmentID,
				   String strFile) {
	SubmissionObj submissionObj = getSubmissionObj(strSubmissionID);
	// The first upload for an ID creates its SubmissionObj with the current username.
	if (submissionObj == null) {
	    submissionObj = new SubmissionObj(strSubmissionID, 
					      strCourseID,
					      currentUser.getUsername(),
					      strActivityID,
					      strAssignmentID);
	    currentSubmissions.put(strSubmissionID, submissionObj);
	}
	submissionObj.recordUploadedFile(strFile);
    }

    public SubmissionObj getSubmissionObj(String strSubmissionID) {
	return (SubmissionObj)currentSubmissions.get(strSubmissionID);
    }
    
    public void filesSubmitted(String strSubmissionID,
			       String strActivityID) {
	activityIDToSubmissionID.remove(strActivityID);
	currentSubmissions.remove(strSubmissionID);
    }
}
