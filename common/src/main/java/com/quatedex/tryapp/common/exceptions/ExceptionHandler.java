package com.quatedex.tryapp.common.exceptions;

/**
 * Central place where "try" applications report exceptions they do not pass on.
 */
public class ExceptionHandler {

    /**
     * Prints the exception to standard error, naming the object (or class) that caught it.
     */
    public static void logException(Throwable t, Object source) {
        Object origin = (source == null || source instanceof Class) ? source : source.getClass();
        String strSource = (origin == null) ? "null" : ((Class) origin).getName();
        System.err.println(strSource + ": " + t);
        t.printStackTrace();
    }

}
