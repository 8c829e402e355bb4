/*
 * Local counterpart of User with the same accessors and finders, declared without RemoteException
 * because local calls stay inside one JVM.
 */
package com.quatedex.tryapp.interfaces;

import com.quatedex.tryapp.common.TryUser;

import java.util.Collection;

import javax.ejb.EJBLocalObject;
import javax.ejb.FinderException;

public interface UserLocal extends EJBLocalObject {

  public String getUsername();
  public void setUsername(String username);

  public String getPassword();
  public void setPassword(String password);

  public TryUser getUser();
  public void setUser(TryUser user);

  /**
   * Returns a String for the given key rather than a bean reference.
   */
  public String ejbFindByPrimaryKey(String key) throws FinderException;
  public Collection ejbFindAll() throws FinderException;

}
