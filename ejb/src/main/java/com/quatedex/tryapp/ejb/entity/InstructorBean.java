/*
 * Keeps instructor-course pairs as rows of the instructor table. ejbCreate inserts a pair and
 * returns a UserRolePK built from its arguments. ejbFindByPrimaryKey confirms that a row exists
 * and hands the same key back. ejbRemove deletes the row named by the entity context's key. Each
 * database method gets a connection from the inherited getConnection and passes it to
 * closeConnection in a finally block. The two collection finders return different kinds of
 * element: ejbFindCourses returns keys, while ejbFindAllByCourseID returns User objects.
 */
package com.quatedex.tryapp.ejb.entity;

import com.quatedex.tryapp.common.User;
import com.quatedex.tryapp.ejb.entity.interfaces.UserRolePK;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

/**
 * Entity bean for one row of the instructor table, identified by course ID and username. It keeps
 * no column state beyond that key, so ejbLoad only takes the key from the context and ejbStore has
 * nothing to write.
 */
public class InstructorBean extends ConnectionBean
{
    /**
     * Cached primary key; ejbLoad refreshes it from the context, and setItemKey can replace it at
     * any time.
     */
    private UserRolePK itemKey;

    /**
     * Set by the container through setEntityContext and cleared by unsetEntityContext; ejbLoad and
     * ejbRemove read the primary key from it, so they only work between those two calls.
     */
    private EntityContext ctx;


    public UserRolePK getItemKey() {
      return itemKey;
    }
    
    public void setItemKey(UserRolePK itemKey) {
      this.itemKey = itemKey;
    }
    
    public void ejbActivate() throws EJBException, RemoteException {

    }
    public void ejbPassivate() throws EJBException, RemoteException{

    }

    public void setEntityContext(EntityContext entityContext) throws EJBException, RemoteException {
        ctx = entityContext;

    }

    public void unsetEntityContext() throws EJBException, RemoteException {
        ctx = null;

    }

    /**
     * Arguments arrive as (username, courseID), but the INSERT and the returned key both put
     * courseID first. The key is built from the arguments, not read back from the table, and any
     * SQLException from the insert surfaces as EJBException rather than CreateException.
     */
    public UserRolePK ejbCreate(String username, String courseID) throws CreateException {
        Connection con = null;
        try {
            con = getConnection();
            PreparedStatement stmt = con.prepareStatement("INSERT INTO instructor (courseID, username) VALUES (?, ?)");
            stmt.setString(1, courseID);
            stmt.setString(2, username);
            stmt.executeUpdate();

            stmt.close();
            con.close();
        } catch (SQLException e) {
            throw new EJBException("Could not create Instructor");
        } finally {
            closeConnection(con);
        }
        return new UserRolePK(courseID,username);
    }

    public void ejbPostCreate(String username, String courseID) throws EJBException, RemoteException {

    }

    public void ejbLoad() throws EJBException, RemoteException {
        itemKey = (UserRolePK) ctx.getPrimaryKey();
    }

    public void ejbRemove() throws RemoveException, EJBException, RemoteException {
      // The key comes from the context, not from itemKey, so removal does not depend on ejbLoad
      // having run first.
      UserRolePK key = (UserRolePK) ctx.getPrimaryKey();
        Connection con = null;
        try {
            con = getConnection();
            PreparedStatement stmt = con.prepareStatement("DELETE FROM instructor WHERE courseID = ? AND username = ?");
            stmt.setString(1, key.getCourseID());
            stmt.setString(2, key.getUsername());
            // Success means exactly one deleted row; zero rows or several duplicate rows both
            // raise RemoveException. That exception is not an SQLException, so it skips the catch
            // below and leaves the method after finally has run.
            if (stmt.executeUpdate() != 1) {
                throw new RemoveException("Could not remove Instructor: " +
                        "username = " +key.getUsername() + 
                        " courseID = " + key.getCourseID());
            }

            stmt.close();
            con.close();

        } catch (SQLException e) {
            throw new EJBException("Could not remove Instructor: " +
                    "username = " +key.getUsername() + 
                    " courseID = " + key.getCourseID());
        } finally {
            closeConnection(con);
        }

    }

    public void ejbStore() throws EJBException, RemoteException {

    }

    /**
     * Existence check only: the caller's key is returned unchanged when a row matches. No row
     * gives FinderException, which passes the SQLException handler untouched, and a database error
     * becomes EJBException; finally runs on all three paths.
     */
    public UserRolePK ejbFindByPrimaryKey(UserRolePK key) throws FinderException {
        Connection con = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            con = getConnection();
            stmt = con.prepareStatement("SELECT username, courseID FROM instructor WHERE username = ? AND courseID = ?");
            stmt.setString(1, key.getUsername());
            stmt.setString(2, key.getCourseID());
            rs = stmt.executeQuery();
  
            if (!rs.next()) {
              throw new FinderException("Could not find by PrimaryKey:" + key.getCourseID()
                  + " : " +key.getUsername());
            }
            rs.close();
            stmt.close();
        } catch (SQLException e) {
          throw new EJBException("Could not find Instructor: id = " + key.getUsername());
        } finally {
          closeConnection(con);
        }
        return key;
    }
    /**
     * Returns the keys of the user's instructor rows. A user with no courses gets a FinderException rather
     * than an empty collection.
     */
    public Collection ejbFindCourses(String username) throws FinderException {
      Connection con = null;
      try {
        con = getConnection();
        PreparedStatement stmt = con.prepareStatement("SELECT courseID FROM Instructor WHERE username =  ?");
        stmt.setString(1, username);
        
    
        ResultSet resultSet = stmt.executeQuery();
        if (! resultSet.next()) {
          // close the statement and connection.
          stmt.close();
          con.close();
          throw new FinderException("Could not find any courses.");
        }
        java.util.ArrayList itemList = new java.util.ArrayList();

        // The emptiness check has already consumed the first row, so that row is added here before
        // the loop reads the rest; for a user in courses A and B the list holds (A, username) and
        // (B, username).
        itemList.add(new UserRolePK(resultSet.getString(1), username));

        while (resultSet.next()) {
          itemList.add(new UserRolePK(resultSet.getString(1), username));
        }
        // close the statement and connection.
        stmt.close();
        con.close();
        return itemList;

      } catch (SQLException e) {
        throw new EJBException("Could not find any courses.");
      } finally {
        closeConnection(con);
      }
    }
    /**
     * Unlike ejbFindCourses, this finder fills the list with User objects rather than UserRolePK
     * keys. A course with no instructor rows raises FinderException instead of returning an empty
     * list.
     */
    public Collection ejbFindAllByCourseID(String courseID) throws FinderException {
      Connection con = null;
      try {
        con = getConnection();
        PreparedStatement stmt = con.prepareStatement("SELECT username, courseID FROM instructor WHERE courseID =  ?");
        stmt.setString(1, courseID);
        
    
        ResultSet resultSet = stmt.executeQuery();
        if (! resultSet.next()) {
          // close the statement and connection.
          stmt.close();
          con.close();
          throw new FinderException("Could not find any Instructors");
        }

        java.util.ArrayList itemList = new java.util.ArrayList();

        // Builds User(username, courseID, 2) from the SELECT's column order; StudentBean builds
        // the same shape but passes 0 as the third argument.
        itemList.add(new User(resultSet.getString(1), resultSet.getString(2), 2));

        while (resultSet.next()) {
          itemList.add(new User(resultSet.getString(1), resultSet.getString(2), 2));
        }
        // close the statement and connection.
        stmt.close();
        con.close();
        return itemList;

      } catch (SQLException e) {
        throw new EJBException("Could not find any Instructors.");
      } finally {
        closeConnection(con);
      }
    }

}
