package com.quatedex.tryapp.common.exceptions;

/**
 * Central place where "try" applications report exceptions they do not pass on.
 */
public class ExceptionHandler {

    /**
     * Prints the exception to standard error, naming the object (or class) that caught it.
     */
    public static void logException(Throwable t, Object source) {
        String strSource = (source instanceof Class) ? ((Class) source).getName()
            : String.valueOf(source == null ? null : source.getClass().getName());
        System.err.println(strSource + ": " + t);
        t.printStackTrace();
    }

}
