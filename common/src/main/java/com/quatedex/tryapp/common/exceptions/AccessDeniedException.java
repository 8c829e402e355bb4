package com.quatedex.tryapp.common.exceptions;

/**
 * Exception class for use when user access is not allowed
 */
public class AccessDeniedException extends TryException {

	public AccessDeniedException() {
        super();
    }

    public AccessDeniedException(String message) {
        super(message);
    }

    public AccessDeniedException(String message, Throwable t) {
        super(message, t);
    }

    /**
     * Wraps another TryException as the cause; the message becomes the cause's toString().
     */
    public AccessDeniedException(TryException ae) {
        super(ae);
    }
	
}
