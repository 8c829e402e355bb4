/*
 * Home interface that creates CourseController session beans, found under either the java:comp/env
 * path or the plain JNDI name.
 */
package com.quatedex.tryapp.ejb.session.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface CourseControllerHome extends EJBHome {
    public static final String COMP_NAME = "java:comp/env/ejb/CourseController";
    public static final String JNDI_NAME = "ejb/CourseController";

    public CourseController create() throws CreateException, RemoteException;

}
