/*
 * Remote view of a course entity under Connection; it reads and replaces the course's data as one
 * CourseObj, and gets or sets its CoursePK key.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import com.quatedex.tryapp.common.CourseObj;

public interface Course
    extends Connection
{
    public CourseObj getCourse()
        throws java.rmi.RemoteException;
    
    public void setCourse(CourseObj obj)
        throws java.rmi.RemoteException;

    public CoursePK getItemKey()
        throws java.rmi.RemoteException;
    
    public void setItemKey(CoursePK key)
        throws java.rmi.RemoteException;
}
