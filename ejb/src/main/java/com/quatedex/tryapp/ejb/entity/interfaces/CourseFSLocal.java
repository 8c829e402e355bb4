/*
 * Local counterpart of CourseFS, with name, number, term, key and the name setter, without
 * RemoteException.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import javax.ejb.EJBLocalObject;

public interface CourseFSLocal
    extends EJBLocalObject
{
    public String getCourseName();

    public String getCourseNumber();

    public String getTerm();

    public void setCourseName( String name );

    public CourseKey getKey();

}
