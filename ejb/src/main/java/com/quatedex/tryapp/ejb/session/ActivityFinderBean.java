package com.quatedex.tryapp.ejb.session;

import com.quatedex.tryapp.common.ActivityObj;
import com.quatedex.tryapp.ejb.entity.interfaces.Activity;
import com.quatedex.tryapp.ejb.entity.interfaces.ActivityHome;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * Session Bean implementation class for ActivityFinderBean
 */
public class ActivityFinderBean implements SessionBean {
	private ActivityHome activityHome;
	
    /**
	* The SessionContext interface defines the context that is maintained by the container for the 
	* life of a session bean instance.
	*/
    public void setSessionContext(SessionContext ctx)
    			throws EJBException, RemoteException {}
                
    /**
	 * Invoked by the container before the instance is removed.
	 */    
    public void ejbRemove() throws EJBException, RemoteException {}
    
    /** 
	* Invoked by the container just after an instance of a session bean is activated. 
	*/
    public void ejbActivate() throws EJBException, RemoteException {
		// The home reference is looked up again after activation as well as at creation.
		init();
	}
    
    /** 
	* Invoked by the container just before an instance of a session bean is passivated. 
	*/
    public void ejbPassivate() throws EJBException, RemoteException {}
    
    /**
	 * Invoked by the container when the bean is created.
	 */
	public void ejbCreate() throws CreateException {
		init();
	}
	
       
   /**
	* Initiate home interfaces
	*/
	private void init() {
		try {
			Context ctx = new InitialContext();
			Object homeObj = ctx.lookup("ejb/Activity");
			activityHome = (ActivityHome)PortableRemoteObject.narrow(homeObj, ActivityHome.class);
		} catch (NamingException e) {
			// On a naming failure activityHome keeps its previous value.
			e.printStackTrace();
		}
	}    
    
    /**
     * Aggregates all the activities for the given assignmentID
     */
    public ActivityObj [] assembleActivities(String assignmentID) {
        ActivityObj [] obj = null;
        Collection collection = null;
        Iterator iter = null;
        Activity act = null;
        ArrayList list = new ArrayList();
        
        try {
            collection = activityHome.findByAllByAssignmentID(assignmentID);
            
            iter = collection.iterator();
            
            while (iter.hasNext()) {
                act = (Activity) iter.next();
                // Each activity is fetched with a remote call; a failure partway discards what was
                // collected.
                list.add(act.getActivity());    
            }
        
            obj = new ActivityObj[list.size()];
            list.toArray(obj);
        } catch (RemoteException exc) {
            exc.printStackTrace();
            
            init();
        } catch (FinderException fexc) {
            // A failing finder yields an empty array.
            obj = new ActivityObj[0];
        }
        
        return obj;
    }
}
