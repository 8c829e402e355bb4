/*
 * Builds the submissions folder path under the JVM temporary directory using platform separators.
 */
package com.quatedex.tryapp.webapp.core;

import java.io.File;

public class TryProperties {
    public static String getSubmissionFileFolder() {
	return System.getProperty("java.io.tmpdir")
	    + File.separator
	    + "tryapp"
	    + File.separator
	    + "submissions";
    }
}
