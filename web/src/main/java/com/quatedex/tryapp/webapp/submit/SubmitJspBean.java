/*
 * Struts ActionForm holding course, activity and assignment IDs as plain strings; Struts fills
 * them through the setters from request parameters of matching names, and subclasses add
 * submission-specific fields on top.
 */
package com.quatedex.tryapp.webapp.submit;

import org.apache.struts.action.ActionForm;

public class SubmitJspBean extends ActionForm {

    public void setCourseID(String courseID) {
	strCourseID = courseID;
    }
    
    public String getCourseID() {
	return strCourseID;
    }
    
    public void setActivityID(String activityID) {
	strActivityID = activityID;
    }
    
    public String getActivityID() {
	return strActivityID;
    }
    
    public void setAssignmentID(String assignmentID) {
	strAssignmentID = assignmentID;
    }
    
    public String getAssignmentID() {
	return strAssignmentID;
    }
    
    private String strCourseID;
    private String strActivityID;
    private String strAssignmentID;
}
