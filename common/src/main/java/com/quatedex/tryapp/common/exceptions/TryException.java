/*
 * Base checked exception for the application; AccessDeniedException and UserAuthenticatorException
 * extend it.
 */
package com.quatedex.tryapp.common.exceptions;

/**
 * Generic exception for use within "try" applications.
 */
public class TryException extends Exception {

	public TryException() {
        super();
    }

    public TryException(String message, Throwable t) {
        super(message, t);
    }

    public TryException(String message) {
        super(message);
    }
    
    /**
     * Wraps another TryException as the cause, so the message becomes that cause's toString().
     */
    public TryException(TryException ae) {
        super(ae);
    }
	
}
