package org.talleto.rest.common.exception.mapper;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.Provider;

import org.talleto.exception.http.ContentTooLargeException;
import org.talleto.rest.ErrorResponse;
import org.springframework.stereotype.Component;

/**
 * Maps {@link ContentTooLargeException} to a 413 {@link ErrorResponse}.
 */
@Component
@Provider
public class ContentTooLargeExceptionMapper implements ExceptionMapper<ContentTooLargeException> {
    @Override
    public Response toResponse(ContentTooLargeException exception) {
        // The body repeats the 413 literal used for the status below; change both together so the
        // JSON code keeps matching the HTTP status.
        ErrorResponse errorResponse = new ErrorResponse(413, exception.getMessage());
        return Response.status(413).type(MediaType.APPLICATION_JSON).entity(errorResponse).build();
    }
}
