/*
 * Maps an assignment to a row of the assignment table through JDBC, using connections from
 * ConnectionBean. Create inserts the name and then reads the new row back with LAST_INSERT_ID() on
 * the same connection to learn the generated ID. Load builds the in-memory AssignmentObj from the
 * row's ID and name, store writes only the name back, and remove deletes the row. Load, store and
 * remove all take the key from the entity context. The finders return AssignmentPK keys, either
 * after checking that a row exists or by joining with submissionroster for a course.
 */
package com.quatedex.tryapp.ejb.entity;

import com.quatedex.tryapp.common.AssignmentObj;
import com.quatedex.tryapp.ejb.entity.interfaces.AssignmentPK;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

public class AssignmentBean extends ConnectionBean {
    
    /**
     * Changed only by setItemKey and by ejbRemove. The lifecycle methods use the context's key
     * instead.
     */
    private AssignmentPK itemKey;
    
    /**
     * Set by ejbCreate and ejbLoad. ejbStore reads it and needs it to be non-null.
     */
    private AssignmentObj assignment;
    
    private EntityContext ctx;
    
    public AssignmentObj getAssignment() {
        return assignment;
    }
    public void setAssignment(AssignmentObj assignment) {
        this.assignment = assignment;
    }
    public AssignmentPK getItemKey() {
        return itemKey;
    }
    public void setItemKey(AssignmentPK itemKey) {
        this.itemKey = itemKey;
    }
    /*
     * (non-Javadoc)
     * 
     * @see javax.ejb.EntityBean#ejbActivate()
     */
    public void ejbActivate() throws EJBException, RemoteException {
        // Do nothing for the moment...
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.ejb.EntityBean#ejbPassivate()
     */
    public void ejbPassivate() throws EJBException, RemoteException {
        // Do nothing for the moment...
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.ejb.EntityBean#setEntityContext(javax.ejb.EntityContext)
     */
    public void setEntityContext(EntityContext entityContext) throws EJBException, RemoteException {
        // The context is kept so that ejbLoad, ejbStore and ejbRemove can call getPrimaryKey. It
        // is null after unsetEntityContext.
        this.ctx = entityContext;
    }
    /*
     * (non-Javadoc)
     * 
     * @see javax.ejb.EntityBean#unsetEntityContext()
     */
    public void unsetEntityContext() throws EJBException, RemoteException {
        this.ctx = null;
    }
    /*
     * (non-Javadoc)
     * 
     * @see javax.ejb.EntityBean#ejbCreate()
     */
    public AssignmentPK ejbCreate(AssignmentObj assignment) throws CreateException {
        String name;
        
        // Only the name is taken from the argument. A null argument throws NullPointerException
        // before any database work.
        name = assignment.getAssignmentName();
                Connection cn = null;
                try {
                    cn = this.getConnection();
                    // Success depends on the SELECT, on the same connection, returning the row just inserted.
                    PreparedStatement sqlStmt = cn.prepareStatement("INSERT INTO assignment (name) VALUES (?)");
                    sqlStmt.setString(1, name);
                    sqlStmt.executeUpdate();
                    sqlStmt.close();
                    // LAST_INSERT_ID() gives MySQL's last generated ID for this connection, so the
                    // same connection must be used as for the INSERT.
                    sqlStmt = cn.prepareStatement("SELECT assignmentID, name FROM assignment WHERE assignmentID = LAST_INSERT_ID()");
                    ResultSet result = sqlStmt.executeQuery();
                    if (result.next()) {
                        // There were no problems...
                        this.assignment = new AssignmentObj(result.getString(1), result.getString(2), null, null, null);
                        sqlStmt.close();
                        cn.close();
                        // The key wraps the generated ID as a string; for example, an insert that
                        // got ID 42 yields a key holding "42".
                        return new AssignmentPK(this.assignment.getAssignmentID());
                    } else {
                        sqlStmt.close();
                        cn.close();
                        // When the row cannot be read back, the caller gets an EJBException rather
                        // than a CreateException.
                        throw new EJBException("Could not create Assignment");
                    }
                } catch (SQLException ex) {
                    throw new EJBException("Could not create Assignment");
                } finally {
                    // closeConnection runs on every path, including after the explicit close
                    // above. On exception paths it is the only release of the connection.
                    closeConnection(cn);
                }
    }
    /*
     * (non-Javadoc)
     * 
     * @see javax.ejb.EntityBean#ejbPostCreate() Is called right after the bean has been created at the DB level.
     */
    public void ejbPostCreate(AssignmentObj assignment) throws EJBException, RemoteException {

    }
    
    
    /*
     * (non-Javadoc)
     * 
     * @see javax.ejb.EntityBean#ejbLoad()
     */
    public void ejbLoad() throws EJBException, RemoteException {
        AssignmentPK primaryKey = (AssignmentPK) ctx.getPrimaryKey();
        Connection cn = null;
        try {
            cn = this.getConnection();
            PreparedStatement sqlStmt = cn.prepareStatement("SELECT assignmentID, name FROM assignment WHERE assignmentID = ?");
            sqlStmt.setString(1, primaryKey.getAssignmentID());
            ResultSet result = sqlStmt.executeQuery();
            if (result.next()) {
                // Create the appropriate object for this entity
                assignment = new AssignmentObj(result.getString(1), result.getString(2), null, null, null);
            }else {
                sqlStmt.close();
                cn.close();
                throw new EJBException("Assignment not found: id = " + primaryKey.getAssignmentID());
            }
            sqlStmt.close();
            cn.close();
        } catch (SQLException ex) {
            // Only this method passes the SQLException along as the cause.
            throw new EJBException("Could not load Assignment: id = " + primaryKey.getAssignmentID(), ex);
        } finally {
            closeConnection(cn);
        }
    }
    /*
     * (non-Javadoc)
     * 
     * @see javax.ejb.EntityBean#ejbRemove() This is called when user calls the "remove()" method on the client
     */
    public void ejbRemove() throws RemoveException, EJBException, RemoteException {
        AssignmentPK primaryKey = (AssignmentPK) ctx.getPrimaryKey();
        Connection cn = null;
        try {
            cn = this.getConnection();
            PreparedStatement sqlStmt = cn.prepareStatement("DELETE FROM assignment WHERE assignmentID = ?");
            sqlStmt.setString(1, primaryKey.getAssignmentID());
            // Exactly one row must be deleted. Zero rows, or more than one, gives a
            // RemoveException.
            if (sqlStmt.executeUpdate() != 1) {
                throw new RemoveException("Could not remove Assignment: id = " + primaryKey.getAssignmentID());
            } else {
                // All Okay!
                sqlStmt.close();
                cn.close();
            	// The fields are cleared only after the delete succeeded.
            	this.itemKey = null;
                this.assignment = null;
            }
        } catch (SQLException ex) {
            throw new EJBException("Could not remove Assignment: id = " + primaryKey.getAssignmentID());
        } finally {
            closeConnection(cn);
        }
    }
    /*
     * (non-Javadoc)
     * 
     * @see javax.ejb.EntityBean#ejbStore() This is called when we need to update the information in the data store (memory <==> datastore).
     */
    public void ejbStore() throws EJBException, RemoteException {

        String name;
        // Only the name is persisted. A null assignment throws NullPointerException before a
        // connection is opened.
        name = assignment.getAssignmentName();
        AssignmentPK primaryKey = (AssignmentPK) ctx.getPrimaryKey();
        Connection cn = null;
        try {
            cn = this.getConnection();
            PreparedStatement sqlStmt = cn.prepareStatement("UPDATE assignment SET name = ? WHERE assignmentID = ?");
            sqlStmt.setString(1, name);
            sqlStmt.setString(2, primaryKey.getAssignmentID());
            // The update count is not checked, so a missing row leaves no trace.
            sqlStmt.executeUpdate();
            sqlStmt.close();
            cn.close();
        } catch (SQLException ex) {
            throw new EJBException("Could not store Assignment: id = " + primaryKey.getAssignmentID());
        } finally {
            closeConnection(cn);
        }
    }

    public AssignmentPK ejbFindByPrimaryKey(AssignmentPK assignmentID) throws FinderException {
        Connection cn = null;
        PreparedStatement sqlStmt = null;
        ResultSet result = null;
        try {
            cn = this.getConnection();
            sqlStmt = cn.prepareStatement("SELECT assignmentID, name FROM assignment WHERE assignmentID = ?");
            sqlStmt.setString(1, assignmentID.getAssignmentID());
                result = sqlStmt.executeQuery();
            // Only existence is checked; the same key object is returned.
            if (result.next()) {
                result.close();
                sqlStmt.close();
                return assignmentID;
            } else
                throw new FinderException("Could not find by PrimaryKey:" + assignmentID);
        } catch (SQLException se) {
            throw new EJBException("Could not find Assignment: id = " + assignmentID.getAssignmentID());
        } finally {
            closeConnection(cn);
        }
    }

    // Retrieves the keys of all assignments on the roster of the given course
    public Collection ejbFindByAllByCourseID(String courseID) throws FinderException {
        Connection cn = null;
        PreparedStatement sqlStmt = null;
        ResultSet result = null;
        List itemList = new ArrayList();
        try {
            cn = this.getConnection();
            // The join keeps assignments that have a submissionroster row for the course. DISTINCT
            // lists each assignment once even when it has several roster rows.
            sqlStmt = cn.prepareStatement("SELECT DISTINCT t1.assignmentID From assignment as t1, submissionroster as "
                        + "t2 WHERE t1.assignmentID = t2.assignmentID AND t2.courseID = ?");
            sqlStmt.setString(1, courseID);
                result = sqlStmt.executeQuery();
            // An empty result raises FinderException instead of returning an empty list.
            if (result.next()) {
                itemList.add(new AssignmentPK(result.getString(1)));
                while (result.next()) {
                    itemList.add(new AssignmentPK(result.getString(1)));
                }
                sqlStmt.close();
                cn.close();
                return itemList;
            } else {
                sqlStmt.close();
                cn.close();
                throw new FinderException("Could not find any Assignments");
            }
        } catch (SQLException ex) {
            throw new EJBException("Could not find any Assignments.");
        } finally {
            // This finally closes the connection directly instead of through closeConnection. A
            // failing close is printed and not rethrown.
            try {
                cn.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

}
