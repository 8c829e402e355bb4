/*
 * Local view of an instructor bean that gets and sets its UserRolePK key.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

public interface InstructorLocal
    extends ConnectionLocal
{
    public UserRolePK getItemKey();
    
    public void setItemKey(UserRolePK key);
}
