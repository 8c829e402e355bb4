/*
 * Carries the fields of one upload form post: the IDs of a submission, course, activity and
 * assignment, a username, and the uploaded file, each through a plain getter and setter pair.
 */
package com.quatedex.tryapp.webapp.submit;

import org.apache.struts.action.ActionForm;
import org.apache.struts.upload.FormFile;

/**
 * Form bean for a Struts application.
 * Users may upload one file at a time.
 */

public class SingleFileUploadBean extends ActionForm {

	/**
	 * The submission ID becomes the last folder name in the upload path, and SubmissionFileWriter
	 * checks that it resolves inside the user's folder.
	 */
	private String strSubmissionID, strCourseID, strUsername, strActivityID, strAssignmentID;
    /**
     * SubmissionFileWriter reads this once and then destroys it, so its contents cannot be read a
     * second time.
     */
    private FormFile submissionFile;

    public void setSubmissionID(String strSubmissionID) {
    	this.strSubmissionID = strSubmissionID;
    }	

    public String getSubmissionID() {
    	return this.strSubmissionID;
    }
    
    public void setCourseID(String strCourseID) {
    	this.strCourseID = strCourseID;
    }

    public String getCourseID() {
    	return this.strCourseID;
    }

    public void setUsername(String strUsername) {
    	this.strUsername = strUsername;
    }

    public String getUsername() {
    	return this.strUsername;
    }

    public void setActivityID(String strActivityID) {
    	this.strActivityID = strActivityID;
    }

    public String getActivityID() {
    	return this.strActivityID;
    }
    
    public void setAssignmentID(String strAssignmentID) {
    	this.strAssignmentID  = strAssignmentID;
    }

    public String getAssignmentID() {
    	return this.strAssignmentID;
    }
    
	public void setSubmissionFile(FormFile submissionFile) {
		this.submissionFile = submissionFile;
	}
	
	public FormFile getSubmissionFile() {
		return this.submissionFile;
	}
}
