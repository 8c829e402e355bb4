/*
 * Local home for AssignmentLocal beans over ConnectionLocalHome; it matches AssignmentHome's
 * create and finders, without RemoteException.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import com.quatedex.tryapp.common.AssignmentObj;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

public interface AssignmentLocalHome
    extends ConnectionLocalHome
{
   public static final String COMP_NAME = "java:comp/env/ejb/AssignmentLocal";
   public static final String JNDI_NAME = "AssignmentLocal";

   public AssignmentLocal create( AssignmentObj obj )
       throws CreateException;

   public AssignmentLocal findByPrimaryKey( AssignmentPK key )
       throws FinderException;

   /**
    * Finds by a course id String and returns a raw Collection.
    */
   public Collection findByAllByCourseID( String course )
       throws FinderException;
}
