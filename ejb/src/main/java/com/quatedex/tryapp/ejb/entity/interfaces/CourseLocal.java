/*
 * Local counterpart of Course; it reads and replaces the CourseObj and its CoursePK key without
 * RemoteException.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import com.quatedex.tryapp.common.CourseObj;

public interface CourseLocal
    extends ConnectionLocal
{
    public CourseObj getCourse();
    
    public void setCourse(CourseObj obj);

    public CoursePK getItemKey();
    
    public void setItemKey(CoursePK key);
}
