/*
 * Struts form bean adding an uploaded FormFile to the submission, user, course, activity and
 * assignment fields it inherits.
 */
package com.quatedex.tryapp.webapp.submit;

import org.apache.struts.upload.FormFile;

public class SingleFileUploadBean extends SubmitActivityBean {

    public void setSubmissionFile(FormFile submissionFile) {
	this.submissionFile = submissionFile;
    }
    
    public FormFile getSubmissionFile() {
	return submissionFile;
    }
    
    private FormFile submissionFile;
}
