/*
 * Empty remote home base extended by the Activity, Assignment, Course, Grader and Instructor
 * homes.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import javax.ejb.EJBHome;

public interface ConnectionHome
    extends EJBHome
{
}
