/*
 * Turns an IllegalStateException that reaches JAX-RS into a 422 JSON ErrorResponse carrying its
 * message, logging it at warn level first.
 */
package org.talleto.rest.common.exception.mapper;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.Provider;

import lombok.extern.slf4j.Slf4j;

import org.talleto.rest.ErrorResponse;
import org.springframework.stereotype.Component;

/**
 * Exception mapper for IllegalStateException.
 * Returns 422 Unprocessable Entity for invalid state conditions.
 */
@Slf4j
@Component
@Provider
public class IllegalStateExceptionMapper implements ExceptionMapper<IllegalStateException> {

    /**
     * One constant feeds both the body code and the response status, so the two stay equal.
     */
    @SuppressWarnings("checkstyle:MagicNumber") // Define the HTTP status code 422 for Unprocessable Entity
    private static final int UNPROCESSABLE_CONTENT = 422;

    @Override
    public Response toResponse(IllegalStateException exception) {
        // Passing the exception after the placeholder value makes SLF4J log its stack trace too.
        log.warn("Request failed due to invalid state: {}", exception.getMessage(), exception);

        // getMessage() may be null, and it is passed into the body unchanged.
        ErrorResponse errorResponse = new ErrorResponse(
                UNPROCESSABLE_CONTENT,
                exception.getMessage()
        );

        return Response.status(UNPROCESSABLE_CONTENT)
                .type(MediaType.APPLICATION_JSON)
                .entity(errorResponse)
                .build();
    }
}
