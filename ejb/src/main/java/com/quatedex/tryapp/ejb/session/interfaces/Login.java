package com.quatedex.tryapp.ejb.session.interfaces;

import com.quatedex.tryapp.common.UserCredentials;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.ejb.FinderException;

public interface Login extends EJBObject {
    /**
     * Attempts a login from the User.
     *
     * @param username the User's username.
     * @param password the User's password.
     * @param ip the IP Address of the machine from where the User is trying to
     * login.
     * @return a UserCredentials object that encapsulates information regarding
     * the identity of the User if the User was authenticated.
     * @throws RemoteException if a RemoteException occurred.
     */
    public UserCredentials login(String username, String password, String ip)
            throws FinderException, RemoteException;

}
