/*
 * Unchecked exception pairing a message with the underlying exception, kept as its cause.
 */
package org.talleto.rest.common.exception;

public class LockingFailedException extends RuntimeException {

    public LockingFailedException(String message, Exception e) {
        super(message, e);
    }
}
