/*
 * Extends the inherited course, activity and assignment form fields with a submission ID and
 * username, shared by the single-file upload and remove beans.
 */
package com.quatedex.tryapp.webapp.submit;

public class SubmitActivityBean extends SubmitJspBean {
    
    public void setSubmissionID(String submissionID) {
	strSubmissionID = submissionID;
    }
    
    public String getSubmissionID() {
	return strSubmissionID;
    }
    
    public void setUsername(String username) {
	strUsername = username;
    }
    
    public String getUsername() {
	return strUsername;
    }
    
    private String strSubmissionID;
    private String strUsername;
}
