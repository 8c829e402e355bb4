/*
 * Reads the courses a user may see as grader, instructor or student from the CourseController
 * session bean, whose home is looked up once when the worker is built. Each method creates a bean,
 * copies the returned collection into an array and removes the bean. Remote, create and remove
 * failures are printed rather than thrown, so callers get null whenever no array was built.
 */
package com.quatedex.tryapp.sysinterface;

import com.quatedex.tryapp.common.CourseObj;
import com.quatedex.tryapp.common.UserCredentials;
import com.quatedex.tryapp.common.exceptions.AccessDeniedException;
import com.quatedex.tryapp.common.exceptions.TryException;
import com.quatedex.tryapp.ejb.session.interfaces.CourseController;
import com.quatedex.tryapp.ejb.session.interfaces.CourseControllerHome;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class DisplayWorker {
    /**
     * Set by init; left unchanged when the lookup fails.
     */
    private CourseControllerHome ejbHome;
    
    public DisplayWorker(){
        init();
    }
    //------------------------------------------------------------------------------

    /**
     * @param    userCred Represents the authenticated user.
     */
    public CourseObj[] getGraderPerspective(UserCredentials userCred) throws AccessDeniedException {
        CourseObj[] rtVal = null;
        Collection temp = null;
        CourseController ejbRemote = null;

        try {
            ejbRemote = ejbHome.create();
            temp = ejbRemote.getGraderCourses(userCred);
            // Sized from the collection so toArray fills this array in place; an empty collection
            // gives a zero-length array, not null.
            rtVal = new CourseObj[temp.size()];
            temp.toArray(rtVal);
            // Removed only after the copy, so a RemoveException still returns the filled array.
            ejbRemote.remove();
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
        catch (CreateException e) {
            e.printStackTrace();
        }
        catch (RemoveException e) {
            e.printStackTrace();
        }
        // Null when create or the remote call failed, since rtVal is assigned only after both
        // succeed.
        return rtVal;
    }

    //------------------------------------------------------------------------------

    /**
     * @param    userCred Represents the authenticated user.
     */
    public CourseObj[] getInstructorPerspective(UserCredentials userCred)
                                             throws AccessDeniedException {
        CourseObj[] rtVal = null;
        Collection temp = null;
        CourseController ejbRemote = null;

        try {
            ejbRemote = ejbHome.create();
            temp = ejbRemote.getProfessorCourses(userCred);
            rtVal = new CourseObj[temp.size()];
            temp.toArray(rtVal);
            ejbRemote.remove();
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
        catch (CreateException e) {
            e.printStackTrace();
        }
        catch (RemoveException e) {
            e.printStackTrace();
        }
        return rtVal;
    }

    /**
     * The method that will return the courses that the userCred is currently enrolled in.
     *
     * @param    userCred The object that represents the authenticated user.
     */
    public CourseObj[] getStudentPerspective(UserCredentials userCred) throws TryException {
        CourseObj[] returnValue = null;
        Collection people = null;

        try {
            CourseController ejbRemote = ejbHome.create();

            people = ejbRemote.getStudentCourses(userCred);
            returnValue = new CourseObj[people.size()];
            people.toArray(returnValue);
            ejbRemote.remove();

            if (returnValue == null) {
                throw new TryException();
            }
        }
        catch (RemoteException e) {
            e.printStackTrace();
            // Looks the home up again so the next call on this worker can use a fresh reference;
            // this call still returns null.
            init();
        }
        catch (CreateException e) {
            e.printStackTrace();
            init();
        }
        catch (RemoveException e) {
            // The courses were already copied, so they are still returned.
            e.printStackTrace();
        }
        

        return returnValue;
    }
    //end of method getStudentPerspective
    
    private void init(){
        try {
            Context ctx = new InitialContext();
            Object objRef = ctx.lookup("ejb/CourseController");
            ejbHome =
                (CourseControllerHome) PortableRemoteObject.narrow(
                    objRef, CourseControllerHome.class
                );            
        }
        catch (NamingException e) {
            // The failure is only printed, so the worker is still built even when the name is not
            // bound.
            e.printStackTrace();
        }
    }
    
}
