package com.quatedex.tryapp.ejb.session;

import com.quatedex.tryapp.common.ActivityObj;
import com.quatedex.tryapp.common.AssignmentObj;
import com.quatedex.tryapp.ejb.entity.interfaces.Assignment;
import com.quatedex.tryapp.ejb.entity.interfaces.AssignmentHome;
import com.quatedex.tryapp.ejb.session.interfaces.ActivityFinder;
import com.quatedex.tryapp.ejb.session.interfaces.ActivityFinderHome;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

/**
 * Aggregates the activities associated with a given assignment into the assignment
 */
public class AssignmentFinderBean implements SessionBean {
	private AssignmentHome assignHome;

	private ActivityFinderHome activityFinderHome;

	/**
	 * The SessionContext interface defines the context that is maintained by
	 * the container for the life of a session bean instance.
	 */
	public void setSessionContext(SessionContext ctx) throws EJBException,
			RemoteException {
	}

	/**
	 * Invoked by the container before the instance is removed.
	 */
	public void ejbRemove() throws EJBException, RemoteException {
	}

	/**
	 * Invoked by the container just after an instance of a session bean is activated.
	 */
	public void ejbActivate() throws EJBException, RemoteException {
		init();
	}

	/**
	 * Invoked by the container just before an instance of a session bean is
	 * passivated.
	 */
	public void ejbPassivate() throws EJBException, RemoteException {
	}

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
		// Both lookups share one try, so a failure in the Assignment lookup skips the
		// ActivityFinder lookup too.
		try {
			InitialContext context = new InitialContext();
            Object obj = context.lookup("ejb/Assignment");
			assignHome = (AssignmentHome) PortableRemoteObject.narrow(obj,
					AssignmentHome.class);


            obj = context.lookup("ejb/ActivityFinder");
			activityFinderHome = (ActivityFinderHome) PortableRemoteObject
					.narrow(obj, ActivityFinderHome.class);

		} catch (Exception ex) {
			ex.printStackTrace();
			throw new EJBException("ERROR: Instantiating CourseControllerBean", ex);
		}
    
    }
    
    public AssignmentObj[] getAssociatedAssignments(String courseID) {
        Collection collection = null;
        Iterator iter = null;
        Assignment assign = null;
        AssignmentObj obj = null;
        ActivityFinder finder = null;
        ActivityObj [] activities = null;
        ArrayList rtList = new ArrayList();
        
        try {
            collection = assignHome.findByAllByCourseID(courseID);
            iter = collection.iterator();
            
            
            // collect the Assignment Objects
			while (iter.hasNext()) {
				assign = (Assignment)iter.next();
				
				obj = assign.getAssignment();
				// this means we still need to assemble the details
				if (obj.getActivities().size() == 0) {
					try {
						// A finder bean is created and removed for each assignment that needs
						// activities.
						finder = activityFinderHome.create();
						activities = finder.assembleActivities(obj.getAssignmentID());
						// remove runs before the activities are added, so a RemoveException leaves
						// this assignment without them.
						finder.remove();
						for (int i = 0; i < activities.length; i++) {
							obj.addActivity(activities[i]);
						}
					} catch (CreateException cexc) {
                        System.out.println("ERROR CREATE" + cexc.getMessage());
                    } catch (RemoveException rexc) {
                        System.out.println("ERROR REMOVE" + rexc.getMessage());
                    }
                    
                }
				
				rtList.add(obj);
			   }

        }catch (RemoteException rexc) {
            rexc.printStackTrace();
        }catch (FinderException fexc) {
            fexc.printStackTrace();
        }
        
        // Never null: empty when nothing was found or the finder failed before the first
        // assignment.
        AssignmentObj [] rtVal = new AssignmentObj[rtList.size()];
        rtList.toArray(rtVal);
        return rtVal;        
    
    }


}
