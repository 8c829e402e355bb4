package com.quatedex.tryapp.webapp.submit;

/**
 * Form that names one submission file by a string rather than as an upload.
 */
public class SingleFileRemoveBean extends SubmitActivityBean {
    /**
     * @param submissionFile The submission File to set.
     */
    public void setSubmissionFile(String submissionFile) {
	this.submissionFile = submissionFile;
    }
    
    /**
     * @return Returns the submissionFile.
     */
    public String getSubmissionFile() {
	return submissionFile;
    }
    private String submissionFile;
}
