/*
 * Checks a user name and password through a Login session bean and records the result on a
 * WebAppUser. The constructor looks up the LoginHome once. login creates a Login bean, calls it,
 * removes it, and maps each EJB failure to an application exception. A RemoteException triggers a
 * new lookup before the exception is rethrown, so later calls use a refreshed home.
 */
package com.quatedex.tryapp.sysinterface;

import com.quatedex.tryapp.common.UserCredentials;
import com.quatedex.tryapp.common.exceptions.TryException;
import com.quatedex.tryapp.common.exceptions.UserAuthenticatorException;
import com.quatedex.tryapp.ejb.session.interfaces.Login;
import com.quatedex.tryapp.ejb.session.interfaces.LoginHome;
import com.quatedex.tryapp.webapp.auth.WebAppUser;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class UserAuthenticator {
    /**
     * Set only by init, which throws if the lookup fails, so a constructed instance holds the
     * narrowed home.
     */
    private LoginHome loginHome;
    
    public UserAuthenticator() {
        init();
    }

    public UserCredentials login(String strTryUsername, String strTryPassword, WebAppUser usrObj) throws TryException {
        UserCredentials loginResult = null;

        try {
            Login login = loginHome.create();
            // The third argument is passed as null; if this call throws, the remove below is
            // skipped.
            loginResult = login.login(strTryUsername, strTryPassword, null);
            login.remove();
        }
        catch (RemoteException e) {
            // If this lookup fails too, init throws IllegalStateException, and that takes the
            // place of the TryException below.
            init();
            //It is more likely to create then to destroy the connection so if
            //this exception is thrown try creating another instance
            throw new TryException(
                "There was an error talking to the remote Objects", e
            );
        }
        catch (CreateException e) {
            throw new TryException(
                "The creation to the Login Interface Failed.", e
            );
        }
        catch (RemoveException e) {
            throw new TryException(
                "The handle to the remote objects was not removed cleanly.",
                e
            );
        }
        catch (FinderException e) {
            // A FinderException from the bean is treated as an unknown user, and the cause is not
            // attached.
            throw new UserAuthenticatorException("Bad Username or Password");
        }

        // A null result is rejected as well, so callers only ever get non-null credentials.
        if (loginResult == null) {
            throw new UserAuthenticatorException(
                "Invalid Username and Password Combination"
            );
        }

        // The highest of the levels that the login found.
        usrObj.updateStatus(strTryUsername, loginResult.getUserLevel()[0]);
        // Reached only after updateStatus; an empty level array would have thrown
        // ArrayIndexOutOfBoundsException on the line above.
        return loginResult;
    }

    /*
     *   method name:     logout
     *   purpose:         disassociate returned Profile object from the
     *                    WebAppUser object.
     */
    public void logout(WebAppUser usrObj) {
        usrObj.logout();
    }

    private void init() {
        try {
            Context ctx = new InitialContext();
            Object objref = ctx.lookup("ejb/Login");
            loginHome = (LoginHome) PortableRemoteObject.narrow(
                    objref, LoginHome.class
                );
            // The context is needed only for the lookup, so it is closed once the home has been
            // narrowed.
            ctx.close();
        }
        catch (NamingException e) {
            throw new IllegalStateException("Could not find the Login EJB", e);
        }
    }
}
