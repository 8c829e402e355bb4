/*
 * Remote EJB interface that takes a SubmissionObj and returns a String result.
 */
package com.quatedex.tryapp.ejb.session.interfaces;

import com.quatedex.tryapp.common.SubmissionObj;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface Submit extends EJBObject {
	public String submit(SubmissionObj submissionObj) throws RemoteException;
}
