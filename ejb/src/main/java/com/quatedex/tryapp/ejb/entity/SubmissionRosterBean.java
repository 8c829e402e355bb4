/*
 * Implements a bean-managed entity bean whose rows in the submissionroster table are identified by
 * a four-part key of assignment, activity, course and username, all handled as strings. Creation
 * inserts one row and returns the key. Removal deletes the row matching the key held in the entity
 * context. The finders query the table and return either the caller's key or a collection of keys
 * built from the matching rows. Loading only copies the context's primary key into itemKey, and
 * storing does nothing, so the three date columns are written once at creation and never read back
 * here. Each database method opens its own connection from the inherited getConnection and
 * releases it in a finally block.
 */
package com.quatedex.tryapp.ejb.entity;

import com.quatedex.tryapp.ejb.entity.interfaces.SubmissionRosterPK;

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
 * Beanclass des SubmissionRosters.
 */
public class SubmissionRosterBean extends ConnectionBean
{
    /**
     * Copy of the primary key, refreshed by ejbLoad and exposed through getItemKey and setItemKey;
     * it is null until ejbLoad or setItemKey runs.
     */
    private SubmissionRosterPK itemKey;
    /**
     * Set by the container through setEntityContext and cleared by unsetEntityContext; ejbLoad and
     * ejbRemove read the primary key from it, so they need it to be set.
     */
    private EntityContext ctx;

    //================================================================================================
    public SubmissionRosterPK ejbCreate(String assignmentID, String activityID, String courseID, String username, String startDate, String endDate, String lateEndDate)
    throws CreateException
    {
        Connection connection = null;
        PreparedStatement statement = null;
        // The column list puts activityID before assignmentID, so parameters 1 and 2 are bound in
        // that order, not in the order of the method's arguments.
        String SQL_INSERT_STMT = "INSERT INTO submissionroster (activityID, assignmentID, courseID, username, startDate, endDate, lateEndDate) VALUES (?, ?, ?, ?, ?, ?, ?)";
        try
        {

            //Verbindungsklasse öffnen
            connection = getConnection();
            //Statement initialisieren
            statement = connection.prepareStatement(SQL_INSERT_STMT);
            statement.setString(1, activityID);
            statement.setString(2, assignmentID);
            statement.setString(3, courseID);
            statement.setString(4, username);
            statement.setString(5, startDate);            
            statement.setString(6, endDate);            
            statement.setString(7, lateEndDate);                        
            // The dates are stored as the given strings, and no check is made here on their format
            // or on startDate, endDate and lateEndDate being in order.
            statement.executeUpdate();
            //Statement Beenden
            statement.close();
            //Verbindungsklasse schliessen
            connection.close();
        }
        catch (SQLException e)
        {
            // Any SQLException, such as a rejected insert, surfaces as an EJBException without the
            // original exception attached.
            throw new EJBException("Could not create Instructor");
        }
        finally
        {
            // Runs on both the normal and the exception path, passing the connection to the
            // inherited closeConnection even when an exception skipped the explicit close above.
            closeConnection(connection);
        }
        // The key is built from the arguments, not read back from the table, and its constructor
        // takes assignmentID, activityID, courseID, username in that order.
        return new SubmissionRosterPK(assignmentID, activityID, courseID, username);
    }
    //================================================================================================
    public void ejbPostCreate(String assignmentID, String activityID, String courseID, String username, String startDate, String endDate, String lateEndDate)
    throws EJBException, RemoteException
    {}
    //================================================================================================
    public void ejbActivate()
    throws EJBException, RemoteException
    {}
    //================================================================================================
    public void ejbLoad()
    throws EJBException, RemoteException
    {

        //Primarykey holen
        SubmissionRosterPK pk = (SubmissionRosterPK) ctx.getPrimaryKey();
        //Itemkey aktualiesieren
        itemKey = pk;
    }
    //================================================================================================
    public void ejbPassivate()
    throws EJBException, RemoteException
    {}
    //================================================================================================
    public void ejbRemove()
    throws RemoveException, EJBException, RemoteException
    {
        Connection connection = null;
        PreparedStatement statement = null;
        //Primarykey des Schlüssels zum löschen holen
        SubmissionRosterPK key = (SubmissionRosterPK) ctx.getPrimaryKey();
        // All four key columns are matched, so only the one roster row named by the key can be
        // deleted.
        String SQL_DELETE_STMT = "DELETE FROM submissionroster WHERE courseID = ? AND username = ? AND activityID = ? AND assignmentID = ?";
        try
        {

            //Verbindungsklasse öffnen
            connection = getConnection();
            //Statement initialisieren
            statement = connection.prepareStatement(SQL_DELETE_STMT);
            statement.setString(1, key.getCourseID());
            statement.setString(2, key.getUsername());
            statement.setString(3, key.getActivityID());
            statement.setString(4, key.getAssignmentID());            
            //Fehler wenn nicht genau ein Eintrag gelöscht wurde
            if (statement.executeUpdate() != 1)
            {
                // A count of zero, or of more than one, is reported as a RemoveException; it is
                // not an SQLException, so it passes the catch below while the finally block still
                // releases the connection.
                throw new RemoveException("Could not remove SubmissionRoster");
            }
            //Statement Beenden
            statement.close();
            //Verbindungsklasse schliessen
            connection.close();
        }
        catch (SQLException e)
        {
            throw new EJBException("Could not remove SubmissionRoster");
        }
        finally
        {
            closeConnection(connection);
        }
    }
    //================================================================================================
    public void ejbStore()
    throws EJBException, RemoteException
    {}
    //================================================================================================
    public void setEntityContext(EntityContext entityContext)
    throws EJBException, RemoteException
    {
        this.ctx = entityContext;
    }
    //================================================================================================
    public void unsetEntityContext()
    throws EJBException, RemoteException
    {
        this.ctx = null;
    }
    //================================================================================================
    public SubmissionRosterPK ejbFindByPrimaryKey(SubmissionRosterPK key)
    throws FinderException
    {
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        // The selected columns are only checked for existence; none are read from the result.
        String SQL_SELECT_STMT = "SELECT courseID, username, activityID, assignmentID FROM submissionroster WHERE courseID = ? AND username = ? AND activityID = ? AND assignmentID = ?";
        try
        {

            //Verbindungsklasse öffnen
            connection = getConnection();
            //Statement initialisieren
            statement = connection.prepareStatement(SQL_SELECT_STMT);
            statement.setString(1, key.getCourseID());
            statement.setString(2, key.getUsername());
            statement.setString(3, key.getActivityID());
            statement.setString(4, key.getAssignmentID());
            //Resultat des SQL Statements holen
            resultSet = statement.executeQuery();
            //Fehler wenn keinen Resultset gibt
            if (!resultSet.next())
            {
                // Thrown when no row matches. As a FinderException it is not caught below and
                // reaches the caller after the finally block runs.
                throw new FinderException("Could not find SubmissionRoster:");
            }
            //Statement Beenden
            resultSet.close();
            statement.close();
            //Verbindungsklasse schliessen
            connection.close();
            // The caller's key object is returned unchanged once at least one matching row exists.
            return (key);
        }
        catch (SQLException e)
        {
            throw new EJBException("Could not find SubmissionRoster");
        }
        finally
        {
            closeConnection(connection);
        }
    }
    //================================================================================================
    public Collection ejbFindAssignmentsByStudent(String username)
    throws FinderException
    {
        Connection connection = null;
        PreparedStatement statement = null;
        // Columns come back as courseID, username, activityID, assignmentID, which is why the key
        // below reads them by index in a reordered way.
        String SQL_SELECT_STMT = "SELECT courseID, username, activityID, assignmentID FROM submissionroster WHERE username =  ?";
        ResultSet resultSet = null;
        try
        {

            //Verbindungsklasse öffnen
            connection = getConnection();
            //Statement initialisieren
            statement = connection.prepareStatement(SQL_SELECT_STMT);
            statement.setString(1, username);
            //Resultat des SQL Statements holen
            resultSet = statement.executeQuery();
            //Fehler wenn keinen ResultSet gibt
            if (!resultSet.next())
            {
                // The statement and connection are closed before throwing, because the
                // FinderException is not caught below; the finally block still runs afterwards.
                statement.close();
                connection.close();
                throw new FinderException("Could not find any SubmissionRoster");
            }
            ArrayList itemList = new ArrayList();
            // The first row was already fetched by the emptiness check, so it is added before the
            // loop. With the select order, getString(4), 3, 1, 2 yield assignmentID, activityID,
            // courseID, username, matching the key constructor.
            itemList.add(new SubmissionRosterPK(resultSet.getString(4), resultSet.getString(3), resultSet.getString(1), resultSet.getString(2)));
            while (resultSet.next())
            {
                itemList.add(new SubmissionRosterPK(resultSet.getString(4), resultSet.getString(3), resultSet.getString(1), resultSet.getString(2)));
            }
            //Statement Beenden
            statement.close();
            //Verbindungsklasse schliessen
            connection.close();
            // Holds one key per matching row for this username, in result order, and is never
            // empty because an empty result throws above.
            return (itemList);
        }
        catch (SQLException e)
        {
            throw new EJBException("Could not find any Submissions.");
        }
        finally
        {
            closeConnection(connection);
        }
    }
    //================================================================================================
    public Collection ejbFindCoursesByStudent(String username)
    throws FinderException
    {
        Connection con = null;
        try
        {
            //Verbindungsklasse öffnen
            con = getConnection();

            //Statement initialisieren
            PreparedStatement state = con.prepareStatement("SELECT assignmentID,activityID,courseID, username FROM submissionroster WHERE username =  ?");
            state.setString(1, username);

            //Reultset holen
            ResultSet rs = state.executeQuery();

            //Fehler wenn keinen Resultset gibt
            if (!rs.next())
            {
                state.close();
                con.close();
                // An empty result becomes a FinderException, so a user with no roster rows is
                // reported as not found rather than given an empty collection.
                throw new FinderException("Could not find any SubmissionRoster");
            }

            //Arraylist mit dem ersten Element erstellen
            ArrayList alist = new ArrayList();
            // One array is reused for every row; its four strings are passed to the key
            // constructor before the next row overwrites them.
            String[] data = new String[4];
            //Alle Resultate in ein Arraylist speichern
            do
            {
                // Copies columns 1 to 4 into data[0] to data[3]; for example a row (A1, X2, C3,
                // u4) becomes the key with assignment A1, activity X2, course C3, user u4.
                for (int i = 0; i < 4; i++)
                {
                    data[i] = rs.getString(i + 1);
                }
                alist.add(new SubmissionRosterPK(data[0], data[1], data[2], data[3]));
            }
            while (rs.next());

            //Statement und Verbindung schliessen
            rs.close();
            state.close();
            con.close();
            //Array Listes zurückgeben
            return alist;

        }
        catch (SQLException e)
        {
            // Unlike the other methods, this one attaches the SQLException as the cause.
            throw new EJBException("SQL Expression Exception.", e);
        }
        finally
        {
            //Verbindungsklasse schliessen
            if (con != null)
            {
                // Closes the connection directly here instead of calling closeConnection. A
                // failure while closing is only printed, so it does not replace the result or the
                // exception already on its way out.
                try
                {
                    con.close();
                }
                catch (SQLException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
    //================================================================================================
    public SubmissionRosterPK getItemKey()
    {
        // Holds whatever ejbLoad or setItemKey last assigned, or null if neither has run.
        return itemKey;
    }
    //================================================================================================
    public void setItemKey(SubmissionRosterPK itemKey)
    {
        this.itemKey = itemKey;
    }
}
