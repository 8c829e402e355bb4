package com.quatedex.tryapp.support;

import com.quatedex.tryapp.common.SubmissionObj;
import com.quatedex.tryapp.common.exceptions.TryException;
import com.quatedex.tryapp.common.exceptions.TryIOException;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Where "try" keeps its files: course, assignment and activity definitions under
 * <tmpdir>/tryapp/assignments/, and submitted files under <tmpdir>/tryapp/students/.
 */
public class TryFileSystem
{
	/**
	 * @return The root of the course definitions, created if missing, ending in a separator.
	 */
	public static String getAssignmentDirectory() throws TryException
	{
		File dir = new File(System.getProperty("java.io.tmpdir"), "tryapp" + File.separator + "assignments");
		if (!dir.isDirectory() && !dir.mkdirs())
		{
			throw new TryException("Cannot create the assignment directory " + dir);
		}
		return(dir.getPath() + File.separator);
	}


	/**
	 * @return The folder of one submission:
	 * students/<username>/<course>/<assignment>/<activity>/<submission>/, ending in a separator.
	 */
	public static String getPathToStudentSubmission(SubmissionObj submission)
	{
		return(System.getProperty("java.io.tmpdir") + File.separator
			+ "tryapp" + File.separator + "students" + File.separator
			+ submission.getStudentUsername() + File.separator
			+ submission.getCourseID() + File.separator
			+ submission.getAssignmentID() + File.separator
			+ submission.getActivityID() + File.separator
			+ submission.getSubmissionID() + File.separator);
	}


	/**
	 * Copies a file, replacing the target.
	 */
	public static void copy(String strSource, String strTarget)
	{
		try
		{
			Files.copy(Paths.get(strSource), Paths.get(strTarget), StandardCopyOption.REPLACE_EXISTING);
		}
		catch (IOException ioe)
		{
			throw new UncheckedIOException("Could not copy " + strSource + " to " + strTarget, ioe);
		}
	}


	/**
	 * Deletes a folder with all it holds.
	 */
	public static void rmdir(File dir) throws TryIOException
	{
		File[] files = dir.listFiles();
		for (int i = 0; files != null && i < files.length; i++)
		{
			if (files[i].isDirectory())
			{
				rmdir(files[i]);
			}
			else if (!files[i].delete())
			{
				throw new TryIOException("Could not delete " + files[i], null);
			}
		}
		if (!dir.delete())
		{
			throw new TryIOException("Could not delete " + dir, null);
		}
	}
}
