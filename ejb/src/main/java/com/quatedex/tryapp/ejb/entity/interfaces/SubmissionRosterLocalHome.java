/*
 * Local home for roster entries, matching the remote one but without RemoteException: it creates
 * an entry from seven strings and finds one by SubmissionRosterPK, or collections by student.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

public interface SubmissionRosterLocalHome extends ConnectionLocalHome {

    public final static String COMP_NAME="java:comp/env/ejb/SubmissionRosterLocal";
    public final static String JNDI_NAME="SubmissionRosterLocal";

  /**
   * The first four arguments follow the SubmissionRosterPK constructor order of assignment,
   * activity, course and user; date, grade and grader are plain strings kept outside the key.
   */
  public SubmissionRosterLocal create(String assignmentID, 
                                      String activityID, 
                                      String courseID,
                                      String username,
                                      String date,
                                      String grade,
                                      String grader) throws CreateException;
  public SubmissionRosterLocal findByPrimaryKey(SubmissionRosterPK key) throws FinderException;
  public Collection findAssignmentsByStudent(String userName) throws FinderException;
  public Collection findCoursesByStudent(String userName) throws FinderException;
}
