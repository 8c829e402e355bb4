package com.quatedex.tryapp.ejb.entity.utils.activity;

import com.quatedex.tryapp.common.exceptions.TryIOException;
import com.quatedex.tryapp.ejb.entity.ActivityFSBean;

import java.io.File;

/**
 * Writer that persists the values of an ActivityBean on system.
 */
public interface ActivityBeanWriter {
	/**
	 * Persists an Activity on the FS, saving the details of the passed-in bean
	 * to file system.
	 * 
	 * @param bean to persist
	 * @param file to store the bean at
	 * @exception TryIOException if the bean cannot be saved
	 */
	public void write(ActivityFSBean bean, File file) throws TryIOException;
}
