/*
 * Empty remote base extended by the Activity, Assignment, Course, Grader and Instructor views.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import javax.ejb.EJBObject;

public interface Connection
    extends EJBObject
{
}
