/*
 * Remote view of one submission entity, with getters for its key, date, numeric ID, user,
 * assignment, course and activity; the grade is the only field with a setter, and getSubmission
 * returns the data as a SubmissionObj.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import com.quatedex.tryapp.common.SubmissionObj;

import java.rmi.RemoteException;

public interface Submission extends Connection {

  public SubmissionObj getSubmission() throws RemoteException;

  public SubmissionPK getItemKey() throws RemoteException;
  public String getDate() throws RemoteException;
  public int getSubmissionID() throws RemoteException;
  public String getUsername() throws RemoteException;
  public String getAssignmentID() throws RemoteException;
  public String getCourseID() throws RemoteException;
  public String getActivityID()  throws RemoteException;
  public int getGrade() throws RemoteException;
  public void setGrade(int newGrade) throws RemoteException;
}
