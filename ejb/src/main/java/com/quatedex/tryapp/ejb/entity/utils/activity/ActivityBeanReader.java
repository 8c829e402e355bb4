package com.quatedex.tryapp.ejb.entity.utils.activity;

import com.quatedex.tryapp.ejb.entity.ActivityFSBean;

import java.io.File;

/**
 * Reads an activity bean from a system file(s).
 */
public interface ActivityBeanReader  {
   
    /**
     * Loads passed in bean with data from system.
     * 
     * @param bean to load
     * @param file containing serialized details.
     */
    public void readActivityBean(ActivityFSBean bean, File file);
}
