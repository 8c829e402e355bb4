/*
 * Remote EJB interface that returns the activities for an assignment ID as ActivityObj objects.
 */
package com.quatedex.tryapp.ejb.session.interfaces;

import com.quatedex.tryapp.common.ActivityObj;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface ActivityFinder extends EJBObject {
	public ActivityObj[] assembleActivities(String assignmentID) throws RemoteException;
}
