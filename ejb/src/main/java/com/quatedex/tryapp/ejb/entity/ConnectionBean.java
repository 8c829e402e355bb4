package com.quatedex.tryapp.ejb.entity;

import java.sql.Connection;
import java.sql.SQLException;

import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Base of the entity beans kept in the database: hands out connections of the TryDS DataSource.
 */
public abstract class ConnectionBean implements EntityBean {

    protected Connection getConnection() {
        try {
            DataSource dataSource = (DataSource) new InitialContext().lookup("TryDS");
            return dataSource.getConnection();
        } catch (NamingException e) {
            throw new EJBException("Could not find the DataSource TryDS", e);
        } catch (SQLException e) {
            throw new EJBException("Could not connect to the DataSource TryDS", e);
        }
    }

    /**
     * Gives a connection back to TryDS; null, where getConnection failed, is passed over.
     */
    protected void closeConnection(Connection con) {
        try {
            if (con != null)
                con.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
