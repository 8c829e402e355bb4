/*
 * Local twin of the remote submission view, with the same getters, SubmissionObj snapshot and
 * grade setter, and no RemoteException on any call.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import com.quatedex.tryapp.common.SubmissionObj;

public interface SubmissionLocal extends ConnectionLocal {

    public SubmissionObj getSubmission();

    public SubmissionPK getItemKey();
    public String getDate();
    public int getSubmissionID();
    public String getUsername();
    public String getAssignmentID();
    public String getCourseID();
    public String getActivityID();
    public int getGrade();
    public void setGrade(int newGrade);
}
