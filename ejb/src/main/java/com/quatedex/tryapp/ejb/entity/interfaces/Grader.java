/*
 * Remote view of a grader bean, with no methods beyond those of Connection.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

public interface Grader
    extends Connection
{
}
