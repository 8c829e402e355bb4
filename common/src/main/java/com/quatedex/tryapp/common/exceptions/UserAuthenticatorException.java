package com.quatedex.tryapp.common.exceptions;

/**
 * Exception thrown if we have problems in user authentication
 */
public class UserAuthenticatorException extends TryException {
    
    /**
     * Only a message constructor exists, so no cause can be attached.
     */
    public UserAuthenticatorException(String message) {
        super(message);
    }
    
}
