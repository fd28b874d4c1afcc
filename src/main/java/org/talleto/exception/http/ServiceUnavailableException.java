/*
 * Unchecked exception that holds only a message; the example resource throws it for status 503.
 */
package org.talleto.exception.http;

public class ServiceUnavailableException extends RuntimeException {

    public ServiceUnavailableException(String message) {
        super(message);
    }
}
