/*
 * Empty local home base extended by the Activity, Assignment, Course, Grader and Instructor local
 * homes.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import javax.ejb.EJBLocalHome;

public interface ConnectionLocalHome
    extends EJBLocalHome
{
}
