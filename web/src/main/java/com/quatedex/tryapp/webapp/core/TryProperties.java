package com.quatedex.tryapp.webapp.core;

import java.io.File;

public class TryProperties {
    public static String getSubmissionFileFolder() {
	// Path ends in "submissions" with no trailing separator.
	return new StringBuffer(String.valueOf(System.getProperty("java.io.tmpdir")))
	    .append(File.separator)
	    .append("tryapp")
	    .append(File.separator)
	    .append("submissions")
	    .toString();
    }
}
