package com.quatedex.tryapp.ejb.session;

import com.quatedex.tryapp.common.UserCredentials;
import com.quatedex.tryapp.constants.TryConstants;
import com.quatedex.tryapp.ejb.entity.interfaces.GraderHome;
import com.quatedex.tryapp.ejb.entity.interfaces.InstructorHome;
import com.quatedex.tryapp.ejb.entity.interfaces.UserHome;

import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class LoginBean implements SessionBean {
    
    /**
     * The given SessionContext is not kept.
     */
    public void setSessionContext(SessionContext ctx) throws EJBException, RemoteException{
    }
    
    /**
     * Removes the LoginBean.
     */
    public void ejbRemove() throws EJBException, RemoteException{
    }
    
    /**
     * Activates the LoginBean.
     */
    public void ejbActivate() throws EJBException, RemoteException{
    }
    
    /**
     * Passivates the LoginBean.
     */
    public void ejbPassivate() throws EJBException, RemoteException{
    }
    
    /**
     * Attempts a login from the User 
     * @param username the User's username.
     * @param password the User's password.
     * @param ip the IP Address of the machine from where the User is trying to login.
     * @return a UserCredentials object that encapsulates information regarding the
     * identity of the User if the User was authenticated.
     * @throws RemoteException if a RemoteException occurred.
     */
    public UserCredentials login(String username, String password, String ip) throws RemoteException, FinderException{
        UserCredentials userCredentials = null;
        ArrayList userLevels = new ArrayList();
        try{
            InitialContext context = new InitialContext();
            Object ref = context.lookup("ejb/User");
            UserHome uh = (UserHome)PortableRemoteObject.narrow(ref, UserHome.class);
            uh.findByChallenge(username, password);
            // The user's levels, highest first: instructor or grader of a course, and student.
            userLevels.add(TryConstants.TRY_USR_LVL_STU);
            try {
                ((GraderHome)PortableRemoteObject.narrow(context.lookup("ejb/Grader"), GraderHome.class)).findCourses(username);
                userLevels.add(0, TryConstants.TRY_USR_LVL_GRD);
            } catch (FinderException e) {}
            try {
                ((InstructorHome)PortableRemoteObject.narrow(context.lookup("ejb/Instructor"), InstructorHome.class)).findCourses(username);
                userLevels.add(0, TryConstants.TRY_USR_LVL_PROF);
            } catch (FinderException e) {}
            userCredentials = new UserCredentials(username, userLevels);
        }catch(FinderException e){
            System.err.println(e.getMessage());
            throw e;
        }catch(NamingException e){
            throw new EJBException("Could not find the User home", e);
        }
        return userCredentials;
    }
    
    /** Creates the LoginBean. */
    public void ejbCreate() throws CreateException{
    }
}
