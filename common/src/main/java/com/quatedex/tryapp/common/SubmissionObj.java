/*
 * Holds one student's submission: its ID, the student's username, the course, assignment and
 * activity it belongs to, and the names of the uploaded files. Only the course, activity and
 * assignment IDs can be changed after construction, and all values are stored as given, null
 * included.
 */
package com.quatedex.tryapp.common;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class SubmissionObj implements Serializable
{
	public SubmissionObj(String strSubmissionID, String strCourseID, String strStudentUsername, String strActivityID, String strAssignmentID)
	{
		this.strSubmissionID = strSubmissionID;
		this.strCourseID = strCourseID;
		this.strStudentUsername = strStudentUsername;
		this.strActivityID = strActivityID;
		this.strAssignmentID = strAssignmentID;
		// The file list starts empty, grows through recordUploadedFile() and shrinks through
		// removeUploadedFile(). Files stay in upload order, and duplicates are kept.
		this.submittedFiles = new LinkedList();
	}


	public String getSubmissionID()
	{
		return(this.strSubmissionID);
	}


	public String getStudentUsername()
	{
		return(this.strStudentUsername);
	}


	/**
	 * Returns the live list rather than a copy, so changes made by the caller show up in this
	 * submission.
	 */
	public List getSubmittedFiles()
	{
		return(this.submittedFiles);
	}


	public String getCourseID()
	{
		return(this.strCourseID);
	}


	public void setCourseID(String strCourseID)
	{
		this.strCourseID = strCourseID;
	}


	public String getActivityID()
	{
		return(this.strActivityID);
	}


	public void setActivityID(String strActivityID)
	{
		this.strActivityID = strActivityID;
	}


	public String getAssignmentID()
	{
		return(this.strAssignmentID);
	}


	public void setAssignmentID(String strAssignment)
	{
		this.strAssignmentID = strAssignment;
	}


	public void recordUploadedFile(String strFile)
	{
		submittedFiles.add(strFile);
	}


	public void removeUploadedFile(String strFile)
	{
		// Removes only the first entry equal to strFile, so any duplicates stay, and a name not in
		// the list leaves it unchanged.
		submittedFiles.remove(strFile);
	}

	private String strSubmissionID;
	private String strCourseID;
	private String strStudentUsername;
	private String strActivityID;
	private String strAssignmentID;
	private LinkedList submittedFiles;
}
