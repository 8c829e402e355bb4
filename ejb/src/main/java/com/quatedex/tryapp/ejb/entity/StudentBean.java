/*
 * Keeps student-course pairs as rows of the student table, following the same pattern as
 * InstructorBean. ejbCreate inserts a pair and returns its key, and ejbFindByPrimaryKey checks
 * that the row exists. ejbRemove deletes the row named by the entity context's key, and
 * ejbFindAllByCourseID lists a course's students as User objects. Both ejbLoad and ejbStore are
 * empty. Each database method gets a connection from getConnection and passes it to
 * closeConnection in a finally block.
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

public class StudentBean extends ConnectionBean
{
    /**
     * ejbLoad is empty in this bean, so this holds only what setItemKey last stored, and null
     * before that.
     */
    private UserRolePK  itemKey;

    /**
     * Assigned by setEntityContext and cleared by unsetEntityContext; ejbRemove needs it to get
     * the key of the row to delete.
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
     * Parameters come in as (username, courseID), while the row and the returned key list courseID
     * first. The key is built from the arguments, and SQL failures surface as EJBException.
     */
    public UserRolePK ejbCreate(String username, String courseID) throws CreateException {
        Connection con = null;
        try {
            con = getConnection();
            PreparedStatement stmt = con.prepareStatement("INSERT INTO student (courseID, username) VALUES (?, ?)");
            stmt.setString(1, courseID);
            stmt.setString(2, username);
            stmt.executeUpdate();

            stmt.close();
            con.close();
        } catch (SQLException e) {
            throw new EJBException("Could not create Student");
        } finally {
            closeConnection(con);
        }
        return new UserRolePK(courseID,username);
    }

    public void ejbPostCreate(String username, String courseID) throws EJBException, RemoteException {

    }

    public void ejbLoad() throws EJBException, RemoteException {

    }

    public void ejbRemove() throws RemoveException, EJBException, RemoteException {
      // The key must come from the context, because itemKey is never loaded in this bean.
      UserRolePK key = (UserRolePK) ctx.getPrimaryKey();
        Connection con = null;
        try {
            con = getConnection();
            PreparedStatement stmt = con.prepareStatement("DELETE FROM student WHERE courseID = ? AND username = ?");
            stmt.setString(1, key.getCourseID());
            stmt.setString(2, key.getUsername());
            // Zero or several deleted rows both raise RemoveException. It is not an SQLException,
            // so it propagates unchanged after finally closes the connection.
            if (stmt.executeUpdate() != 1) {
                throw new RemoveException("Could not remove Student: " +
                        "username = " +key.getUsername() + 
                        " courseID = " + key.getCourseID());
            }

            stmt.close();
            con.close();

        } catch (SQLException e) {
            throw new EJBException("Could not remove Student: " +
                    "username = " +key.getUsername() +
                    " courseID = " + key.getCourseID());
        } finally {
            closeConnection(con);
        }

    }

    public void ejbStore() throws EJBException, RemoteException {

    }

    /**
     * Returns the given key unchanged if a matching row exists. Otherwise it throws
     * FinderException; database errors become EJBException.
     */
    public UserRolePK ejbFindByPrimaryKey(UserRolePK key) throws FinderException {
        Connection con = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            con = getConnection();
            stmt = con.prepareStatement("SELECT username, courseID FROM student WHERE username = ? AND courseID = ?");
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
          throw new EJBException("Could not find Student: id = " + key.getUsername());
        } finally {
          closeConnection(con);
        }
        return key;
    }
    public Collection ejbFindAllByCourseID(String courseID) throws FinderException {
      Connection con = null;
      try {
        con = getConnection();
        PreparedStatement stmt = con.prepareStatement("SELECT username, courseID FROM Student WHERE courseID =  ?");
        stmt.setString(1, courseID);
        

        ResultSet resultSet = stmt.executeQuery();
        // This check consumes the first row, which is why that row is added before the while loop
        // reads the remaining ones.
        if (! resultSet.next()) {
          // close the statement and connection.
          stmt.close();
          con.close();
          throw new FinderException("Could not find any Studnets");
        }
        java.util.ArrayList itemList = new java.util.ArrayList();

        // Each student becomes User(username, courseID, 0), taken in the SELECT's column order.
        itemList.add(new User(resultSet.getString(1), resultSet.getString(2), 0));

        while (resultSet.next()) {
          itemList.add(new User(resultSet.getString(1), resultSet.getString(2), 0));
        }
        // close the statement and connection.
        stmt.close();
        con.close();
        return itemList;

      } catch (SQLException e) {
        throw new EJBException("Could not find any Students.");
      } finally {
        closeConnection(con);
      }
    }

}
