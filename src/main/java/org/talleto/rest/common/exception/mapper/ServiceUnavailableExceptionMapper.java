package org.talleto.rest.common.exception.mapper;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.Status;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.Provider;

import lombok.extern.slf4j.Slf4j;

import org.talleto.exception.http.ServiceUnavailableException;
import org.talleto.rest.ErrorResponse;
import org.springframework.stereotype.Component;

/**
 * Maps ServiceUnavailableException to a 503 JSON ErrorResponse carrying the exception message.
 */
@Slf4j
@Provider
@Component
public class ServiceUnavailableExceptionMapper implements ExceptionMapper<ServiceUnavailableException> {

    /**
     * Maps the given {@link ServiceUnavailableException} to a standardized HTTP 503 response.
     *
     * @param e The exception that was thrown.
     * @return An HTTP response with status 503 and a JSON body containing the error message.
     */
    @Override
    public Response toResponse(ServiceUnavailableException e) {
        // Logged at error level; as the last argument, e contributes its stack trace.
        log.error("Service unavailable error:", e);
        // Reuses SERVICE_UNAVAILABLE so the body code stays equal to the HTTP status.
        ErrorResponse errorResponse = new ErrorResponse(Status.SERVICE_UNAVAILABLE.getStatusCode(), e.getMessage());
        return Response
                .status(Status.SERVICE_UNAVAILABLE)
                .type(MediaType.APPLICATION_JSON)
                .entity(errorResponse)
                .build();
    }
}
