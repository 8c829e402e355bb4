/*
 * Local counterpart of the remote student home, with the same create, primary-key find and
 * by-course find but no RemoteException, and its own local lookup names.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

/**
 * Student EJB local home interface.
 */
public interface StudentLocalHome extends ConnectionLocalHome {

  public final static String COMP_NAME="java:comp/env/ejb/StudentLocal";
  public final static String JNDI_NAME="StudentLocal";

    public  StudentLocal create(String username, String courseID) throws CreateException; 
    public  StudentLocal findByPrimaryKey(UserRolePK key) throws FinderException;
    public Collection findAllByCourseID(String course) throws FinderException;
}
