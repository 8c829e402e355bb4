/*
 * Keeps grader assignments as rows of the grader table, each pairing a username with a courseID,
 * and uses that pair as the primary key UserRolePK. ejbCreate inserts a row, ejbFindByPrimaryKey
 * confirms one exists, and ejbRemove deletes exactly one. Two finders list rows by username or by
 * course. No column beyond the key is held, so ejbLoad and ejbStore do nothing. Connections come
 * from ConnectionBean's getConnection and are passed to closeConnection in each finally block.
 */
package com.quatedex.tryapp.ejb.entity;

import com.quatedex.tryapp.common.User;
import com.quatedex.tryapp.ejb.entity.interfaces.UserRolePK;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

/**
 *
 * @ejb.bean
 * name="GraderEJB"
 * type="CMP"
 * primkey-field="itemKey"
 *
 * @weblogic.bean
 * cmp-version="1.1"
 * ejb-name="GraderEJB"
 * persistence-use
 * type-storage="weblogic-cmp-jar.xml"
 * type-version="6.0"
 * delay-updates-until-end-of-tx="true"
 * fetch-group="[default:[WholeGraderVO:[]][findCourses:]]"
 * @weblogic.transaction-isolation for-bean-method-names="findAll" value="TRANSACTION_REPEATABLE_READ"
 * @weblogic.transaction-isolation for-bean-method-names="findByPrimaryKey" value="TRANSACTION_REPEATABLE_READ"
 * @weblogic.transaction-isolation for-bean-method-names="findAllByCourseID" value="TRANSACTION_REPEATABLE_READ"
 * @weblogic.transaction-isolation for-bean-method-names="create,remove,load,findCourses" value="TRANSACTION_COMMITED"
 * @weblogic.table name="grader"
 * @weblogic.column-map
 *  prop-key="courseID" db-column-name="courseID"/>
 * @weblogic.column-map
 *  prop-key="username" db-column-name="username"/>
 * @weblogic.finder-descriptor
 * @weblogic.query
 *  generate="false"
 *  method="findAll"
 * @weblogic.finder-dbms-options
 *  options="FOR UPDATE NOWAIT"
 *
 * @ejb.value-object
 *  class="com.quatedex.tryapp.common.UserRoleVO"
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
 * signature="java.util.Collection findByPrimaryKey(com.quatedex.tryapp.ejb.entity.interfaces.UserRolePK)"
 * @weblogic.query
 *  generate="false"
 *  method="findByPrimaryKey"
 * @weblogic.finder-dbms-options
 *  options="FOR UPDATE NOWAIT"
 *
 * @ejb.finder
 * signature="java.util.Collection findCourses(java.lang.String username)"
 * @weblogic.query
 * generate="false"
 * method="findCourses"
 *
 * @ejb.transaction type="Required"
 *
 * @ejb.finder signature="java.util.Collection findAllByCourseID(java.lang.String courseID)"
  */
public class GraderBean extends ConnectionBean {
    /**
     * UserRolePK is always built with courseID first, while ejbCreate receives username first, so
     * the argument order differs between the two.
     */
    private UserRolePK itemKey;

    private EntityContext ctx;


    /**
     *
     * @ejb.interface-method view-type="local"
     * @ejb.pk-field
     * @ejb.persistence column-name="username"
     */
    public UserRolePK getItemKey()
    {
        return itemKey;
    }

    /**
     * @ejb.interface-method view-type="local"
     */
    public void setItemKey (UserRolePK itemKey)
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
    public UserRolePK ejbCreate(String username, String courseID)
                                throws CreateException {
        PreparedStatement statement;
        Connection con = null;
        try
        {
            con = this.getConnection();

            // The parameters follow the column list: courseID first, then username.
            statement = con.prepareStatement("INSERT INTO grader (courseID, username) VALUES (?, ?)");
            statement.setString(1, courseID);
            statement.setString(2, username);

            // The update count is not examined. Any SQLException, such as one from a rejected
            // insert, becomes an EJBException.
            statement.executeUpdate();
            statement.close();
            con.close();
        }
        catch(SQLException e){
            throw new EJBException("Could not create Grader");
        }
        finally
        {
            closeConnection(con);
        }
        // The key is returned only after the finally block has run closeConnection.
        return new UserRolePK(courseID, username);
    }

    /**
     *
     * @ejb.interface-method view-type="local"
     * @ejb.create-method
     */
    public void ejbPostCreate(String username, String courseID) throws EJBException, RemoteException{
    }

    /**
     * @ejb.transaction attribute="Required"
     */
    public void ejbLoad() throws EJBException, RemoteException {
    }

    /**
     * @ejb.transaction attribute="Required"
     */
    public void ejbRemove() throws RemoveException, EJBException,
                                   RemoteException {
        UserRolePK key = (UserRolePK)ctx.getPrimaryKey();
        Connection con = null;
        try
        {
            con = this.getConnection();
            PreparedStatement statement =
                 con.prepareStatement(
                       "DELETE FROM grader WHERE " +
                       "courseID = ? AND username = ?");
            statement.setString(1, key.getCourseID());
            statement.setString(2, key.getUsername());
            // Both key parts must match, and exactly one deleted row counts as success. Zero rows
            // raises RemoveException.
            if (statement.executeUpdate() != 1) {
                throw new RemoveException("Could not remove " +
                     "Grader: username = " +
                     key.getUsername() + " courseID = " + key.getCourseID());
            }
            statement.close();
            con.close();
        } catch (SQLException e) {
            // Database errors become an EJBException that does not carry the SQLException as its
            // cause.
            throw new EJBException("Could not remove grader: username = " +
                                   key.getUsername() + " courseID = " + key.getCourseID());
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
     * signature="java.util.Collection findByPrimaryKey(com.quatedex.tryapp.ejb.entity.interfaces.UserRolePK items)"
     */
    public UserRolePK ejbFindByPrimaryKey(UserRolePK key)
                                 throws FinderException

                                  {
        Connection con = null;
        PreparedStatement statement = null;
        ResultSet result = null;
        try{
          con = this.getConnection();
          // The query only tests for a matching row; the key returned is the caller's own object.
          statement = con.prepareStatement("SELECT username, courseID FROM grader "
                          + "WHERE username = ? AND courseID = ?");
          statement.setString(1, key.getUsername());
          statement.setString(2, key.getCourseID());
          result = statement.executeQuery();
          if (!result.next())
          {
            // FinderException passes the SQLException catch and reaches the caller after
            // closeConnection runs in the finally block.
            throw new FinderException("Could not find by PrimaryKey:" + key.getCourseID() +
                                       " : " + key.getUsername());
          }
          result.close();
          statement.close();
        }
        catch(SQLException e)
        {
          throw new EJBException("Could not find Grader: id = " +
          key.getUsername());
        }
        finally
        {
          closeConnection(con);
        }
        return key;
    }

    /**
     *
     * @ejb.interface-method view-type="local"
     * @ejb.finder-method
     */
    public Collection ejbFindCourses(String username) throws FinderException
    {
        Connection con = null;
        try
        {
            con = getConnection();
            PreparedStatement statement = con
                .prepareStatement("SELECT courseID FROM grader WHERE username =  ?");
            statement.setString(1, username);
            ResultSet result = statement.executeQuery();
            // The first next() both tests for emptiness and moves to the first row, which is why
            // that row is added before the loop. For example, rows C1 and C2 for one user give
            // keys (C1, user) and (C2, user).
            if(!result.next()) {
                statement.close();
                con.close();
                // With no rows, the statement and connection are closed before FinderException is
                // thrown, and closeConnection then runs again in the finally block.
                throw new FinderException("Could not find any courses.");
            }
            ArrayList itemList = new ArrayList();
            itemList.add(new UserRolePK(result.getString(1), username));

            while(result.next()) {
                itemList.add(new UserRolePK(result.getString(1), username));
            }
            statement.close();
            con.close();
            // The collection holds one key per course.
            return itemList;
        }
        catch(SQLException e)
        {
            // SQL errors become EJBException, so a FinderException from this method only means the
            // user has no grader rows.
            throw new EJBException("Could not find any courses.");
        }
        finally
        {
            closeConnection(con);
        }
    }

    /**
     *
     * @ejb.interface-method view-type="local"
     * @ejb.finder-method
     */
    public Collection ejbFindAllByCourseID(String courseID) throws FinderException
    {
        Connection con = null;
        try
        {
            con = getConnection();
            PreparedStatement statement = con
                .prepareStatement("SELECT username, courseID FROM grader WHERE courseID =  ?");
            statement.setString(1, courseID);
            ResultSet result = statement.executeQuery();
            // A course with no grader rows gives FinderException instead of an empty collection.
            if(!result.next()) {
                statement.close();
                con.close();
                throw new FinderException("Could not find any Graders.");
            }
            ArrayList itemList = new ArrayList();
            // Unlike ejbFindCourses, this finder returns User value objects, built from username,
            // courseID and the constant 1, not primary keys.
            itemList.add(new User(result.getString(1), result.getString(2), 1));

            while(result.next()) {
                itemList.add(new User(result.getString(1), result.getString(2),
                    1));
            }
            statement.close();
            con.close();
            return itemList;
        }
        catch(SQLException e)
        {
            throw new EJBException("Could not find any Graders.");
        }
        finally
        {
            closeConnection(con);
        }
    }

}
