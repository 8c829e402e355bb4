/*
 * Local view of a grader bean, with no methods beyond those of ConnectionLocal.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

public interface GraderLocal
    extends ConnectionLocal
{
}
