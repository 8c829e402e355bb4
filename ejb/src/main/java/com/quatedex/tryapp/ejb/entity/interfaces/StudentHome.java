/*
 * Remote EJB home for student entities: it creates one from a username and a course ID, finds one
 * by its UserRolePK, or returns every one found for a course ID.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import java.rmi.RemoteException;
import java.util.Collection;

public interface StudentHome extends ConnectionHome {

  public final static String COMP_NAME="java:comp/env/ejb/Student";
  public final static String JNDI_NAME="ejb/Student";

  public  Student create(String username,String courseID) 
    throws javax.ejb.CreateException, RemoteException;
  public  Student findByPrimaryKey(UserRolePK user_role) 
    throws javax.ejb.FinderException, RemoteException;
  public  Collection findAllByCourseID(String courseID) throws javax.ejb.FinderException,RemoteException;
}
