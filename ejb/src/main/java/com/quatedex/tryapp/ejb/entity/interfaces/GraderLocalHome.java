/*
 * Local home for GraderLocal beans, with the same create, key finder and two String-id finders as
 * GraderHome but no RemoteException.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

public interface GraderLocalHome
    extends ConnectionLocalHome
{
    public static final String COMP_NAME = "java:comp/env/ejb/GraderLocal";
    public static final String JNDI_NAME = "GraderLocal";
    
    /**
     * Takes the user id first, then the course id.
     */
    public GraderLocal create(String userId, String courseId)
        throws CreateException;
    
    public GraderLocal findByPrimaryKey( UserRolePK key )
        throws FinderException;
    
    
    public Collection findCourses( String userId )
        throws FinderException;

    public Collection findAllByCourseID( String courseId )
        throws FinderException;
}
