/*
 * Adds no state to TestObject; it only overrides saveTest.
 */
package com.quatedex.tryapp.common;

import com.quatedex.tryapp.common.exceptions.TryIOException;
import com.quatedex.tryapp.ejb.entity.utils.TestObjectWriter;

import java.io.File;

/**
 * A test that a submission must pass.
 */
public class RequiredTestObject extends TestObject
{
	public RequiredTestObject(String[] commands, File inputFile, File outputFile, File errorFile)
	{
		super(commands, inputFile, outputFile, errorFile);
	}


	/**
	 * Here this has static type RequiredTestObject, so the compile-time choice of writeTestObject
	 * overload uses that type, not TestObject.
	 */
	public void saveTest(TestObjectWriter writer, File dir) throws TryIOException
	{
		writer.writeTestObject(this, dir);
	}
}
