/*
 * Local home for users, matching the remote home without RemoteException: it creates from a name
 * and password, finds by UserPK, or finds by the username and password pair.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

/**
 * UserEJB local home interface.
 */
public interface UserLocalHome extends ConnectionLocalHome {


    public final static String COMP_NAME="java:comp/env/ejb/UserLocal";
    public final static String JNDI_NAME="UserLocal";

    public UserLocal create(String username, String password) throws CreateException;
    public UserLocal findByPrimaryKey(UserPK username) throws FinderException;
    public UserLocal findByChallenge(String username, String password) throws  FinderException;
}
