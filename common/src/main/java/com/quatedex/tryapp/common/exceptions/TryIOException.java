package com.quatedex.tryapp.common.exceptions;

/**
 * Exception for file system failures within "try" applications.
 */
public class TryIOException extends TryException {

    public TryIOException(String message, Throwable t) {
        super(message, t);
    }

}
