/*
 * Local home for CourseLocal beans over ConnectionLocalHome; it creates one from a CourseObj and
 * finds one by CoursePK, without RemoteException.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import com.quatedex.tryapp.common.CourseObj;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

public interface CourseLocalHome
    extends ConnectionLocalHome
{
    public static final String COMP_NAME = "java:comp/env/ejb/CourseLocal";
    public static final String JNDI_NAME = "CourseLocal";
    
    public CourseLocal create(CourseObj obj)
        throws CreateException;
    
    public CourseLocal findByPrimaryKey(CoursePK key)
        throws FinderException;
}
