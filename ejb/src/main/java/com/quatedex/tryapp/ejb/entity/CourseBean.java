/*
 * Keeps courses as rows of the course table, one row per course ID, over JDBC connections taken
 * from ConnectionBean. ejbCreate inserts a row built from a CourseObj and returns its CoursePK.
 * ejbFindByPrimaryKey confirms that a row exists for a key, ejbLoad reads the row named by the
 * context's primary key into the cached CourseObj, and ejbRemove deletes it. Each method opens its
 * own connection and releases it in a finally block. SQL failures surface as EJBException, while a
 * missing row surfaces as FinderException, RemoveException or EJBException, depending on the
 * method. setEntityContext must run before ejbLoad or ejbRemove, which read the key from the
 * context.
 */
package com.quatedex.tryapp.ejb.entity;

import com.quatedex.tryapp.common.CourseObj;
import com.quatedex.tryapp.ejb.entity.interfaces.CoursePK;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

/**
 *
 * @ejb.bean
 * name="CourseEJB"
 * type="CMP"
 * primkey-field="itemKey"
 *
 * @weblogic.bean
 * cmp-version="1.1"
 * ejb-name="CourseEJB"
 * persistence-use
 * type-storage="weblogic-cmp-jar.xml"
 * type-version="6.0"
 * delay-updates-until-end-of-tx="true"
 * fetch-group="[default:[WholeCourseVO:[]][findByTerm:]]"
 * @weblogic.transaction-isolation for-bean-method-names="findByTerm" value="TRANSACTION_REPEATABLE_READ"
 * @weblogic.transaction-isolation for-bean-method-names="findByCourseNumber" value="TRANSACTION_REPEATABLE_READ"
 * @weblogic.transaction-isolation for-bean-method-names="findByPrimaryKey" value="TRANSACTION_REPEATABLE_READ"
 * @weblogic.transaction-isolation for-bean-method-names="findAll" value="TRANSACTION_REPEATABLE_READ"
 * @weblogic.transaction-isolation for-bean-method-names="create,remove,load" value="TRANSACTION_COMMITED"
 * @weblogic.table name="course"
 * @weblogic.column-map
 *  prop-key="courseID" db-column-name="courseID"/>
 * @weblogic.column-map
 *  prop-key="courseNumber" db-column-name="courseNum"/>
 * @weblogic.column-map
 *  prop-key="term" db-column-name="quarterNum"/>
 * @weblogic.column-map
 *  prop-key="section" db-column-name="sectionNum"/>
 * @weblogic.column-map
 *  prop-key="courseName" db-column-name="name"/>
 * @weblogic.finder-descriptor
 * @weblogic.query
 *  generate="false"
 *  method="findByTerm"
 * @weblogic.finder-dbms-options
 *  options="FOR UPDATE NOWAIT"
  *
 * @ejb.value-object
 *  class="com.quatedex.tryapp.common.CourseObj"
 * @ejb.transaction
 * type="Required"
 *
 * @ejb.finder
 * signature="java.util.Collection findAll() throws java.rmi.RemoteException"
 * @weblogic.query
 *  generate="false"
 *  method="findAll"
 * @weblogic.finder-dbms-options
 * options="FOR UPDATE NOWAIT"
 * @jboss.query
 * signature="java.util.Collection findAll()"
 * dynamic="false"
 *
 * @ejb.finder
 * signature="java.util.Collection findByPrimaryKey(com.quatedex.tryapp.ejb.entity.interfaces.CoursePK)"
 * @weblogic.query
 *  generate="false"
 *  method="findByPrimaryKey"
 * @weblogic.finder-dbms-options
 *  options="FOR UPDATE NOWAIT"
 *
 * @ejb.finder
 * signature="java.util.Collection findByCourseNumber(java.lang.String courseNumber) throws javax.ejb.FinderException"
 * @weblogic.query
 * generate="false"
 * method="findByCourseNumber"
 *
 * @ejb.finder signature="java.util.Collection findByTerm(java.lang.String term)"
  */
public class CourseBean extends ConnectionBean {

    /**
     * Key of the row this instance holds; ejbLoad sets it to the context's primary key, but only
     * after the row has been found.
     */
    private CoursePK itemKey;

    /**
     * Value object holding the row's columns; ejbLoad replaces it as a whole, and its sections
     * list then holds the single sectionNum of the row.
     */
    private CourseObj course;

    private EntityContext ctx;

    /**
     * @ejb.value-object
     */
    public CourseObj getCourse()
    {
        return course;
    }

    /**
     * @ejb.value-object
     */
    public void setCourse(CourseObj course)
    {
        this.course = course;
    }

    /**
     *
     * @ejb.interface-method view-type="local"
     * @ejb.pk-field
     * @ejb.persistence column-name="courseID"
     */
    public CoursePK getItemKey()
    {
        return itemKey;
    }

    /**
     * @ejb.interface-method view-type="local"
     */
    public void setItemKey (CoursePK itemKey)
    {
        this.itemKey = itemKey;
    }

    /**
      * @ejb.interface-method
      */
    public void ejbActivate() throws EJBException, RemoteException {
    }

    /**
      * @ejb.interface-method
      */
    public void ejbPassivate() throws EJBException, RemoteException {
    }

    /**
     *
     * @ejb.interface-method view-type="local"
     * @ejb.transaction attribute="Required"
     */
    public void setEntityContext(EntityContext entityContext)
                         throws EJBException, RemoteException {
        this.ctx = entityContext;
    }

    /**
     *
     * @ejb.interface-method view-type="local"
     * @ejb.transaction attribute="Required"
     */
    public void unsetEntityContext() throws EJBException, RemoteException {
        this.ctx = null;
    }

    /**
     *
     * @ejb.interface-method view-type="local"
     * @ejb.create-method
     */
    public CoursePK ejbCreate(CourseObj  course)
                                throws CreateException {
        String id = course.getCourseID();
        String num = course.getCourseNumber();
        // Only the first section is stored, because a row has one sectionNum column. The course
        // must carry at least one section, or toArray()[0] fails before any connection is opened.
        String sec = (String)course.getCourseSections().toArray()[0];
        String term = course.getCourseTerm();
        String name = course.getCourseName();

        PreparedStatement statement;
        Connection con = null;
        try
        {
            con = this.getConnection();

            // The column list in the statement fixes the parameter order below: id, number,
            // section, term, name.
            statement = con.prepareStatement("INSERT INTO course (courseID, courseNum, sectionNum, quarterNum, name) VALUES (?, ?, ?, ?, ?)");
            statement.setString(1, id);
            statement.setString(2, num);
            statement.setString(3, sec);
            statement.setString(4, term);
            statement.setString(5, name);

            // Exactly one inserted row counts as success. The returned key carries only the course
            // ID, which is what ejbLoad and ejbRemove query by.
            if (statement.executeUpdate() == 1) {
                statement.close();
                con.close();
                return new CoursePK(id);
            } else {
                statement.close();
                con.close();
                throw new EJBException("Could not create Course.");
            }
        }
        catch(SQLException e){
            // Any SQLException ends as an EJBException without its cause, so callers get no
            // CreateException from database errors.
            throw new EJBException("Could not create Course");
        }
        finally
        {
            // closeConnection runs on every path, including after the explicit close in the try
            // block.
            closeConnection(con);
        }
    }

    /**
     *
     * @ejb.interface-method view-type="local"
     * @ejb.create-method
     */
    public void ejbPostCreate(CourseObj course) throws EJBException, RemoteException{
    }

    /**
     * @ejb.transaction attribute="Required"
     */
    public void ejbLoad() throws EJBException, RemoteException {
        CoursePK key = (CoursePK) ctx.getPrimaryKey();
        Connection con = null;
        try {
            con = this.getConnection();
            // Columns are read back by position: 1 courseID, 2 courseNum, 3 sectionNum, 4
            // quarterNum, 5 name.
            PreparedStatement statement = con.prepareStatement("SELECT courseID, courseNum, sectionNum, quarterNum, name "
                                                    + "FROM course WHERE courseID=?");
            statement.setString(1, key.getCourseID());
            ResultSet result = statement.executeQuery();
            if (result.next())
            {
                java.util.ArrayList sections = new java.util.ArrayList();
                sections.add(result.getString(3));
                // CourseObj takes id, name, number, sections and term in that order, so column 5
                // goes second and column 4 goes last. For example, a row (C1, 101, A, F1, Intro)
                // yields id C1, name Intro, number 101, sections [A] and term F1.
                course = new CourseObj(result.getString(1), result.getString(5), result.getString(2),
                                        sections, result.getString(4));
                // itemKey is set only on a found row, so a failed load leaves whatever key the
                // instance held before.
                this.itemKey = key;
                statement.close();
                con.close();
            }
            else
            {
                statement.close();
                con.close();
                // A missing row is reported as an EJBException, because ejbLoad cannot throw
                // FinderException.
                throw new EJBException("Course not found: id = "+key.getCourseID());
            }
        }
        catch(SQLException e)
        {
            throw new EJBException("Could not load Course: id = " +
            key.getCourseID(), e);
        }
        finally
        {
            try
            {
                if (con != null)
                    con.close();
            }
            catch (SQLException sqle)
            {
                sqle.printStackTrace();
            }
        }
    }

    /**
     * @ejb.transaction attribute="Required"
     */
    public void ejbRemove() throws RemoveException, EJBException,
                                   RemoteException {
        CoursePK key = (CoursePK)ctx.getPrimaryKey();
        Connection con = null;
        try
        {
            con = this.getConnection();
            PreparedStatement statement =
                 con.prepareStatement(
                       "DELETE FROM course WHERE " +
                       "courseID = ?");
            statement.setString(1, key.getCourseID());
            // Removal matches on courseID alone. Zero deleted rows and several deleted rows both
            // raise RemoveException.
            if (statement.executeUpdate() != 1) {
                throw new RemoveException("Could not remove " +
                     "Course: id = " +
                     key.getCourseID());
            }
            statement.close();
            con.close();
        } catch (SQLException e) {
            throw new EJBException("Could not remove Course: id = " +
                                   key.getCourseID());
        }
        finally
        {
            closeConnection(con);
        }
    }

    /**
     * @ejb.transaction attribute="Required"
     */
    public void ejbStore() throws EJBException, RemoteException {
    }

    /**
     *
     * @ejb.interface-method view-type="local"
     * @ejb.finder-method
     * signature="java.util.Collection findByPrimaryKey(com.quatedex.tryapp.ejb.entity.interfaces.CoursePK items)"
     */
    public CoursePK ejbFindByPrimaryKey(CoursePK courseID)
                                 throws FinderException {
        Connection con = null;
        PreparedStatement statement = null;
        ResultSet result = null;
        try{
          con = this.getConnection();
          // Only the existence of a row matters here: the selected columns are never read, and the
          // same key object is returned.
          statement = con.prepareStatement("SELECT * FROM course "
                                                  + "WHERE courseID = ?");
          statement.setString(1, courseID.getCourseID());
          result = statement.executeQuery();
          if (!result.next())
          {
            // FinderException is not an SQLException, so it passes the catch below and leaves
            // through the finally block, which still closes the connection.
            throw new FinderException("Could not find by PrimaryKey:" + courseID.getCourseID());
          }
          result.close();
          statement.close();
        }
        catch(SQLException e)
        {
          // Database errors stay distinct from a missing row: they become EJBException, not
          // FinderException.
          throw new EJBException("Could not find Course: id = " +
          courseID.getCourseID());
        }
        finally
        {
          try
          {
            if (con != null)
              con.close();
          }
          catch(SQLException e)
          {
            e.printStackTrace();
          }
        }
        return courseID;
    }


}
