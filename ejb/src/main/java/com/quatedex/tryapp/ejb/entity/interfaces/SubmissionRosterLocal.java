/*
 * Local roster entity view, whose composite SubmissionRosterPK key can be read or replaced.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

public interface SubmissionRosterLocal extends ConnectionLocal {

    public SubmissionRosterPK getItemKey();
    public void setItemKey(SubmissionRosterPK key);

}
