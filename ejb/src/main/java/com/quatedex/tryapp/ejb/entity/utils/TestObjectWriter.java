package com.quatedex.tryapp.ejb.entity.utils;

import com.quatedex.tryapp.common.HiddenTestObject;
import com.quatedex.tryapp.common.RequiredTestObject;
import com.quatedex.tryapp.common.TestObject;
import com.quatedex.tryapp.common.exceptions.TryIOException;

import java.io.File;

/**
 * Writer used to persist a test object to file system
 */
public interface TestObjectWriter  {
		
	/**
	 * Saves a test in the dir specified.
	 *
	 * @param tst object to be saved
	 * @param dir directory to save the tst object in
	 */
	public void writeTestObject(TestObject tst, File dir) throws TryIOException;
	
	/**
	 * Saves a required test in the dir specified.
	 *  
	 * @param tst object to be saved
	 * @param dir directory to save the test object in
	 */
	public void writeTestObject(RequiredTestObject tst, File dir) throws TryIOException;
	
	/**
	 * Saves a hidden test in the dir specified.
	 *
	 * @param hTests object to be saved
	 * @param dir directory to save the test object in
	 */
	public void writeTestObject(HiddenTestObject hTests, File dir) throws TryIOException;

}
