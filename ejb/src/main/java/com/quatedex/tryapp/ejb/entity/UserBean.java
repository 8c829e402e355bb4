/*
 * Bean-managed persistence for a user row, keyed by UserPK and stored in the user table through
 * connections that ConnectionBean takes from TryDS. The container hands in the EntityContext
 * first; ejbRemove, ejbLoad and ejbStore then read the current key from it, while ejbCreate and
 * the two finders work from their arguments and return a UserPK. Between ejbLoad and ejbStore the
 * username and password fields carry the row's values, and the setters change only these fields
 * until the next store.
 */
package com.quatedex.tryapp.ejb.entity;

import com.quatedex.tryapp.ejb.entity.interfaces.UserPK;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

public class UserBean extends ConnectionBean{
    /**
     * Only setItemKey assigns this; the lifecycle methods take the key from ctx instead.
     */
    private UserPK itemKey;
	private String username;
	private String password;
	/**
	 * Set by setEntityContext and cleared by unsetEntityContext; ejbRemove, ejbLoad and ejbStore
	 * cast its primary key to UserPK, so they need it set.
	 */
	private EntityContext ctx;
	/************************************************************************************************/
	//Methoden
	
	public void setEntityContext(EntityContext ctx)
		throws EJBException,
			RemoteException{
		this.ctx=ctx;
	}
	//****************************************************************************************
	public void unsetEntityContext()
		throws EJBException,
			RemoteException{
		this.ctx=null;
	}
	//****************************************************************************************
	public void ejbRemove()
		throws RemoveException,
			EJBException,
			RemoteException{
		//Primarykey des Schlüssels zum löschen holen
		UserPK key = (UserPK)ctx.getPrimaryKey();
		//Verbindungsklassde
		Connection con=	null;
		//Statement zum ausführen
		PreparedStatement state=null;
		// Rows are matched on Username, the only column the key carries.
		String query="DELETE FROM user where Username=?;";
		try{
			//Verbindungsklasse öffnen
			con=getConnection();
			//Statement initialisieren
			state=con.prepareStatement(query);
			state.setString(1,key.getUsername());
			//Statement starten und auf fehler prüfen
			if(state.executeUpdate()==0){
				// Zero deleted rows means no such user; the RemoveException passes out of the try
				// because only SQLException is caught, and the finally block still closes the
				// connection.
				throw new RemoveException("Could not delete Entry with username "+key.getUsername());
			}
			//Statement schliessen
			state.close();
		}catch(java.sql.SQLException se){
		//Fehler weitergeben
			throw new EJBException("Could not delete Entry with username "+key.getUsername(), se);
		}
		finally{
			if(con!=null){
				try {
					//Verbindungsklasse schliessen
					con.close();
				} catch (SQLException e) {
					// A failure while closing is only printed, so it never hides the outcome of
					// the delete.
					e.printStackTrace();
				}
			}
		}
		
	}
	//****************************************************************************************
	public void ejbActivate()
		throws EJBException,
			RemoteException{
		
	}
	//****************************************************************************************
	public void ejbPassivate()
		throws EJBException,
			RemoteException{
	
	}
	//****************************************************************************************
	public void ejbLoad()
		throws EJBException,
			RemoteException{
		//Primarykey des Schlüssels holen
		UserPK key = (UserPK)ctx.getPrimaryKey();
		//Verbindungklasse initialisieren
		Connection con = null;
		//Statement initialisieren
		PreparedStatement state = null;
		//Resultset initialisieren
		ResultSet set = null;
		
		try{
			//Verbindungsklasse initialisieren
			con = getConnection();
			//Statement vorbereiten
			state = con.prepareStatement("SELECT Username, Password FROM user Where Username=?;");
			//Usernamen übergeben
			state.setString(1, key.getUsername());
			//-----Starten und Resultat Prüfen----
				set = state.executeQuery();
			//-----Daten übertragen------
				if (set.next()) {
					// When no row matches, both fields keep the values they held before this load.
					username = set.getString(1);
					password = set.getString(2);
				}
			//Statement beenden
			set.close();
			state.close();
			//Verbindungsklasse schliessen
			con.close();
		}catch(java.sql.SQLException e){
			// The cause is kept in the EJBException so the SQL error is not lost.
			throw new EJBException("Could not load bean, "+key.getUsername(), e);
		}
		finally{
			// closeConnection skips a null connection, which covers getConnection throwing before
			// con was assigned.
			closeConnection(con);
		}
	}
	
	//****************************************************************************************
	public void ejbStore()
		throws EJBException,
			RemoteException{
		//Verbindungsklasse Initialisieren
		Connection con = null;
		//Statement Initialisieren
		PreparedStatement state = null;
		//PrimaryKey initialsieren
		UserPK key = (UserPK)ctx.getPrimaryKey();
		try{
			//Verbindungsklasse initialisieren
			con=getConnection();
			//Statement initialisieren
			state=con.prepareStatement("UPDATE user SET Username=?,Password=? WHERE Username=?;");
			state.setString(1,username);
			state.setString(2, password);
			state.setString(3, key.getUsername());
			//-----Starten und Fehler Prüfen-------
			if(state.executeUpdate()==0){
			// No updated row means the user in ctx no longer exists in the table.
			throw new EJBException ("Could not update Record for user:"+key.getUsername());
			}
			//Statement beenden
			state.close();
			//Verbindungsklasse schliessen
			con.close();
		}catch(java.sql.SQLException e){
			throw new EJBException("ejbStore: Error in SQL Syntax", e);
		}
		finally{
			try{
				con.close();
			}
			catch(SQLException e){e.printStackTrace();}
		}
	}
	
	//****************************************************************************************
	public UserPK ejbCreate(String username, String password)
		throws CreateException{
		//Verbindungsklasse Initialisieren
		Connection con=			null;
		//Statement Berieten
		PreparedStatement state=	null;
		
		try{
			//Verbindungsklasse öffnen
			con=getConnection();
			//Statement initialisieren
			state=con.prepareStatement("INSERT INTO user(Username,Password) VALUES(?,?);");
			state.setString(1, username);
			state.setString(2, password);
			//Statement starten und auf Fehler prüfen
			if(state.executeUpdate()==0){
				throw new CreateException("Could not Create User with given username and password");
			}
			//Statement beenden
			state.close();
		}catch(java.sql.SQLException e){
			// SQL failures become CreateException carrying the SQL message as text, since
			// CreateException is given no cause here.
			throw new CreateException("Could not Create User with given username and password: "+e.getMessage());
		}
		finally{
			try{
						
				//Verbindungkslass schliessen
				con.close();
			}catch(SQLException e){e.printStackTrace();}
		}
		// The returned key wraps the username argument as given.
		return new UserPK(username);
	}
	
	//****************************************************************************************
	public void ejbPostCreate(String username, String password)
		throws CreateException{
	}
	
	//****************************************************************************************
	public UserPK ejbFindByPrimaryKey(UserPK key)
		throws FinderException{
			
		//Verbindungsklasse Initialisieren
		Connection con=null;
		//Statement Initialisieren
		PreparedStatement state=	null;
		//-----Try und catch----
		try {
			//Resultset initialsieren
			ResultSet set= null;
			//Verbindung offen
			con=getConnection();
			//Statement initialisieren
			state=con.prepareStatement("SELECT username FROM user Where Username=?;");
			// Only existence is checked; Password is not read.
			state.setString(1, key.getUsername());
			//Starten und Fehler Überprüfen
			set=state.executeQuery();
			if(!set.next())
				throw new FinderException("Could not find by PrimaryKey:"+key.getUsername());
			//Resultset beenden
			set.close();
			//Statement beenden
			state.close();
		} catch (SQLException e) {
			throw new EJBException("Could not find by PrimaryKey:"+key.getUsername(), e);
		}
		finally{
			//Verbindungsklasse schliessen
			if(con!=null){
				try {
					con.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		// The caller's own key object is returned, not a new one.
		return key;
	}
	
	//****************************************************************************************
	public UserPK ejbFindByChallenge(String username,String password)
		throws FinderException{
		//Verbindungsklasse initialisieren
		Connection con=null;
		//Statement
		PreparedStatement state=	null;
		//-----try and catch-----
		try{
			//Resultset initialsieren
			ResultSet set=null;
			//Verbindungsklasse öffnen
			con=getConnection();
			//Statement initsaliseren
			state=con.prepareStatement("SELECT username FROM user Where Username=? AND Password=?;");
			state.setString(1, username);
			// Both columns must match for a row to be found, so a wrong password and an unknown
			// user look the same to the caller.
			state.setString(2, password);
			//Starten und Fehlerprüfen
			set=state.executeQuery();
			if(!set.next()){
				System.err.println("ERROR");
				throw new FinderException("Password does not Match");
			}
			// The key is built from the stored Username rather than from the argument.
			username=set.getString(1);
			
			set.close();
			state.close();
			
		}
		catch(java.sql.SQLException e){
			// Unlike ejbFindByPrimaryKey, SQL errors here surface as FinderException, carrying
			// only the message text.
			throw new FinderException("ERROR"+e.getMessage());
		}
		finally{
			try {
				con.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	return new UserPK(username);
	}
	
	//****************************************************************************************
	public void setUsername(String username) {
		// Setters change only the in-memory fields; ejbStore writes both, including a changed
		// username, to the row of the key in ctx.
		this.username = username;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getUsername(){return username;}
	/********************************************************************************************/
	public UserPK getItemKey()
	{
		return itemKey;
	}

	public void setItemKey(UserPK itemKey)
	{
		this.itemKey = itemKey;
	}
	
	public String getPassword(){
		return password;
	}
}
