/*
 * Creates, updates and removes Assignment entity beans through a remote home looked up under
 * "ejb/Assignment". The constructor does the lookup and keeps the home in assignmentHome, and each
 * operation goes through that field. On a RemoteException an operation repeats the lookup so that
 * the next call uses a fresh home. Other EJB exceptions are only printed, so no exception leaves
 * these methods.
 */
package com.quatedex.tryapp.sysinterface;

import com.quatedex.tryapp.common.AssignmentObj;
import com.quatedex.tryapp.common.ProcessMonitor;
import com.quatedex.tryapp.common.UserCredentials;
import com.quatedex.tryapp.ejb.entity.interfaces.Assignment;
import com.quatedex.tryapp.ejb.entity.interfaces.AssignmentHome;
import com.quatedex.tryapp.ejb.entity.interfaces.AssignmentPK;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class AssignmentWorker {
    private AssignmentHome assignmentHome;

    private AssignmentWorker(){        
        init();
    }
    
    /**
     * Returns a new worker on every call, so each call also does a new JNDI lookup.
     */
    public synchronized static AssignmentWorker getInstance(){
        return new AssignmentWorker();
    }
    
    public void createAssignment(UserCredentials userCredentials, AssignmentObj assignment, ProcessMonitor processMonitor){
        try {
            assignmentHome.create(assignment);
        }
        catch (RemoteException e) {
            e.printStackTrace();
            init();
        }
        catch (CreateException e) {
            e.printStackTrace();
        }
    }
    //end of method createAssignment()
    
    public void editAssignment(UserCredentials userCredentials, AssignmentObj assignment, ProcessMonitor processMonitor){
        try {
            // The entity is found by the ID carried inside the AssignmentObj, and then its whole
            // state is replaced from that object; an unknown ID ends in a FinderException that is
            // printed and dropped.
            Assignment handle = assignmentHome.findByPrimaryKey(new AssignmentPK(assignment.getAssignmentID()));
            handle.setAssignment(assignment);
        }
        catch (RemoteException e) {
            e.printStackTrace();
            init();
        }
        catch (FinderException e) {
            e.printStackTrace();
        }
    }
    //end of method editAssignment()
    
    public void deleteAssignment(UserCredentials userCredentials, String assignmentID, ProcessMonitor processMonitor) {
        try {
            // Finding and removing are chained, so after a FinderException nothing has been
            // removed.
            assignmentHome.findByPrimaryKey(new AssignmentPK(assignmentID)).remove();
        }
        catch (RemoteException e) {
            e.printStackTrace();
            init();
        }
        catch (FinderException e) {
            e.printStackTrace();
        }
        catch (RemoveException e) {
            e.printStackTrace();
        }
    }
    //end of method deleteAssignment()

    public void referenceRemoved() {
        
    }

    /**
     * If the lookup fails, the error is printed and assignmentHome keeps its earlier value, which
     * is null when this is called from the constructor.
     */
    private void init() {
        try {
            Context ctx = new InitialContext();
            Object objRef = ctx.lookup("ejb/Assignment");
            assignmentHome = (AssignmentHome) PortableRemoteObject.narrow(
                    objRef, AssignmentHome.class
                );
        }
        catch (NamingException e) {
            e.printStackTrace();
        }
    }
}
