/*
 * Local home for InstructorLocal beans, with InstructorHome's create and three finders but no
 * RemoteException.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

public interface InstructorLocalHome
    extends ConnectionLocalHome
{
    public static final String COMP_NAME = "java:comp/env/ejb/InstructorLocal";
    public static final String JNDI_NAME = "InstructorLocal";
    
    /**
     * The user id comes before the course id, as in the remote home.
     */
    public InstructorLocal create(String userId, String courseId)
        throws CreateException;
    
    public InstructorLocal findByPrimaryKey( UserRolePK key )
        throws FinderException;
    
    public Collection findCourses( String userId )
        throws FinderException;

    public Collection findAllByCourseID( String courseId )
        throws FinderException;
}
