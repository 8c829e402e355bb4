/*
 * Empty local base extended by the Activity, Assignment, Course, Grader and Instructor local
 * views.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import javax.ejb.EJBLocalObject;

public interface ConnectionLocal
    extends EJBLocalObject
{
}
