/*
 * Remote home for users: it creates one from a username and password, finds one by UserPK, or uses
 * findByChallenge to look a user up by the username and password pair together.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import java.rmi.RemoteException;

public interface UserHome extends ConnectionHome {

    public final static String COMP_NAME="java:comp/env/ejb/User";
    public final static String JNDI_NAME="ejb/User";

    public User create(String username,String password) throws javax.ejb.CreateException, RemoteException;
    public User findByPrimaryKey(UserPK key) throws javax.ejb.FinderException,RemoteException;
    public  User findByChallenge(String username, String password) 
    throws javax.ejb.FinderException, RemoteException;
}
