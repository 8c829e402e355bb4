package com.quatedex.tryapp.ejb.entity.utils;

import com.quatedex.tryapp.common.TestObject;
import com.quatedex.tryapp.common.exceptions.TryIOException;

import java.io.File;

/**
 * Reader for a test object from file system.
 */
public interface TestObjectReader  {
	/**
	 * Reads and reconstructs a test object from a file or directory.  
	 * 
     * @param tstSrc denotes the location where the TestObject is stored.  File can be a directory or individual file.
	 * @return a test object created from the tst src.  
	 */
	public TestObject readTestObject(File tstSrc) throws TryIOException;

}
