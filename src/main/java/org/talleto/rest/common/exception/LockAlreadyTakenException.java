/*
 * Unchecked exception that carries only a caller-supplied message, with no cause.
 */
package org.talleto.rest.common.exception;

public class LockAlreadyTakenException extends RuntimeException {

    public LockAlreadyTakenException(String message) {
        super(message);
    }

}
