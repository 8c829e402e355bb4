package com.quatedex.tryapp.ejb.entity;

import com.quatedex.tryapp.common.ActivityObj;
import com.quatedex.tryapp.ejb.entity.interfaces.ActivityPK;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

/**
 * Entity bean that manages and maintains an Activity item in our tryapp system, persisted through JDBC.
 * 
 */
public class ActivityBean extends ConnectionBean {

	private ActivityPK itemKey;

	private ActivityObj activity;

	private EntityContext ctx;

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
	 * @see javax.ejb.EntityBean#ejbPostCreate() Is called right after the bean has been created at the DB level.
	 */
	public void ejbPostCreate(ActivityObj activity) throws CreateException {
		// Do nothing for the moment...

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.ejb.EntityBean#ejbCreate()
	 */
	public ActivityPK ejbCreate(ActivityObj activity) throws CreateException {
		// Builds the row from the value object's name and description. Any SQL failure, or a
		// missing row after the insert, surfaces as EJBException rather than CreateException.
		String name;
		String activityDesc;
		Connection cn = null;
		PreparedStatement sqlStmt = null;
		ResultSet result = null;

		name = activity.getActivityName();
		activityDesc = activity.getActivityDesc();
		try {
			cn = this.getConnection();
			// The INSERT, then a SELECT on LAST_INSERT_ID() on the same connection. Creation
			// counts as successful only if that SELECT returns the new row.
			sqlStmt = cn
					.prepareStatement("INSERT INTO activity (assignmentID, name, "
							+ "description) VALUES (?, ?, ?)");
			// The assignmentID column is always written as the empty string. ejbStore never
			// updates it later.
			sqlStmt.setString(1, "");
			sqlStmt.setString(2, name);
			sqlStmt.setString(3, activityDesc);
			sqlStmt.executeUpdate();
			sqlStmt.close();
			sqlStmt = cn.prepareStatement("SELECT activityID FROM Activity WHERE activityID = LAST_INSERT_ID()");
			result = sqlStmt.executeQuery();

			if (result.next()) {
				// There were no problems...
				this.activity = activity;
				// The returned key is the row's generated ID.
				ActivityPK key = new ActivityPK(result.getString(1));
				sqlStmt.close();
				cn.close();
				return key;
			} else {
				sqlStmt.close();
				cn.close();
				throw new EJBException("Could not create Activity");
			}
		} catch (SQLException ex) {
			throw new EJBException("Could not create Activity");
		} finally {
			closeConnection(cn);
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.ejb.EntityBean#ejbLoad()
	 */
	public void ejbLoad() throws EJBException, RemoteException {
		// The key comes from the container's context, so this only works between setEntityContext
		// and unsetEntityContext.
		ActivityPK primaryKey = (ActivityPK) ctx.getPrimaryKey();

		Connection cn = null;
		PreparedStatement sqlStmt = null;
		ResultSet result = null;

		try {
			cn = this.getConnection();
			sqlStmt = cn.prepareStatement("SELECT activityID, assignmentID, name, "
					+ "description From activity WHERE activityID = ?;");
			sqlStmt.setString(1, primaryKey.getActivityID());
			result = sqlStmt.executeQuery();

			if (result.next()) {
				// Create the appropriate object for this entity
				// Columns 1, 3 and 4 (activityID, name, description) are passed on; the last three
				// arguments are null.
				activity = new ActivityObj(result.getString(1), result.getString(3), result.getString(4), null, null,
						null);
			} else {
				sqlStmt.close();
				cn.close();
				// A missing row is reported as EJBException, so callers see a system error rather
				// than a finder failure.
				throw new EJBException("Activity not found: id = " + primaryKey.getActivityID());
			}

			sqlStmt.close();
			cn.close();
		} catch (SQLException ex) {
			throw new EJBException("Could not load Activity: id = " + primaryKey.getActivityID());
		} finally {
			closeConnection(cn);
		}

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
	 * @see javax.ejb.EntityBean#ejbRemove() This is called when user calls the "remove()" method on the client
	 */
	public void ejbRemove() throws RemoveException, EJBException, RemoteException {
		ActivityPK primaryKey = (ActivityPK) ctx.getPrimaryKey();

		Connection cn = null;
		PreparedStatement sqlStmt = null;

		try {
			cn = this.getConnection();
			sqlStmt = cn.prepareStatement("DELETE FROM activity WHERE activityID = ?;");
			sqlStmt.setString(1, primaryKey.getActivityID());
			// Exactly one deleted row counts as success. Zero or several rows raise
			// RemoveException, and the cached key and activity are kept.
			if (sqlStmt.executeUpdate() != 1) {
				throw new RemoveException("Could not remove Activity: id = " + primaryKey.getActivityID());
			} else {
				sqlStmt.close();
				cn.close();
				// All Okay!
				this.itemKey = null;
				this.activity = null;
			}
		} catch (SQLException ex) {
			throw new EJBException("Could not remove Activity: id = " + primaryKey.getActivityID());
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
		Connection cn = null;
		PreparedStatement sqlStmt = null;

		// Only name and description are written back, keyed by the context's primary key. An
		// update that matches no row still returns normally.
		ActivityPK primaryKey = (ActivityPK) ctx.getPrimaryKey();
		String name;
		String activityDesc;

		name = activity.getActivityName();
		activityDesc = activity.getActivityDesc();
		try {
			cn = getConnection();
			sqlStmt = cn.prepareStatement("UPDATE activity SET name = ?, description = ? " + "WHERE activityID = ?;");
			sqlStmt.setString(1, name);
			sqlStmt.setString(2, activityDesc);
			sqlStmt.setString(3, primaryKey.getActivityID());
			sqlStmt.executeUpdate();
			sqlStmt.close();
			cn.close();
		} catch (SQLException ex) {
			throw new EJBException("Could not store Activity: id = " + primaryKey.getActivityID());
		} finally {
			try {
				cn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return;

	}

	/*
	 * (non-Javadoc)
	 *  
	 * @see javax.ejb.EntityBean#setEntityContext(javax.ejb.EntityContext)
	 */
	public void setEntityContext(EntityContext entityContext) throws EJBException, RemoteException {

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

	/**
	 * Only checks that a row exists. The caller's own key object is returned unchanged.
	 */
	public ActivityPK ejbFindByPrimaryKey(ActivityPK itemKey) throws FinderException {
		Connection cn = null;
		PreparedStatement sqlStmt = null;
		ResultSet result = null;
		try {
			cn = this.getConnection();
			sqlStmt = cn
					.prepareStatement("SELECT activityID, assignmentID, name, description FROM activity"
							+ " Where activityID=?;");
			sqlStmt.setString(1, itemKey.getActivityID());
			result = sqlStmt.executeQuery();
			if (result.next()) {
				result.close();
				sqlStmt.close();
				return itemKey;
			} else
				throw new FinderException("Could not find by PrimaryKey:" + itemKey.getActivityID());
		} catch (SQLException se) {
			throw new EJBException("Could not retrive Activity: id = " + itemKey.getActivityID());
		} finally {
			closeConnection(cn);
		}
	}

	/**
	 * Returns the keys of all activities. An empty table raises FinderException instead of
	 * returning an empty collection.
	 */
	public Collection ejbFindByAll() throws FinderException {
		Connection cn = null;
		Statement sqlStmt = null;
		ArrayList itemList = null;
		try {
			cn = this.getConnection();
			sqlStmt = cn.createStatement();
			ResultSet result = sqlStmt.executeQuery("SELECT activityID, assignmentID, name, description FROM activity");
			if (result.next()) {
				itemList = new ArrayList();
				itemList.add(new ActivityPK(result.getString(1)));
				while (result.next()) {
					itemList.add(new ActivityPK(result.getString(1)));
				}
				sqlStmt.close();
				cn.close();
				return itemList;
			} else {
				sqlStmt.close();
				cn.close();
				throw new FinderException("Could not find any Activities");
			}
		} catch (SQLException ex) {
			throw new EJBException("Could not find any Activities.");
		} finally {
			closeConnection(cn);
		}
	}

	// Retrives a collection of activity ID's (PK)
	public Collection ejbFindByAllByAssignmentID(String assignmentID) throws FinderException {
		Connection cn = null;
		PreparedStatement sqlStmt = null;
		ResultSet result = null;
		List itemList = new ArrayList();
		try {
			cn = this.getConnection();
			sqlStmt = cn.prepareStatement("SELECT activityID FROM activity WHERE assignmentID = ?");
			sqlStmt.setString(1, assignmentID);
			result = sqlStmt.executeQuery();
			if (result.next()) {
				itemList.add(new ActivityPK(result.getString(1)));
				while (result.next()) {
					itemList.add(new ActivityPK(result.getString(1)));
				}
				sqlStmt.close();
				cn.close();
				return itemList;
			} else {
				sqlStmt.close();
				cn.close();
				throw new FinderException("Could not find any Activities");
			}
		} catch (SQLException ex) {
			throw new EJBException("Could not find any Activities.");
		} finally {
			// Runs on every exit, including after the normal close. A failing close is only
			// printed.
			try {
				cn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * @return Returns the activity ObjectValue.
	 */
	public ActivityObj getActivity() {
		return activity;
	}

	/**
	 * @param activity
	 *            The Activity ObjectValue to set.
	 */
	public void setActivity(ActivityObj activity) {
		this.activity = activity;
	}

	/**
	 * @return Returns the primary Key of the Activity ObjectValue.
	 */
	public ActivityPK getItemKey() {
		return this.itemKey;
	}

	/**
	 * @param itemKey
	 *            The itemKey to set.
	 */
	public void setItemKey(ActivityPK itemKey) {
		this.itemKey = itemKey;
	}

}
