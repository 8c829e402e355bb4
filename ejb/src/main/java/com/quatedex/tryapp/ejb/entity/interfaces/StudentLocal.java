package com.quatedex.tryapp.ejb.entity.interfaces;

/**
 * Student EJB local interface. Associates a user with a particular course.
 */
public interface StudentLocal extends ConnectionLocal  {

    /**
     * Same key accessors as Student, without RemoteException.
     */
    public UserRolePK getItemKey();
    public void setItemKey(UserRolePK key);

}
