package com.quatedex.tryapp.common;

import com.quatedex.tryapp.common.exceptions.TryIOException;
import com.quatedex.tryapp.ejb.entity.utils.TestObjectWriter;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * A test of an activity: the commands to run, the input given to them, the output and error
 * output expected, and the files the commands depend on.
 */
public class TestObject implements Serializable
{
	public TestObject(String[] commands, File inputFile, File outputFile, File errorFile)
	{
		this.commands = commands;
		this.inputFile = inputFile;
		this.outputFile = outputFile;
		this.errorFile = errorFile;
	}


	public String[] getCommands()
	{
		return(this.commands);
	}


	public File getInputFile()
	{
		return(this.inputFile);
	}


	public File getOutputFile()
	{
		return(this.outputFile);
	}


	public File getErrorFile()
	{
		return(this.errorFile);
	}


	/**
	 * Replaces the files the test depends on; null leaves it with none.
	 */
	public void setDependantFile(File[] files)
	{
		this.dependantFiles = new HashSet();
		if (files != null)
		{
			this.dependantFiles.addAll(Arrays.asList(files));
		}
	}


	public Set getDependantFileSet()
	{
		return(this.dependantFiles);
	}


	/**
	 * Saves this test through the writer's overload for its own type.
	 */
	public void saveTest(TestObjectWriter writer, File dir) throws TryIOException
	{
		writer.writeTestObject(this, dir);
	}


	private String[] commands;
	private File inputFile;
	private File outputFile;
	private File errorFile;
	private Set dependantFiles = new HashSet();
}
