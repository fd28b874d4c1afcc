/*
 * Unchecked exception that holds only a message; the example resource throws it for status 500.
 */
package org.talleto.exception.http;

public class InternalServerException extends RuntimeException {

    public InternalServerException(String message) {
        super(message);
    }
}
