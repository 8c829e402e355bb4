/*
 * Local counterpart of AssignmentFS, with the same key, name, number and course accessors but no
 * RemoteException.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import javax.ejb.EJBLocalObject;

public interface AssignmentFSLocal
    extends EJBLocalObject
{
    public AssignmentKey getKey();
    
    public String getAssignmentName();
    
    public String getAssignmentNumber();
    
    public CourseKey getAssociatedCourse();
}
