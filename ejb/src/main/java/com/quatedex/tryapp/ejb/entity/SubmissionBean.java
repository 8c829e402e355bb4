/*
 * Stores student submissions in the submission table. A row is keyed by submissionID, username,
 * activityID and assignmentID and also holds courseID, submitDate and grade. ejbCreate numbers a
 * new submission within its (username, assignmentID, activityID) group, stamps the current time
 * and copies what it inserted into the bean's fields. ejbLoad refills those fields from the row
 * matching the context's key, and the getters, getItemKey and getSubmission read only those
 * fields. The finders return SubmissionPK values for one key, for one student or for one activity.
 */
package com.quatedex.tryapp.ejb.entity;

import com.quatedex.tryapp.common.SubmissionObj;
import com.quatedex.tryapp.ejb.entity.interfaces.SubmissionPK;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

public class SubmissionBean extends ConnectionBean
{
  /**
   * submitDate kept as text in yyyy-MM-dd HH:mm:ss form, as written by ejbCreate or read back by
   * ejbLoad.
   */
  private String date;
  /**
   * A counter within one (username, assignmentID, activityID) group starting at 1, so on its own
   * it does not identify a row.
   */
  private int  submissionID;
  private String username;
  private String courseID;
  private String assignmentID;
  private String activityID;
  /**
   * Not set by ejbCreate; it changes only through ejbLoad, which reads the grade column, or
   * through setGrade.
   */
  private int grade;

  private EntityContext ctx;

  public SubmissionPK ejbCreate(SubmissionObj submission) throws CreateException{
    
    Connection con = null;
    try {
      int sID = 0;
      con = getConnection();
      PreparedStatement stmtID = con.prepareStatement("SELECT MAX(submissionID) FROM submission " +
                                                        "WHERE username=? AND assignmentID=? AND activityID=? ;");
      stmtID.setString(1, submission.getStudentUsername());
      stmtID.setString(2, submission.getAssignmentID());
      stmtID.setString(3, submission.getActivityID());

      ResultSet rs = stmtID.executeQuery();
      // An aggregate without GROUP BY always returns one row. For an empty group MAX is NULL,
      // getInt turns that into 0, and the increment gives 1. With existing IDs 1, 2 and 3 the new
      // ID is 4.
      if (rs.next()) {
        sID = rs.getInt(1);
        sID++;
      }
      rs.close();
      stmtID.close();

      PreparedStatement stmt = con.prepareStatement("INSERT INTO submission " +
          "(submissionID, courseID, username, activityID, assignmentID, submitDate) " +
          "VALUES (?, ?, ?, ?, ?, ?)");

      // Each field is assigned as its value is bound, so after the insert the bean already matches
      // the new row without needing ejbLoad.
      submissionID = sID;
      stmt.setInt(1, submissionID);
      courseID = submission.getCourseID();
      stmt.setString(2, courseID);
      username = submission.getStudentUsername();
      stmt.setString(3, username);
      activityID = submission.getActivityID();
      stmt.setString(4, activityID);
      assignmentID = submission.getAssignmentID();
      stmt.setString(5, assignmentID);

      // The current time is formatted in the JVM's default time zone and stored as a string.
      SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      String strDate= formatter.format(new Date());
      date = strDate;
      stmt.setString(6, strDate);

      stmt.executeUpdate();

      stmt.close();
      con.close();
    } catch (SQLException e) {
      // The SQLException is kept as the cause of the EJBException.
      throw new EJBException("Could not create a Submission", e);
    }
    finally{
      try {
        con.close();
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    
    // SubmissionPK takes its parts in the order submissionID, username, activityID, assignmentID,
    // which differs from the INSERT's column order.
    return new SubmissionPK(submissionID, submission.getStudentUsername(), submission.getActivityID(), submission.getAssignmentID());
  }

  public void ejbPostCreate(SubmissionObj submission) throws EJBException, RemoteException {
  
  }

  public void ejbActivate() throws EJBException, RemoteException {
  
  }

  /**
   * Fills courseID, date and grade for the context's key. If no row matches, the fields keep their
   * previous values. SQL errors are thrown as EJBException.
   */
  public void ejbLoad() throws EJBException, RemoteException {
    // All four key parts must match for a row to be loaded.
    SubmissionPK itemKey = (SubmissionPK) ctx.getPrimaryKey();

    Connection con = null;
    con = getConnection();
    try{
      PreparedStatement stmt =  con.prepareStatement("SELECT courseID,submitDate,grade "+
                                                       "FROM submission "+
                                                       "WHERE username=? AND assignmentID=? AND activityID=? AND submissionID=?");


      stmt.setString(1, itemKey.getUsername());
      stmt.setString(2, itemKey.getAssignmentID());      
      stmt.setString(3, itemKey.getActivityID());
      stmt.setInt(4, itemKey.getSubmissionID());
      ResultSet rs = stmt.executeQuery();
      if(rs.next()){
        this.submissionID=itemKey.getSubmissionID();
        this.username=itemKey.getUsername();
        this.assignmentID=itemKey.getAssignmentID();
        this.activityID=itemKey.getActivityID();
        this.courseID=rs.getString(1);
        this.date=rs.getString(2);
        this.grade=rs.getInt(3);
      }
      rs.close();
      stmt.close();
        
    }
    catch(SQLException e){
      throw new EJBException("Could not load Submission", e);
    }
    finally{
      try {
        con.close();
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
  
  }

  public void ejbPassivate() throws EJBException, RemoteException {
  
  }

  public void ejbRemove() throws RemoveException, EJBException, RemoteException {
    
    // The context key supplies all four parts the DELETE matches on.
    SubmissionPK key = (SubmissionPK) ctx.getPrimaryKey();
    Connection con = null;

    try {
      con = getConnection();
      PreparedStatement stmt = con.prepareStatement("DELETE FROM submission WHERE "+ 
                                                        "submissionID = ? AND username = ? AND activityID = ? AND assignmentID = ?");
      stmt.setInt(1, key.getSubmissionID());
      stmt.setString(2, key.getUsername());
      stmt.setString(3, key.getActivityID());
      stmt.setString(4, key.getAssignmentID());
      // Only a count of zero fails here; unlike StudentBean and InstructorBean, deleting more than
      // one row is accepted.
      if(stmt.executeUpdate() == 0){
        throw new RemoveException("Could not remove Submission, No Change");
      }

      stmt.close();
    } catch (SQLException e) {
      throw new EJBException("Could not remove Submission", e);
    } finally{
      // con is still null if getConnection threw before the assignment, so it is checked before
      // closing.
      if(con != null){
        try {
          con.close();
        } catch (SQLException e) {
          e.printStackTrace();
        }
      }
    }
  }

  public void ejbStore() throws EJBException, RemoteException {
    System.out.println("CANNOT UPDATE YET");

  }

  public void setEntityContext(EntityContext entityContext) throws EJBException, RemoteException {
    ctx = entityContext;

  }

  public void unsetEntityContext() throws EJBException, RemoteException {
    ctx = null;
  }

  /**
   * Matches all four key columns and returns the given key unchanged. It throws FinderException
   * when nothing matches and EJBException on an SQL error.
   */
  public SubmissionPK ejbFindByPrimaryKey(SubmissionPK key) throws FinderException {
    Connection con = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      con = getConnection();
      stmt = con.prepareStatement("SELECT submissionID "
          + "FROM submission WHERE submissionID = ? AND username = ? AND activityID = ? AND assignmentID = ?");
      stmt.setInt(1, key.getSubmissionID());
      stmt.setString(2, key.getUsername());
      stmt.setString(3, key.getActivityID());
      stmt.setString(4, key.getAssignmentID());
      rs = stmt.executeQuery();

      if (!rs.next()) {
        throw new FinderException("Could not find Submission: submissionID");
      }
      rs.close();
      stmt.close();      
    } catch (SQLException e) {
      throw new EJBException("Could not find Submission");
    } finally{
      try {
        con.close();
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    return key;
  }
  public java.util.Collection ejbFindAllByStudent(java.lang.String username) throws FinderException {
    // find all SubmissionPKs for the given username
    Connection con = null;
    java.util.ArrayList itemList = new java.util.ArrayList();

    try {
      con = getConnection();
      PreparedStatement stmt = con.prepareStatement(
          "SELECT submissionID, username, activityID, assignmentID "
              + "FROM submission " + "WHERE username =  ?");
      stmt.setString(1, username);

      ResultSet resultSet = stmt.executeQuery();
      // The emptiness check consumes the first row, so that row is added before the loop. A
      // student with three submissions yields three keys carrying that username.
      if (!resultSet.next()) {
        // close the statement.
        stmt.close();
        throw new FinderException("Could not find any Submissions");
      }

      // The SELECT's column order matches the SubmissionPK constructor: submissionID, username,
      // activityID, assignmentID.
      itemList.add(new SubmissionPK(resultSet.getInt(1), resultSet.getString(2), 
                                        resultSet.getString(3),resultSet.getString(4)));
      while (resultSet.next()) {
        itemList.add(new SubmissionPK(resultSet.getInt(1), resultSet.getString(2),
                                                  resultSet.getString(3), resultSet.getString(4)));
      }
      // close the statement.
      stmt.close();
      return itemList;

    } catch (SQLException e) {
      throw new EJBException("Could not find any Submissions.");
    } finally{
      try {
        con.close();
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }

  }
  /**
   * Same scan as ejbFindAllByStudent but filtered on activityID, so keys from many students can
   * appear together. An activity with no rows raises FinderException instead of returning an empty
   * list.
   */
  public java.util.Collection ejbFindAllByActivity(java.lang.String activityID) throws FinderException {
	  // find all SubmissionPKs for the given activityID
    Connection con = null;
    java.util.ArrayList itemList = new java.util.ArrayList();


    try {
      con = getConnection();
      PreparedStatement stmt = con.prepareStatement(
          "SELECT submissionID, username, activityID, assignmentID "
              + "FROM submission " + "WHERE activityID =  ?");
      stmt.setString(1, activityID);

      ResultSet resultSet = stmt.executeQuery();
      if (!resultSet.next()) {
        // close the statement.
        stmt.close();
        throw new FinderException("Could not find any Submissions");
      }

      itemList.add(new SubmissionPK(resultSet.getInt(1), resultSet.getString(2), 
                                  resultSet.getString(3),resultSet.getString(4)));
      while (resultSet.next()) {
        itemList.add(new SubmissionPK(resultSet.getInt(1), resultSet.getString(2), 
                                    resultSet.getString(3),resultSet.getString(4)));
      }
      // close the statement.
      stmt.close();
      return itemList;

    } catch (SQLException e) {
      throw new EJBException("Could not find any Submissions.");
    } finally{
      try {
        con.close();
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }

  }

  public SubmissionObj getSubmission(){
    // submissionID is passed as decimal text, so 7 becomes "7"; date and grade are not carried
    // over.
    return new SubmissionObj(Integer.toString(submissionID), courseID, username, activityID, assignmentID);
  }
  
  public SubmissionPK getItemKey(){
	  // Built from the fields rather than from the context, so before any create or load it holds
	  // default values.
	  return new SubmissionPK(this.submissionID, this.username, this.activityID, this.assignmentID);
  }

  public String getDate(){
    return date;
  }

  public int getSubmissionID() {
    return submissionID;
  }

  public String getUsername() {
    return username;
  }
  public String getAssignmentID() {
    return assignmentID;
  }

  public String getCourseID() {
    return courseID;
  }
  public String getActivityID() {
    return activityID;
  }

  public int getGrade() {
    return grade;
  }
  /**
   * Changes only the in-memory field; getGrade returns it until an ejbLoad that finds the row
   * overwrites it.
   */
  public void setGrade(int grade){
    this.grade = grade;
  }
}
