/*
 * Remote home for roster entries: create takes seven strings, and the first four (assignment,
 * activity, course, username) match the SubmissionRosterPK fields in order; the finders return one
 * entry by key, or collections per student username.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import java.rmi.RemoteException;
import java.util.Collection;

public interface SubmissionRosterHome extends ConnectionHome {

    public final static String COMP_NAME="java:comp/env/ejb/SubmissionRoster";
    public final static String JNDI_NAME="ejb/SubmissionRoster";

  public SubmissionRoster create(String assignmentID, String activityID, String courseID,String username,String date,String grade, String grader) throws javax.ejb.CreateException, RemoteException;
    public SubmissionRoster findByPrimaryKey(SubmissionRosterPK key) throws javax.ejb.FinderException,RemoteException;
    public Collection findAssignmentsByStudent(String userName) throws javax.ejb.FinderException,RemoteException;
    public Collection findCoursesByStudent(String userName) throws javax.ejb.FinderException,RemoteException;

}
