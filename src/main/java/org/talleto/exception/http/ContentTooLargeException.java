/*
 * Unchecked exception that holds only a message; the example resource throws it for status 413.
 */
package org.talleto.exception.http;

public class ContentTooLargeException extends RuntimeException {

    public ContentTooLargeException(String message) {
        super(message);
    }
}
