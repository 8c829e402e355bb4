/*
 * Remote EJB interface that returns the assignments associated with an activity ID as
 * AssignmentObj objects.
 */
package com.quatedex.tryapp.ejb.session.interfaces;

import com.quatedex.tryapp.common.AssignmentObj;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface AssignmentFinder extends EJBObject {
	public AssignmentObj[] getAssociatedAssignments(String activityID) throws RemoteException;
}
