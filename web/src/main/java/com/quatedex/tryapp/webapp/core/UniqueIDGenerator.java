/*
 * Produces string IDs as current milliseconds followed by a static counter, incremented under a
 * class-wide lock.
 */
package com.quatedex.tryapp.webapp.core;

import java.util.Calendar;

public class UniqueIDGenerator {
    private static long nextUniqueID = 0;
    
    public static synchronized String generateUniqueID() {
	Calendar currentTime = Calendar.getInstance();
	String returnValue = String.valueOf(currentTime.getTimeInMillis()) + nextUniqueID;
	nextUniqueID++;
	return returnValue;
    }
}
