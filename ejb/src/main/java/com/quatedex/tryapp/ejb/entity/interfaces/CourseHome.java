/*
 * Remote home for Course beans over ConnectionHome; it creates one from a CourseObj and finds one
 * by CoursePK.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import com.quatedex.tryapp.common.CourseObj;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

public interface CourseHome
    extends ConnectionHome
{
    public static final String COMP_NAME = "java:comp/env/ejb/Course";
    public static final String JNDI_NAME = "ejb/Course";
    
    public Course create(CourseObj obj)
        throws CreateException, RemoteException;
    
    public Course findByPrimaryKey(CoursePK key)
        throws FinderException, RemoteException;
}
