package com.quatedex.tryapp.ejb.entity.interfaces;

import com.quatedex.tryapp.common.SubmissionObj;

import java.rmi.RemoteException;
import java.util.Collection;

/**
 * The SubmissionHome interface is the home interface for the Submission Entity
 * bean. It is used to create a new Submission object or to find a preexsiting one.
 */
public interface SubmissionHome extends ConnectionHome {

  public final static String COMP_NAME="java:comp/env/ejb/Submission";
  public final static String JNDI_NAME="ejb/Submission";

    /**
     * The new entity takes its values from the given SubmissionObj.
     */
    public Submission create(SubmissionObj sub) throws javax.ejb.CreateException,RemoteException;
    public  Submission findByPrimaryKey(SubmissionPK key) throws javax.ejb.FinderException,RemoteException;
    /**
     * Multi-object finders return an empty collection, not null, when nothing matches.
     */
    public Collection findAllByStudent(String username) throws javax.ejb.FinderException,RemoteException;
    public Collection findAllByActivity(String activityID) throws javax.ejb.FinderException,RemoteException;

}
