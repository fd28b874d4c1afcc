/*
 * Unchecked exception that holds only a message; the example resource throws it for status 501.
 */
package org.talleto.exception.http;

public class NotImplementedException extends RuntimeException {

    public NotImplementedException(String message) {
        super(message);
    }
}
