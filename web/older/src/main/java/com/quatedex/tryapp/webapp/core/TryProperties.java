/*
 * Gives the upload root: java.io.tmpdir plus tryapp/submissions, joined with the platform
 * separator.
 */
package com.quatedex.tryapp.webapp.core;

import java.io.File;

public class TryProperties 
{
	public static String getSubmissionFileFolder() {
		return(System.getProperty("java.io.tmpdir") + File.separator + "tryapp" + File.separator + "submissions");
	}
}
