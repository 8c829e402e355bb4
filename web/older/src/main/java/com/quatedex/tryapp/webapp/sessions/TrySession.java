/*
 * Holds per-login state for one HTTP session: the WebAppUser, credentials that stay null until
 * setUserCredentials is called, and a table of in-progress submissions keyed by submission ID.
 * recordUploadedFile creates a SubmissionObj on the first use of an ID, owned by the current
 * user's username, and adds each file to it. getSubmissionObj returns null for an ID not yet
 * recorded.
 */
package com.quatedex.tryapp.webapp.sessions;

import com.quatedex.tryapp.common.SubmissionObj;
import com.quatedex.tryapp.common.UserCredentials;
import com.quatedex.tryapp.webapp.auth.WebAppUser;

import java.util.Hashtable;

import javax.servlet.http.HttpSession;

public class TrySession
{
	HttpSession httpSession;
	
	private WebAppUser currentUser;						// security info
	private UserCredentials myUserCredentials; 		// session credentials
	private Hashtable currentSubmissions;			// submission(s) in progress
	
	public TrySession(HttpSession httpSession, WebAppUser currentUser)
	{
		this.currentUser = currentUser;
		this.httpSession = httpSession;
		
		this.myUserCredentials = null;
		this.currentSubmissions = new Hashtable();
	}
	
	public String getUniqueID()
	{
		return(httpSession.getId());
	}
	
	public WebAppUser getCurrentUser()
	{
		return(currentUser);
	}
	
	public void setUserCredentials(UserCredentials userCredentials)
	{
		myUserCredentials = userCredentials;
	}
	
	public UserCredentials getUserCredentials()
	{
		return(myUserCredentials);
	}
	
	public void recordUploadedFile(String strSubmissionID, String strCourseID, String strActivityID, 
								   String strAssignmentID, String strFile)
	{
		SubmissionObj submissionObj = getSubmissionObj(strSubmissionID);
		
		// Course, activity and assignment IDs are used only on the first call for an ID; later
		// calls with other values keep the first ones.
		if (submissionObj == null) {
			// the submission for this ID doesn't exist yet
			submissionObj = new SubmissionObj(strSubmissionID, strCourseID, currentUser.getUsername(), 
					strActivityID, strAssignmentID);
			currentSubmissions.put(strSubmissionID, submissionObj);
		}
		submissionObj.recordUploadedFile(strFile);
	}
	
	/**
	 * Hashtable rejects null keys, so a null submission ID throws NullPointerException here and in
	 * recordUploadedFile.
	 */
	public SubmissionObj getSubmissionObj(String strSubmissionID)
	{
		return((SubmissionObj)(currentSubmissions.get(strSubmissionID)));
	}
	
}
