/*
 * Local user view in which the username can be set and read, and the password only set.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

public interface UserLocal extends ConnectionLocal {

    public void setUsername(String username);
    public void setPassword(String password);
    public String getUsername();

}
