/*
 * Local home for submissions: create takes a whole SubmissionObj, findByPrimaryKey takes a
 * SubmissionPK, and the two collection finders select by student username or by activity ID; no
 * call declares RemoteException.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import com.quatedex.tryapp.common.SubmissionObj;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

public interface SubmissionLocalHome extends ConnectionLocalHome {

    public final static String COMP_NAME="java:comp/env/ejb/SubmissionLocal";
    public final static String JNDI_NAME="SubmissionLocal";

  public  SubmissionLocal create(SubmissionObj obj) throws CreateException;
  public SubmissionLocal findByPrimaryKey(SubmissionPK obj) throws FinderException;
  public Collection findAllByStudent(String username) throws FinderException;
  public Collection findAllByActivity(String activity) throws FinderException;
}
