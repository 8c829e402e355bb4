/*
 * Bean-managed entity for a User row keyed by username, reading and writing the User table through
 * JDBC connections taken from the TryDS DataSource. Each lifecycle method opens its own
 * connection, runs one statement and closes it: ejbCreate inserts, ejbLoad reads the row back into
 * the fields and a TryUser, ejbStore writes the password, ejbRemove deletes, and the finders check
 * that rows exist. The username field doubles as the primary key, so ejbLoad, ejbStore and
 * ejbRemove all depend on it being set before they run.
 */
package com.quatedex.tryapp.ejb;

import com.quatedex.tryapp.common.TryUser;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class UserBean implements EntityBean {
  public UserBean() {
  }

  // private fields
  private String username;
  private String password;
  /**
   * Filled by ejbLoad from the row, with empty strings for TryUser's last two constructor
   * arguments; it holds only the username and password, and stays null until a load.
   */
  private TryUser user;

  // getter/setter methods for fields
  public String getUsername() {
    return this.username;
  }
  public void setUsername(String username) {
    this.username = username;
  }
  public String getPassword() {
    return this.password;
  }
  public void setPassword(String password) {
    this.password = password;
  }

  public TryUser getUser() {
    return this.user;
  }
  public void setUser(TryUser user) {
    this.user = user;
  }

  public void ejbActivate() throws EJBException, RemoteException {
  }

  /** CREATE - INSERT DATA INTO DATABASE */
  public String ejbCreate(String username, String password) throws CreateException  {
    // The fields are set before the insert, so they hold the new values even when the insert fails
    // and CreateException is thrown.
    this.username = username;
    this.password = password;
    try {
      Connection connection = getConnection();
      PreparedStatement statement = connection.prepareStatement(
        "INSERT INTO User (username, password) VALUES (?, ?)"
      );
      statement.setString(1, this.username);
      statement.setString(2, this.password);
      statement.executeUpdate();
      statement.close();
      connection.close();
    } catch(SQLException e) {
      throw new CreateException("Could not create User");
    }
    // The username is returned as this entity's primary key.
    return this.username;
  }

  public void ejbLoad() throws EJBException, RemoteException {
    try {
      Connection connection = getConnection();
      PreparedStatement statement = connection.prepareStatement(
        "SELECT username, password FROM User WHERE username = ?"
      );
      statement.setString(1, this.username);
      ResultSet resultSet = statement.executeQuery();
      // A missing row surfaces as EJBException rather than FinderException.
      if(!resultSet.next()) {
        statement.close();
        connection.close();
        throw new EJBException("User not found: " + "username = " + this.username);
      }
      this.username = resultSet.getString(1);
      this.password = resultSet.getString(2);

      TryUser user = new TryUser(resultSet.getString(1), resultSet.getString(2), "", "");
      this.user = user;

      statement.close();
      connection.close();
    } catch(SQLException e) {
      throw new EJBException("Could not load User: " +
        "username = " + this.username
      );
    }
  }

  public void ejbPassivate() throws EJBException, RemoteException {
  }

  public void ejbRemove() throws RemoveException, EJBException, RemoteException {
    try {
      Connection connection = getConnection();
      PreparedStatement statement = connection.prepareStatement(
        "DELETE FROM User WHERE username = ?"
      );
      statement.setString(1, this.username);
      // Anything other than exactly one deleted row, including zero for an unknown username,
      // raises RemoveException.
      if(statement.executeUpdate() != 1) {
        throw new RemoveException("Could not remove User: " +
          "username = " + this.username
        );
      }
      statement.close();
      connection.close();
    } catch(SQLException e) {
      throw new EJBException("Could not remove User: " +
        "username = " + this.username
      );
    }
  }

  /** UPDATE - UPDATE DATA INTO DATABASE */
  public void ejbStore() throws EJBException, RemoteException {
    try {
      Connection connection = getConnection();
      PreparedStatement statement = connection.prepareStatement(
        "UPDATE User SET password = ? WHERE username = ?"
      );
      // Only the password is written; username is the WHERE key and cannot be changed through this
      // method.
      statement.setString(1, this.password);
      statement.setString(2, this.username);
      statement.executeUpdate();
      statement.close();
      connection.close();
    } catch(SQLException e) {
      throw new EJBException("Could not store User: " +
        "username = " + this.username);
    }
  }

  public void setEntityContext(EntityContext ec) throws EJBException, RemoteException {
  }

  public void unsetEntityContext() throws EJBException, RemoteException {
  }

  /** FIND - DATA VALIDATION IN DATABASE */
  public String ejbFindByPrimaryKey(String primaryKey) throws FinderException {
    try {
      Connection connection = getConnection();
      PreparedStatement statement = connection.prepareStatement(
        "SELECT username, password FROM User WHERE username = ?"
      );
      statement.setString(1, primaryKey);
      ResultSet resultSet = statement.executeQuery();
      // The row's data is not read; the query only proves the username exists, and the given key
      // is returned unchanged.
      if(!resultSet.next()) {
        statement.close();
        connection.close();
        throw new FinderException("Could not find: " + primaryKey);
      }
      statement.close();
      connection.close();
    } catch(SQLException e) {
      throw new EJBException("Could not find: " + primaryKey);
    }
    return primaryKey;
  }

  public Collection ejbFindAll() throws FinderException {
    try {
      Connection connection = getConnection();
      Statement statement = connection.createStatement();
      ResultSet resultSet = statement.executeQuery(
        "SELECT username, password FROM User"
      );
      // Checking for emptiness consumes the first row, so it is turned into a TryUser before the
      // loop reads the rest; an empty table raises FinderException instead of giving an empty
      // collection.
      if(!resultSet.next()) {
        statement.close();
        connection.close();
        throw new FinderException("Could not find any Users");
      }
      // fill the list
      ArrayList itemList = new ArrayList();
      TryUser temp = new TryUser(resultSet.getString(1), resultSet.getString(2), "", "");
      itemList.add(temp);
      // For a table with three users, the first is added above and the loop adds the other two,
      // giving a list of three TryUser objects.
      while(resultSet.next()) {
        temp = new TryUser(resultSet.getString(1), resultSet.getString(2), "", "");
        itemList.add(temp);
      }
      statement.close();
      connection.close();

      return itemList;

    } catch(SQLException e) {
      throw new EJBException("Could not find all Users.");
    }
  }

  public void ejbPostCreate(String username, String password) throws CreateException {
  }

  private Connection getConnection() throws SQLException  {
    DataSource ds = null;
    try {
      Context ctx = new InitialContext();
      ds = (DataSource)ctx.lookup("TryDS");
    }
    catch (NamingException exp) {
      exp.printStackTrace();
    }
    // A failed TryDS lookup is printed and leaves ds null, in which case null is returned instead
    // of a connection.
    return ds == null ? null : ds.getConnection();
  }

}
