/*
 * Hands a submission to the Submit session bean. Each worker looks up the Submit home when it is
 * built, and submitFiles creates a bean, submits, then removes it. Failures in these steps become
 * TryException.
 */
package com.quatedex.tryapp.sysinterface;

import com.quatedex.tryapp.common.ProcessMonitor;
import com.quatedex.tryapp.common.SubmissionObj;
import com.quatedex.tryapp.common.UserCredentials;
import com.quatedex.tryapp.common.exceptions.TryException;
import com.quatedex.tryapp.ejb.session.interfaces.Submit;
import com.quatedex.tryapp.ejb.session.interfaces.SubmitHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class SubmissionWorker {
    
    private SubmitHome submitHome;
    
    private SubmissionWorker(){
        init();
    }
    
    /**
     * Each call builds a new worker and does a new lookup; no instance is shared between callers.
     */
    public synchronized static SubmissionWorker getInstance(){
        return new SubmissionWorker();
    }
    //end of method getInstance()
    
    public void submitFiles(UserCredentials userCredentials, SubmissionObj submission, ProcessMonitor processMonitor) 
    throws TryException {
        
        try {
            Submit submitter = submitHome.create();
            // The processMonitor argument is not passed on.
            submitter.submit(submission, userCredentials);
            submitter.remove();
        } catch (RemoteException e){
            // Resolves the home again before throwing, so this worker can be called again.
            init();
            throw new TryException("Lost Connection With Remote Beans",e);
        } catch (CreateException e){
            throw new TryException("Could not Create a handle to remote object",e);
        } catch (RemoveException e){
            // Unlike the other two cases, the RemoveException is not kept as the cause.
            throw new TryException("Could not properly remove handle to remote object.");
        }        
    }
    //end of method submitFiles    

    public void referenceRemoved() {
        
    }
    //end of method referenceRemoved    
    
    private void init(){
        try {
            Context ctx = new InitialContext();
            // Obtain a reference to the EJBHome
            Object objRef = ctx.lookup ("ejb/Submit");
            // Get a reference to the EJBHome object
            submitHome = (SubmitHome)
                PortableRemoteObject.narrow (objRef,
                                             SubmitHome.class);
            objRef = null;
            ctx = null;
        } catch(NamingException e){
            // Unchecked, so a failed lookup surfaces from getInstance, or from submitFiles after a
            // RemoteException.
            throw new IllegalStateException("Could not find the Submit EJB", e);
        }
    }
    //end of method init()    
}
