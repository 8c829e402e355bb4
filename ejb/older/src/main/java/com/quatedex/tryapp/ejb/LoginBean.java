/*
 * Checks a username and password by looking up the User entity home under ejb/User, finding the
 * user by username and comparing the stored password; a user that is not found counts as a failed
 * login.
 */
package com.quatedex.tryapp.ejb;

import com.quatedex.tryapp.interfaces.User;
import com.quatedex.tryapp.interfaces.UserHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

public class LoginBean implements SessionBean {

  public LoginBean() {
  }

  public void setSessionContext(SessionContext sc) throws EJBException, RemoteException {
  }

  public void ejbRemove() throws EJBException, RemoteException {
  }

  public void ejbActivate() throws EJBException, RemoteException {
  }

  public void ejbPassivate() throws EJBException, RemoteException {
  }

  public boolean login(String user, String password) throws RemoteException {
    try {
      InitialContext context = new InitialContext();
      Object obj = context.lookup("ejb/User");
      UserHome uh = (UserHome)PortableRemoteObject.narrow(obj, UserHome.class);
      User ub = uh.findByPrimaryKey(user);
      // A null password never matches, and the comparison is exact and case-sensitive because
      // String.equals is used.
      if (password != null && password.equals(ub.getPassword())) {
        return true;
      }
      else {
        return false;
      }
    }
    catch (FinderException ex) {
      return false;
    }
    catch (Exception ex) {
      // Any other failure, such as a naming lookup or remote call error, is wrapped with its cause
      // in a RemoteException.
      throw new RemoteException("Could not log in", ex);
    }
  }

  public void ejbCreate() throws javax.ejb.CreateException {
  }

}
